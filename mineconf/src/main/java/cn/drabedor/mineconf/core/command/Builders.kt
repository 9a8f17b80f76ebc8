package cn.drabedor.mineconf.core.command

import cn.drabedor.mineconf.core.common.CommonSource
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder

/**
 * A literal node of the shared command tree, which the client and the server both register.
 */
fun literal(name: String): LiteralArgumentBuilder<CommonSource> = LiteralArgumentBuilder.literal(name)

/**
 * An argument node of the shared command tree.
 */
fun <T> argument(name: String, type: ArgumentType<T>): RequiredArgumentBuilder<CommonSource, T> =
    RequiredArgumentBuilder.argument(name, type)
