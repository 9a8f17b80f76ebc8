/*
 * Checks the reset and reload commands, and that every value kind survives a trip through its JSON
 * file. Reset and set write the config's file at once, and the tests read it back with Jackson as
 * an object per conf with a value field. Reload reads the file back into the confs. The round-trip
 * test clears the loaded configs and puts the defaults in memory, so only the file can bring the
 * values back.
 */
package cn.drabedor.mineconf

import cn.drabedor.example.ExampleConfig
import cn.drabedor.mineconf.core.MineConfLoader
import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.type.Vec2
import cn.drabedor.mineconf.core.type.Vec3
import cn.drabedor.mineconf.core.type.Vec4
import com.fasterxml.jackson.databind.ObjectMapper
import net.minecraft.ChatFormatting
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ResetReloadTest : GameTest() {

    @Test
    fun `reset restores the default and saves it`() {
        // 9 differs from the default of 3, so the reset has something to undo.
        ExampleConfig.count.value = 9
        val feedback = Game.server("mineconf reset example count").single()
        assertEquals("Reset successfully", feedback.string)
        assertEquals(ChatFormatting.GREEN, feedback.style.color())
        assertEquals(3, ExampleConfig.count.value)
        // Reading the file shows that the reset was saved, not only changed in memory.
        assertEquals(3, ObjectMapper().readTree(Game.file("example"))["count"]["value"].asInt())
    }

    @Test
    fun `reload reads the values edited in the file`() {
        // Setting Hello first saves it, so the file holds exactly the quoted string that the
        // replace looks for.
        ExampleConfig.greeting.value = "Hello"
        val file = Game.file("example")
        file.writeText(file.readText().replace("\"Hello\"", "\"Edited\""))
        assertEquals("Reloaded successfully", Game.server("mineconf reload").single().string)
        assertEquals("Edited", ExampleConfig.greeting.value)
    }

    @Test
    fun `every kind comes back from its file with its own type`() {
        // Each value differs from its default and tests a type's width: a long past Int's range, a
        // short past Byte's range, a negative byte, a float beside a double, int, float and double
        // vectors, a list and a map of lists.
        val saved = listOf<Pair<Conf<*>, Any>>(
            ExampleConfig.enabled to false,
            ExampleConfig.greeting to "Saved",
            ExampleConfig.count to 8,
            TestConfig.long to 5000000000L,
            TestConfig.short to 300.toShort(),
            TestConfig.byte to (-3).toByte(),
            TestConfig.float to 0.5f,
            TestConfig.double to 0.25,
            ExampleConfig.speed to 4.5f,
            ExampleConfig.mode to "hard",
            ExampleConfig.difficulty to ExampleConfig.Difficulty.HARD,
            ExampleConfig.offset to Vec2(-1, 2),
            TestConfig.vec3 to Vec3(3, 4, 5),
            ExampleConfig.color to Vec3(0.5f, 0.25f, 1f),
            ExampleConfig.area to Vec4(1.0, 2.0, 3.0, 4.5),
            ExampleConfig.numbers to listOf(4, 2),
            ExampleConfig.blocks to listOf("minecraft:dirt"),
            ExampleConfig.groups to mapOf("users" to listOf("carol", "dave")),
        )
        // Each set saves its config, so the files end up holding all of these values.
        @Suppress("UNCHECKED_CAST")
        saved.forEach { (conf, value) -> (conf as Conf<Any>).value = value }
        // As after a restart: the values in memory are the defaults, and nothing is saved.
        MineConfLoader.MINE_CONF.clear()
        // defaultValue is the declared default, so any saved value the assertions find afterwards
        // came from the file.
        @Suppress("UNCHECKED_CAST")
        saved.forEach { (conf, _) -> (conf as Conf<Any>).value = conf.defaultValue }

        Game.server("mineconf reload")
        // assertEquals compares with equals, so a Long read back as an Int, or a Float read back
        // as a Double, fails; conf.id names the failing case.
        saved.forEach { (conf, value) -> assertEquals(value, conf.value, conf.id) }
    }
}
