/*
 * Converts the mod's own Text and Style model into Minecraft chat Components and Styles. Text
 * conversion recurses through siblings and then applies the converted Style, whose show-text hover
 * content recurses back through Text.toMinecraft.
 */
package cn.drabedor.mineconf.utility

import cn.drabedor.mineconf.core.common.text.ClickEvent
import cn.drabedor.mineconf.core.common.text.HoverEvent
import cn.drabedor.mineconf.core.common.text.Style
import cn.drabedor.mineconf.core.common.text.Text
import java.net.URI
import java.nio.file.Paths
import net.minecraft.ChatFormatting
import net.minecraft.network.chat.Component

fun Text.toMinecraft(): Component {
    return Component.literal(text).also { component ->
        siblings.forEach {
            // Each sibling converts recursively, so a nested Text tree becomes a Component tree
            // with siblings in the same order.
            component.append(it.toMinecraft())
        }
        component.setStyle(style.toMinecraft())
    }
}

fun Style.toMinecraft(): net.minecraft.network.chat.Style {
    var style: net.minecraft.network.chat.Style = net.minecraft.network.chat.Style.EMPTY
    color?.let {
        // Looks up the ChatFormatting constant by the color's enum name; a name with no matching
        // constant makes valueOf throw IllegalArgumentException.
        style = style.withColor(ChatFormatting.valueOf(it.name))
    }
    style = style.withBold(bold)
    style = style.withItalic(italic)
    style = style.withUnderlined(underline)
    style = style.withStrikethrough(strikethrough)
    style = style.withObfuscated(obfuscated)
    style = style.withInsertion(insertion)
    hover?.let {
        when (it.action) {
            HoverEvent.Action.SHOW_TEXT -> {
                style = style.withHoverEvent(net.minecraft.network.chat.HoverEvent.ShowText(it.value.toMinecraft()))
            }
        }
    }
    click?.let {
        style = style.withClickEvent(
            when (it.action) {
                // URI.create and Paths.get throw on malformed values, so a bad link or path fails
                // the whole conversion.
                ClickEvent.Action.OPEN_URL -> net.minecraft.network.chat.ClickEvent.OpenUrl(URI.create(it.value))
                ClickEvent.Action.OPEN_FILE -> net.minecraft.network.chat.ClickEvent.OpenFile(Paths.get(it.value))
                ClickEvent.Action.RUN_COMMAND -> net.minecraft.network.chat.ClickEvent.RunCommand(it.value)
                ClickEvent.Action.SUGGEST_COMMAND -> net.minecraft.network.chat.ClickEvent.SuggestCommand(it.value)
            }
        )
    }
    return style
}
