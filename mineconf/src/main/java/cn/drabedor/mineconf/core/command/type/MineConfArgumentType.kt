/*
 * Parses a command argument into a loaded MineConf by looking up its id in
 * MineConfLoader.MINE_CONF, and suggests the ids that match what is typed. parse reads one
 * unquoted word and rewinds the reader before throwing on an unknown id. getMineConf then fetches
 * the parsed value from a command context by argument name.
 */
package cn.drabedor.mineconf.core.command.type

import cn.drabedor.mineconf.core.MineConf
import cn.drabedor.mineconf.core.MineConfLoader
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException
import com.mojang.brigadier.suggestion.Suggestions
import com.mojang.brigadier.suggestion.SuggestionsBuilder
import java.util.concurrent.CompletableFuture

/**
 * A loaded config, given by its mod id.
 */
class MineConfArgumentType private constructor() : ArgumentType<MineConf> {

    /**
     * An id that no loaded config has is a syntax error.
     */
    override fun parse(reader: StringReader): MineConf {
        val start = reader.cursor
        val id = reader.readUnquotedString()
        return MineConfLoader.MINE_CONF[id] ?: run {
            // Rewinding to start makes the error point at the whole id, not past it.
            reader.cursor = start
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().createWithContext(reader)
        }
    }

    override fun <S> listSuggestions(context: CommandContext<S>, builder: SuggestionsBuilder): CompletableFuture<Suggestions> {
        // The typed text is lowercased before matching but the keys are not, and an empty input
        // suggests every id.
        MineConfLoader.MINE_CONF.keys.filter { it.startsWith(builder.remaining.lowercase()) }.forEach { builder.suggest(it) }
        return builder.buildFuture()
    }

    override fun getExamples(): Collection<String> = listOf("mineconf")

    companion object {
        /**
         * The argument type.
         */
        @JvmStatic
        fun mineConf(): MineConfArgumentType = MineConfArgumentType()

        /**
         * The config parsed for the argument [name].
         */
        @JvmStatic
        fun getMineConf(context: CommandContext<*>, name: String): MineConf = context.getArgument(name, MineConf::class.java)
    }
}
