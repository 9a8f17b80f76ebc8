/*
 * Registers the client screen subcommand. Without an argument it opens the main MineConf screen,
 * and with an id argument it opens that config's screen.
 */
package cn.drabedor.mineconf.command

import cn.drabedor.mineconf.CLIENT_ROOT
import cn.drabedor.mineconf.core.command.type.MineConfArgumentType
import cn.drabedor.mineconf.render.AtlasSprites
import cn.drabedor.mineconf.screen.MainScreen
import cn.drabedor.mineconf.screen.MineConfScreen
import com.mojang.brigadier.CommandDispatcher
import net.fabricmc.fabric.api.client.command.v2.ClientCommands
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.minecraft.client.Minecraft

fun screen(dispatcher: CommandDispatcher<FabricClientCommandSource>) {
    dispatcher.register(
        CLIENT_ROOT.then(
            ClientCommands.literal("screen").executes {
                // The screen change is queued onto the client's main thread with execute and is
                // not done inside the command callback.
                Minecraft.getInstance().execute {
                    // The atlases exist once the client runs, so their filter is set here.
                    AtlasSprites.prepare()
                    Minecraft.getInstance().gui.setScreen(MainScreen())
                }
                // Returns 1 to Brigadier as the success count, even though the screen only opens
                // when the queued task runs later.
                1
            }.then(
                ClientCommands.argument("id", MineConfArgumentType.mineConf())
                    .executes {
                        Minecraft.getInstance()
                            .execute {
                                AtlasSprites.prepare()
                                // Here it is the command context of the outer executes, captured
                                // by the queued task, so the id is parsed when the task runs.
                                Minecraft.getInstance().gui.setScreen(
                                    MineConfScreen(MineConfArgumentType.getMineConf(it, "id"))
                                )
                            }
                        1
                    })
        )
    )
}
