/*
 * Adds one literal child per allowed option under a conf's command literal, named by the option's
 * toString(). Running that literal stores the option object itself into the conf, not the typed
 * text, and sends a green success message.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.command.literal
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.conf.OptionConf
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text

import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * @param id Identifier of command
 */
@Suppress("UNCHECKED_CAST")
fun OptionConf<*>.option(id: LiteralArgumentBuilder<CommonSource>) {
    // Empty options attach nothing, leaving the literal without children.
    options.forEach { option ->
        id.then(
            literal(option.toString()).executes {
                (this as OptionConf<Any?>).value = option
                it.source.sendFeedback(
                    text(i18n("command.set.success")).style {
                        color = Color.GREEN
                    }
                )
                1
            }
        )
    }
}
