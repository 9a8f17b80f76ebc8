/*
 * Builds the reload command, whose executor reruns the loader and then reports success in green.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.MineConfLoader
import cn.drabedor.mineconf.core.command.literal
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text

import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * @return Reload command
 */
fun reload(): LiteralArgumentBuilder<CommonSource> = literal("reload").executes {
    // The message is sent only after load() returns; if load() throws, the exception reaches
    // Brigadier with no feedback.
    MineConfLoader.load()
    it.source.sendFeedback(
        text(i18n("command.reload.success")).style {
            color = Color.GREEN
        }
    )
    1
}
