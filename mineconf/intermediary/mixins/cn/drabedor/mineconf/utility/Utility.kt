/*
 * Converts the mod's own Text and Style values into the game's class_2561 and class_2583 types.
 * The two functions recurse into each other: a Text's siblings are converted and appended before
 * its converted style is set, and a style's hover text is converted back through Text.toMinecraft.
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

fun Text.toMinecraft(): class_2561 {
    val component = class_2585(text)
    component.apply {
        // Siblings are converted depth-first in list order, so appended children keep the source
        // order.
        siblings.forEach {
            method_10852(it.toMinecraft())
        }
        method_10862(style.toMinecraft())
    }
    return component
}

fun Style.toMinecraft(): class_2583 {
    val style = class_2583()
    style.apply {
        color?.let {
            // valueOf looks up the class_124 constant whose name equals the color's name, and
            // throws if none matches.
            method_10977(class_124.valueOf(it.name))
        }
        // These flags and the insertion are set every time, including false or null values.
        method_10982(bold)
        method_10978(italic)
        method_10968(underline)
        method_10959(strikethrough)
        method_10948(obfuscated)
        method_10975(insertion)
        hover?.let {
            // Only SHOW_TEXT has a branch; hover values are converted recursively as Text.
            when (it.action) {
                HoverEvent.Action.SHOW_TEXT -> method_10949(
                    class_2568(
                        class_2568.class_2569.field_11762,
                        it.value.toMinecraft()
                    )
                )
            }
        }
        click?.let {
            method_10958(
                when (it.action) {
                    ClickEvent.Action.OPEN_URL -> class_2558(class_2558.class_2559.field_11749, it.value)
                    ClickEvent.Action.OPEN_FILE -> class_2558(class_2558.class_2559.field_11746, it.value)
                    ClickEvent.Action.RUN_COMMAND -> class_2558(class_2558.class_2559.field_11750, it.value)
                    ClickEvent.Action.SUGGEST_COMMAND -> class_2558(class_2558.class_2559.field_11745, it.value)
                }
            )
        }
    }
    return style
}
