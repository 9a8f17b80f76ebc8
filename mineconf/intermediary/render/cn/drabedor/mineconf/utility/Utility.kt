/*
 * Converts the mod's own Text and Style values into the game's text types, recursing through
 * siblings and hover text.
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
import net.minecraft.class_2585

/**
 * Creates a literal node from text, appends each converted sibling in order, then sets the
 * converted style on it.
 */
fun Text.toMinecraft(): class_2561 {
    return class_2585(text).also { mutableText ->
        siblings.forEach { sibling -> mutableText.method_10852(sibling.toMinecraft()) }
        mutableText.method_10862(style.toMinecraft())
    }
}

fun Style.toMinecraft(): class_2583 {
    // Starts from class_2583.field_24360 and reassigns result after every setter, because each
    // call's return value carries the change.
    var result = class_2583.field_24360

    // The color is matched by enum constant name, so a name that class_124 lacks makes valueOf
    // throw IllegalArgumentException.
    color?.let { result = result.method_10977(class_124.valueOf(it.name)) }
    result = result.method_10982(bold)
    result = result.method_10978(italic)
    result = result.method_30938(underline)
    result = result.method_10975(insertion)
    hover?.let { hover ->
        @Suppress("DEPRECATION")
        result = result.method_10949(
            when (hover.action) {
                // Hover text is converted recursively through Text.toMinecraft.
                HoverEvent.Action.SHOW_TEXT -> class_2568(
                    class_2568.class_5247.field_24342,
                    hover.value.toMinecraft(),
                )
            }
        )
    }
    click?.let { click ->
        result = result.method_10958(
            when (click.action) {
                // Each click action maps to its own action constant, and the value is passed
                // through unchanged.
                ClickEvent.Action.OPEN_URL -> class_2558(class_2558.class_2559.field_11749, click.value)
                ClickEvent.Action.OPEN_FILE -> class_2558(class_2558.class_2559.field_11746, click.value)
                ClickEvent.Action.RUN_COMMAND -> class_2558(class_2558.class_2559.field_11750, click.value)
                ClickEvent.Action.SUGGEST_COMMAND -> class_2558(class_2558.class_2559.field_11745, click.value)
            }
        )
    }

    return result
}
