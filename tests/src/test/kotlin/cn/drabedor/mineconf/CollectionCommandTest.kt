/*
 * Runs mineconf's append and remove server commands against list and multimap options of the
 * example and test configs. Each test then checks the option's value in memory and, in some cases,
 * in the saved file. The config objects hold state shared by every test, so each test first sets
 * the values it starts from. It also calls resolveSegment and matchesSegment directly, to pin down
 * how a typed segment is matched to an option.
 */
package cn.drabedor.mineconf

import cn.drabedor.example.ExampleConfig
import cn.drabedor.mineconf.core.command.matchesSegment
import cn.drabedor.mineconf.core.command.resolveSegment
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CollectionCommandTest : GameTest() {

    @Test
    fun `append adds typed text through the converter, an option literal or a segment option`() {
        // Setting these first keeps the expected lists true whatever other tests left in the
        // shared options.
        ExampleConfig.numbers.value = listOf(1)
        TestConfig.letters.value = listOf("a")
        ExampleConfig.blocks.value = listOf()
        // single() also asserts that the command sends exactly one reply line.
        assertEquals("Appended successfully", Game.server("mineconf append example numbers 5").single().string)
        Game.server("mineconf append test letters c")
        Game.server("mineconf append example blocks minecraft:dirt")
        assertEquals(listOf(1, 5), ExampleConfig.numbers.value)
        assertEquals(listOf("a", "c"), TestConfig.letters.value)
        assertEquals(listOf("minecraft:dirt"), ExampleConfig.blocks.value)
        // Index 1 is the appended 5, which shows the append was written to the example file and
        // not only changed in memory.
        assertEquals(5, ObjectMapper().readTree(Game.file("example"))["numbers"]["value"][1].asInt())
        // c was accepted while z is refused, so letters takes only its own option literals.
        Game.refused("mineconf append test letters z")
    }

    @Test
    fun `remove takes out a value given as text, option literal or segment option`() {
        ExampleConfig.numbers.value = listOf(1, 2)
        TestConfig.letters.value = listOf("a", "b")
        ExampleConfig.blocks.value = listOf("minecraft:stone", "example:stone_lamp")
        Game.server("mineconf remove example numbers 2")
        Game.server("mineconf remove test letters a")
        // Of the two stored blocks, only example:stone_lamp matches lamp, so only that one is
        // removed.
        Game.server("mineconf remove example blocks lamp")
        assertEquals(listOf(1), ExampleConfig.numbers.value)
        assertEquals(listOf("b"), TestConfig.letters.value)
        assertEquals(listOf("minecraft:stone"), ExampleConfig.blocks.value)
    }

    @Test
    fun `a segment option resolves exactly, then by path preferring minecraft, then by one fuzzy match`() {
        ExampleConfig.blocks.value = listOf()
        // With no namespace, stone matches the path of minecraft:stone and gets the minecraft
        // namespace.
        Game.server("mineconf append example blocks stone")
        assertEquals(listOf("minecraft:stone"), ExampleConfig.blocks.value)
        // oak is neither an id nor a full path here, so the single fuzzy match, oak_log, is taken.
        Game.server("mineconf append example blocks oak")
        assertEquals("minecraft:oak_log", ExampleConfig.blocks.value.last())
        // "st" begins both stone and stone_lamp, so it names none
        assertTrue(Game.refused("mineconf append example blocks st").startsWith("Argument not recognised"))

        val options = listOf("minecraft:stone", "mod:stone", "mod:glow_stone")
        // Both minecraft:stone and mod:stone have the path stone, and the minecraft one wins.
        assertEquals("minecraft:stone", resolveSegment(':', options, "stone"))
        assertEquals("mod:glow_stone", resolveSegment(':', options, "mod:glow_stone"))
        // Only glow_stone has a segment that begins with glow, so this fuzzy match is unique.
        assertEquals("mod:glow_stone", resolveSegment(':', options, "glow"))
        assertNull(resolveSegment(':', options, "mod:"))
        // A text matches when it begins a segment: stone begins the part after the underscore, and
        // mod begins the namespace. tone begins no segment.
        assertTrue(matchesSegment(':', "stone", "mod:glow_stone"))
        assertTrue(matchesSegment(':', "mod", "mod:glow_stone"))
        assertFalse(matchesSegment(':', "tone", "mod:glow_stone"))
        assertFalse(matchesSegment(':', "mod:stone", "mod:glow_stone"))
    }

    @Test
    fun `a multimap appends a value under a key and removes it, dropping an emptied key`() {
        ExampleConfig.groups.value = mapOf("admins" to listOf("alice"))
        // The first word is the map key and the second is the value appended to that key's list.
        assertEquals("Appended successfully", Game.server("mineconf append example groups admins bob").single().string)
        Game.server("mineconf append example groups users carol")
        assertEquals(mapOf("admins" to listOf("alice", "bob"), "users" to listOf("carol")), ExampleConfig.groups.value)
        assertEquals("{admins: [alice, bob], users: [carol]}", Game.server("mineconf get example groups value")[1].string)
        Game.server("mineconf remove example groups admins alice")
        // Removing carol empties the users list, so the users key disappears from the map.
        Game.server("mineconf remove example groups users carol")
        assertEquals(mapOf("admins" to listOf("bob")), ExampleConfig.groups.value)
        assertEquals("bob", ObjectMapper().readTree(Game.file("example"))["groups"]["value"]["admins"][0].asText())
    }
}
