package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.command.literal
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.conf.EnumConf
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text

import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * Adds one literal per constant, named by its name, as [option] does for options.
 *
 * @param id Identifier of command
 */
@Suppress("UNCHECKED_CAST")
fun EnumConf<*>.enum(id: LiteralArgumentBuilder<CommonSource>) {
    type.enumConstants.forEach { constant ->
        id.then(
            literal(constant.name).executes {
                (this as Conf<Any>).value = constant
                it.source.sendFeedback(text(i18n("command.set.success")).style { color = Color.GREEN })
                1
            }
        )
    }
}
