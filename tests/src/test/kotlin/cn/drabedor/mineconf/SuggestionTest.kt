/*
 * Checks the server's tab completion for mineconf commands. It covers subcommand literals, loaded
 * config ids, conf ids filtered by the typed prefix and enum constants. It also covers block ids
 * matched at the start of a word in either the namespace or the path. Each result is compared as
 * an exact list.
 */
package cn.drabedor.mineconf

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class SuggestionTest : GameTest() {

    @Test
    fun `completion offers subcommands, mod and conf ids, option literals and matching segment options`() {
        assertEquals(listOf("append", "get", "reload", "remove", "reset", "set"), Game.suggest("mineconf "))
        assertEquals(listOf("example", "mineconf", "test"), Game.suggest("mineconf get "))
        assertEquals(listOf("greeting", "groups"), Game.suggest("mineconf get example g"))
        assertEquals(listOf("EASY", "HARD", "NORMAL"), Game.suggest("mineconf set example difficulty "))
        // either side of the separator matches, at the start of a word
        assertEquals(listOf("example:stone_lamp", "minecraft:stone"), Game.suggest("mineconf append example blocks sto"))
        assertEquals(listOf("minecraft:oak_log"), Game.suggest("mineconf remove example blocks log"))
    }
}
