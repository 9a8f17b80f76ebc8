/*
 * Matches typed text against namespaced option names and resolves it to a single option.
 * segmentOption builds a command argument. Its suggestions list every option string that
 * matchesSegment accepts for the lowercased text typed so far. On execution, resolveSegment turns
 * the token into one option, and the command fails with an unknown-argument error when none fits.
 * Matching is word-prefix based: a pattern must begin the name or begin right after '.', '_' or
 * '/'.
 */
package cn.drabedor.mineconf.core.command

import cn.drabedor.mineconf.core.common.CommonSource
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.RequiredArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException

private const val MATCH_SPLITTER = "._/"
private const val DEFAULT_NAMESPACE = "minecraft"

// True if the pattern starts the input or starts right after one of the splitter characters.
fun matchesSubStr(pattern: String, input: String): Boolean {
    var index = 0
    while (!input.startsWith(pattern, index)) {
        // This finds the first splitter at or after index. For example, with pattern "stone" in
        // "cobble_stone", index 0 fails, the splitter is at 6, and index becomes 7, which matches.
        val splitter = (index until input.length).firstOrNull { input[it] in MATCH_SPLITTER } ?: -1
        if (splitter < 0) {
            return false
        }
        index = splitter + 1
    }
    return true
}

// Without a separator in the pattern, either side of the value's separator may match.
fun matchesSegment(separator: Char, pattern: String, value: String): Boolean {
    if (pattern.indexOf(separator) > -1) {
        return matchesSubStr(pattern, value)
    }
    val index = value.indexOf(separator)
    return if (index < 0) {
        matchesSubStr(pattern, value)
    } else {
        matchesSubStr(pattern, value.substring(0, index)) || matchesSubStr(pattern, value.substring(index + 1))
    }
}

fun <T> resolveSegment(separator: Char, options: Collection<T>, input: String): T? {
    // An exact, case-sensitive match wins before any looser rule.
    options.firstOrNull { it.toString() == input }?.let { return it }

    val pattern = input.lowercase()
    if (pattern.indexOf(separator) < 0) {
        // Match on the path part only, preferring the default namespace when ambiguous.
        val normalized = options.map { it.toString().lowercase() }
        // substringAfter returns the whole string when an option has no separator, so such options
        // are compared in full.
        val paths = options.filterIndexed { index, _ -> normalized[index].substringAfter(separator) == pattern }
        paths.singleOrNull()?.let { return it }
        // If "stone" matches both minecraft:stone and mod:stone, the default-namespace one wins;
        // otherwise resolution falls through to fuzzy matching.
        paths.firstOrNull { it.toString().lowercase().startsWith("$DEFAULT_NAMESPACE$separator") }?.let { return it }
    }
    // This succeeds only when exactly one option matches; zero or several matches yield null.
    return options.singleOrNull { matchesSegment(separator, pattern, it.toString().lowercase()) }
}

fun <T> segmentOption(
    name: String,
    separator: Char,
    options: Collection<T>,
    execute: ((CommandContext<CommonSource>, T) -> Unit)?
): RequiredArgumentBuilder<CommonSource, String> {
    val values = options.map { it.toString() }
    return argument(name, SegmentArgumentType(separator))
        .suggests { _, builder ->
            val contents = builder.remaining.lowercase()
            val suggestions = builder.createOffset(builder.start)
            values.forEach {
                if (matchesSegment(separator, contents, it.lowercase())) {
                    suggestions.suggest(it)
                }
            }
            suggestions.buildFuture()
        }.let {
            // Without execute, the argument offers suggestions but has no executes handler.
            if (execute == null) {
                return@let it
            }
            it.executes { context ->
                val input = StringArgumentType.getString(context, name)
                val option = resolveSegment(separator, options, input)
                    ?: throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.dispatcherUnknownArgument().create()
                execute(context, option)
                1
            }
        }
}
