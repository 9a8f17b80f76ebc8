/*
 * Defines a Brigadier argument that reads one token up to a space or newline and returns it as raw
 * text. The separator only shapes the example string, so tokens are accepted even without it.
 */
package cn.drabedor.mineconf.core.command

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.exceptions.CommandSyntaxException

class SegmentArgumentType(private val separator: Char) : ArgumentType<String> {
    override fun parse(reader: StringReader): String {
        val start = reader.cursor

        while (reader.canRead() && reader.peek() != ' ' && reader.peek() != '\n') {
            reader.skip()
        }
        // An empty token, such as at the end of input or right before a space, is rejected.
        if (reader.cursor == start) {
            throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().create()
        }

        return reader.string.substring(start, reader.cursor)
    }

    override fun getExamples(): Collection<String> {
        return listOf("namespace${separator}value")
    }
}
