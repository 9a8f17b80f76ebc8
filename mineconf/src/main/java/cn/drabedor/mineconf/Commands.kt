/*
 * Registers the mineconf command tree on the client and on a server through Fabric's registration
 * events. Both paths attach the same six subcommands (set, get, append, remove, reset and reload)
 * under a shared root literal, casting each builder to the command source type of its side. Only
 * the client path adds the screen subcommand, and only when the fabric-gui-imgui mod is loaded.
 * Each method only registers a listener, so the commands appear once the event fires.
 */
package cn.drabedor.mineconf

import cn.drabedor.mineconf.command.screen
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.commands.CommandSourceStack

object Commands {

    /**
     * Each call adds another listener to the client command event.
     */
    @JvmStatic
    fun client() {
        ClientCommandRegistrationCallback.EVENT.register { dispatcher, _ ->
            // The screen command needs the ImGui mod to be present
            if (FabricLoader.getInstance().allMods.any { it.metadata.id == "fabric-gui-imgui" }) {
                screen(dispatcher)
            }
            // then adds the subcommand to the shared CLIENT_ROOT builder, so each later register
            // call carries the earlier children too. Brigadier merges nodes that share a literal
            // name, so the dispatcher ends up with one mineconf node holding every subcommand.
            dispatcher.register(CLIENT_ROOT.then(cn.drabedor.mineconf.core.command.execute.set() as LiteralArgumentBuilder<FabricClientCommandSource>))
            dispatcher.register(CLIENT_ROOT.then(cn.drabedor.mineconf.core.command.execute.get() as LiteralArgumentBuilder<FabricClientCommandSource>))
            dispatcher.register(CLIENT_ROOT.then(cn.drabedor.mineconf.core.command.execute.append() as LiteralArgumentBuilder<FabricClientCommandSource>))
            dispatcher.register(CLIENT_ROOT.then(cn.drabedor.mineconf.core.command.execute.remove() as LiteralArgumentBuilder<FabricClientCommandSource>))
            dispatcher.register(CLIENT_ROOT.then(cn.drabedor.mineconf.core.command.execute.reset() as LiteralArgumentBuilder<FabricClientCommandSource>))
            dispatcher.register(CLIENT_ROOT.then(cn.drabedor.mineconf.core.command.execute.reload() as LiteralArgumentBuilder<FabricClientCommandSource>))
        }
    }

    @JvmStatic
    fun server() {
        // The server tree has no screen subcommand. Its root comes from SERVER_ROOT, so its
        // permission requirement applies to every subcommand here.
        CommandRegistrationCallback.EVENT.register { dispatcher, _, _ ->
            dispatcher.register(SERVER_ROOT.then(cn.drabedor.mineconf.core.command.execute.set() as LiteralArgumentBuilder<CommandSourceStack>))
            dispatcher.register(SERVER_ROOT.then(cn.drabedor.mineconf.core.command.execute.get() as LiteralArgumentBuilder<CommandSourceStack>))
            dispatcher.register(SERVER_ROOT.then(cn.drabedor.mineconf.core.command.execute.append() as LiteralArgumentBuilder<CommandSourceStack>))
            dispatcher.register(SERVER_ROOT.then(cn.drabedor.mineconf.core.command.execute.remove() as LiteralArgumentBuilder<CommandSourceStack>))
            dispatcher.register(SERVER_ROOT.then(cn.drabedor.mineconf.core.command.execute.reset() as LiteralArgumentBuilder<CommandSourceStack>))
            dispatcher.register(SERVER_ROOT.then(cn.drabedor.mineconf.core.command.execute.reload() as LiteralArgumentBuilder<CommandSourceStack>))
        }
    }
}
