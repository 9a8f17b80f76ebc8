/*
 * Converts the mod's own Text and Style model into Minecraft text and style objects. Text
 * conversion builds a node from the raw string, converts and adds each sibling recursively, then
 * sets the converted style; Style conversion starts from a base constant and reassigns the local
 * after every setter call.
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
 * Siblings are converted in list order, and recursion depth follows their nesting.
 */
fun Text.toMinecraft(): class_2561 {
    val minecraftText = class_2585(text)
    siblings.forEach {
        minecraftText.method_10852(it.toMinecraft())
    }
    // The style is set on this node only; each sibling already carries its own converted style.
    minecraftText.method_10862(style.toMinecraft())
    return minecraftText
}

fun Style.toMinecraft(): class_2583 {
    var style = class_2583.field_24360
    // A null color leaves the base color; valueOf throws IllegalArgumentException when no constant
    // has the same name.
    color?.let {
        // Colors map onto Minecraft formatting constants by enum name
        style = style.method_10977(class_124.valueOf(it.name))
    }
    // The flags are set even when false, so every Style field overrides the base value.
    style = style.method_10982(bold)
    style = style.method_10978(italic)
    style = style.method_30938(underline)
    style = style.method_36140(strikethrough)
    style = style.method_36141(obfuscated)
    style = style.method_10975(insertion)
    hover?.let {
        // The hover value is itself a Text and goes through the same recursive conversion.
        val hoverEvent = when (it.action) {
            HoverEvent.Action.SHOW_TEXT -> class_2568(class_2568.class_5247.field_24342, it.value.toMinecraft())
        }
        style = style.method_10949(hoverEvent)
    }
    click?.let {
        // The when is used as an expression, so a new enum entry fails to compile until it is
        // mapped here.
        val clickEvent = when (it.action) {
            ClickEvent.Action.OPEN_URL -> class_2558(class_2558.class_2559.field_11749, it.value)
            ClickEvent.Action.OPEN_FILE -> class_2558(class_2558.class_2559.field_11746, it.value)
            ClickEvent.Action.RUN_COMMAND -> class_2558(class_2558.class_2559.field_11750, it.value)
            ClickEvent.Action.SUGGEST_COMMAND -> class_2558(class_2558.class_2559.field_11745, it.value)
        }
        style = style.method_10958(clickEvent)
    }
    return style
}
