/*
 * Converts the project's Text and Style models into net.minecraft class_2561 and class_2583
 * values. Text.toMinecraft builds a value from the text string with method_43470, appends each
 * converted sibling, then applies the converted style. Style.toMinecraft starts from
 * class_2583.field_24360 and reassigns the result of each method call in turn. Hover text goes
 * back through Text.toMinecraft, so the two functions recurse into each other.
 */
package cn.drabedor.mineconf.utility

import cn.drabedor.mineconf.core.common.text.ClickEvent
import cn.drabedor.mineconf.core.common.text.HoverEvent
import cn.drabedor.mineconf.core.common.text.Style
import cn.drabedor.mineconf.core.common.text.Text
import net.minecraft.class_124
import net.minecraft.class_2558
import net.minecraft.class_2561
import net.minecraft.class_2568
import net.minecraft.class_2583
import java.net.URI
import java.nio.file.Paths

fun Text.toMinecraft(): class_2561 {

    val result = class_2561.method_43470(text)
    siblings.forEach {
        // Siblings keep their list order, and each one converts recursively along with its own
        // siblings.
        result.method_10852(it.toMinecraft())
    }
    result.method_10862(style.toMinecraft())
    return result
}

fun Style.toMinecraft(): class_2583 {
    var style = class_2583.field_24360

    color?.let {
        // The colour is matched by constant name, and valueOf throws IllegalArgumentException when
        // class_124 has no constant of that name.
        style = style.method_10977(class_124.valueOf(it.name))
    }

    style = style.method_10982(bold)
    style = style.method_10978(italic)
    style = style.method_30938(underline)
    style = style.method_36140(strikethrough)
    style = style.method_36141(obfuscated)
    style = style.method_10975(insertion)

    hover?.let { hover ->
        when (hover.action) {
            HoverEvent.Action.SHOW_TEXT -> {
                style = style.method_10949(
                    class_2568.class_10613(hover.value.toMinecraft())
                )
            }
        }
    }

    click?.let { click ->
        style = style.method_10958(
            when (click.action) {
                // URI.create throws IllegalArgumentException when given a malformed value.
                ClickEvent.Action.OPEN_URL -> class_2558.class_10608(URI.create(click.value))

                ClickEvent.Action.OPEN_FILE -> class_2558.class_10607(Paths.get(click.value))

                ClickEvent.Action.RUN_COMMAND -> class_2558.class_10609(click.value)

                ClickEvent.Action.SUGGEST_COMMAND -> class_2558.class_10610(click.value)
            }
        )
    }

    return style
}
