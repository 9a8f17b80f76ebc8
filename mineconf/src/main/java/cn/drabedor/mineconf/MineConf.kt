/*
 * Holds the root literals that client and server registration attach their subcommands to.
 */
package cn.drabedor.mineconf

import com.mojang.brigadier.builder.LiteralArgumentBuilder
import net.fabricmc.fabric.api.client.command.v2.ClientCommands
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource

internal val CLIENT_ROOT: LiteralArgumentBuilder<FabricClientCommandSource> = ClientCommands.literal("mineconf")

/**
 * Only sources with owner permission level can use the server tree.
 */
internal val SERVER_ROOT = net.minecraft.commands.Commands.literal("mineconf")
    .requires(net.minecraft.commands.Commands.hasPermission(net.minecraft.commands.Commands.LEVEL_OWNERS))
