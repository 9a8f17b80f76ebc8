/*
 * Builds the "reset" command tree from MineConfLoader.MINE_CONF, with one modId then id literal
 * path for each registered conf. Running a leaf assigns that conf its defaultValue and sends a
 * green localized success message.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.MineConfLoader
import cn.drabedor.mineconf.core.command.literal
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text
import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * Create the reset command.
 *
 * @return LiteralArgumentBuilder
 */
fun reset(): LiteralArgumentBuilder<CommonSource> {
    // A fresh literal(modId) is created for every conf, so a mod with several confs yields
    // same-named siblings, which Brigadier merges into one node when they are added.
    val reset = literal("reset")
    MineConfLoader.MINE_CONF.forEach { (modId, mineConf) ->
        mineConf.conf.forEach { (id, conf) ->
            reset.then(
                literal(modId)
                    .then(
                        literal(id)
                            .executes {
                                (conf as Conf<Any>).value = conf.defaultValue
                                // Feedback goes out only after the assignment, so a throwing value
                                // setter stops the success message.
                                it.source.sendFeedback(
                                    text(i18n("command.reset.success"))
                                        .style { color = Color.GREEN }
                                )
                                // Brigadier treats the returned int as the command's result count,
                                // so 1 marks one successful reset.
                                1
                            }
                    )
            )
        }
    }
    return reset
}
