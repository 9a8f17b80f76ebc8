/*
 * Builds Brigadier subcommands that add elements to, or remove them from, a collection config's
 * value under a literal node the caller supplies. Both functions choose one of three command
 * shapes. With no options, they take a free string argument and pass it through the config's
 * converter. With options but no separator, each option becomes its own literal subcommand. With
 * both, they hand the option list and separator to segmentOption.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.command.argument
import cn.drabedor.mineconf.core.command.literal
import cn.drabedor.mineconf.core.command.segmentOption
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.common.text.Style
import cn.drabedor.mineconf.core.conf.CollectionConf
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text

import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext

/**
 * Only append sends a green success message; remove changes the value without any feedback.
 */
internal fun CollectionConf<*>.append(id: LiteralArgumentBuilder<CommonSource>) {
    val optionList = options
    if (optionList == null) {
        // string() takes one word or a quoted string, so values with spaces must be quoted.
        id.then(argument("value", StringArgumentType.string()).executes {
            // The cast is needed because the star projection does not let a value of unknown
            // element type be written into the collection.
            @Suppress("UNCHECKED_CAST")
            (this as CollectionConf<Any?>).value += converter(
                StringArgumentType.getString(
                    it, "value"
                )
            )
            it.source.sendFeedback(
                i18n("command.append.success").text().style {
                    color = Color.GREEN
                })
            // Brigadier reads 1 as one successful execution.
            return@executes 1
        })
    } else {
        val separatorChar = separator
        if (separatorChar == null) {
            // Each literal's name is option.toString(), so typing that exact text picks that
            // option.
            optionList.forEach { option ->
                id.then(literal(option.toString()).executes {
                    @Suppress("UNCHECKED_CAST")
                    (this as CollectionConf<Any?>).value += option
                    it.source.sendFeedback(
                        i18n("command.append.success").text().style {
                            color = Color.GREEN
                        })
                    return@executes 1
                })
            }
        } else {
            // The callback receives the context and the option that segmentOption parsed.
            id.then(segmentOption("value", separatorChar, optionList) { context, option ->
                @Suppress("UNCHECKED_CAST")
                (this as CollectionConf<Any?>).value += option as Any
                context.source.sendFeedback(
                    i18n("command.append.success").text().style {
                        color = Color.GREEN
                    })
            })
        }
    }
}

internal fun CollectionConf<*>.remove(id: LiteralArgumentBuilder<CommonSource>) {
    val optionList = options
    if (optionList == null) {
        // Converts the text the same way append does, so a value added as text can be removed with
        // the same text.
        id.then(argument("value", StringArgumentType.string()).executes {
            @Suppress("UNCHECKED_CAST")
            (this as CollectionConf<Any?>).value -= converter(StringArgumentType.getString(it, "value"))
            return@executes 1
        })
    } else {
        val separatorChar = separator
        if (separatorChar == null) {
            optionList.forEach { option ->
                id.then(literal(option.toString()).executes {
                    @Suppress("UNCHECKED_CAST")
                    (this as CollectionConf<Any?>).value -= option
                    return@executes 1
                })
            }
        } else {
            id.then(segmentOption("value", separatorChar, optionList) { _, option ->
                @Suppress("UNCHECKED_CAST")
                (this as CollectionConf<Any?>).value -= option as Any
            })
        }
    }
}
