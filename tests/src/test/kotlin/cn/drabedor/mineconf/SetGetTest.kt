/*
 * Checks the set and get commands on the server. Set parses each value kind from the command's
 * arguments, stores it and writes the config's file. It refuses values out of range, outside the
 * options, or too large for the type, and leaves the conf as it was. Get prints the id, name and
 * description between dashed lines, and get with value prints the value with its range, step or
 * options.
 */
package cn.drabedor.mineconf

import cn.drabedor.example.ExampleConfig
import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.type.Vec2
import cn.drabedor.mineconf.core.type.Vec3
import cn.drabedor.mineconf.core.type.Vec4
import com.fasterxml.jackson.databind.ObjectMapper
import net.minecraft.ChatFormatting
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SetGetTest : GameTest() {

    @Test
    fun `set changes and saves each kind, with a green success message`() {
        // Each case gives the arguments after set and the value expected in the conf. Quoted text
        // keeps its space, a leading minus gives a negative number, and 1 2 3 4 become doubles in
        // a Double vector.
        val cases = listOf<Triple<String, Conf<*>, Any>>(
            Triple("example enabled false", ExampleConfig.enabled, false),
            Triple("example greeting \"Hi there\"", ExampleConfig.greeting, "Hi there"),
            Triple("example count 7", ExampleConfig.count, 7),
            Triple("test long 5000000000", TestConfig.long, 5000000000L),
            Triple("test short 300", TestConfig.short, 300.toShort()),
            Triple("test byte 100", TestConfig.byte, 100.toByte()),
            Triple("test float 2.5", TestConfig.float, 2.5f),
            Triple("test double 0.25", TestConfig.double, 0.25),
            Triple("example speed 9.5", ExampleConfig.speed, 9.5f),
            Triple("example mode hard", ExampleConfig.mode, "hard"),
            Triple("example difficulty EASY", ExampleConfig.difficulty, ExampleConfig.Difficulty.EASY),
            Triple("example offset -5 6", ExampleConfig.offset, Vec2(-5, 6)),
            Triple("example color 0.1 0.2 0.3", ExampleConfig.color, Vec3(0.1f, 0.2f, 0.3f)),
            Triple("example area 1 2 3 4", ExampleConfig.area, Vec4(1.0, 2.0, 3.0, 4.0)),
        )
        for ((command, conf, value) in cases) {
            val feedback = Game.server("mineconf set $command").single()
            assertEquals("Set successfully", feedback.string)
            assertEquals(ChatFormatting.GREEN, feedback.style.color())
            // The command is the failure message, naming which kind went wrong.
            assertEquals(value, conf.value, command)
        }
        // Reading the files after all the sets shows that the saves landed: a string, a vector's
        // x, and a long past Int's range.
        val saved = ObjectMapper().readTree(Game.file("example"))
        assertEquals("Hi there", saved["greeting"]["value"].asText())
        assertEquals(-5, saved["offset"]["value"]["x"].asInt())
        assertEquals(5000000000L, ObjectMapper().readTree(Game.file("test"))["long"]["value"].asLong())
    }

    @Test
    fun `set refuses values out of range or not among the options`() {
        // A value inside the range, to check that it survives the refused sets.
        ExampleConfig.speed.value = 1.5f
        // Speed's range tops out at 10.0, so 10.5 is refused.
        assertTrue(Game.refused("mineconf set example speed 10.5").startsWith("Number must not be more than 10.0"))
        // Offset's X is bounded at 100.
        assertTrue(Game.refused("mineconf set example offset 101 0").startsWith("Number must not be more than 100"))
        Game.refused("mineconf set example mode insane")
        Game.refused("mineconf set example difficulty IMPOSSIBLE")
        Game.refused("mineconf set example enabled maybe")
        // The refused sets left speed unchanged.
        assertEquals(1.5f, ExampleConfig.speed.value)
        // a number without a range takes any value of its type, and an axis without one too
        Game.server("mineconf set test unbounded -2000000")
        // -2000000 is accepted because unbounded has no range.
        assertEquals(-2000000, TestConfig.unbounded.value)
        Game.server("mineconf set test vec3 10 -7 99")
        // Y of -7 and Z of 99 pass, so vec3's 0..10 range bounds X alone.
        assertEquals(Vec3(10, -7, 99), TestConfig.vec3.value)
        // X of 11 is past that range, so it is refused.
        Game.refused("mineconf set test vec3 11 0 0")
        // a short or a byte, alone or in a vector without a range, takes no value beyond its type
        for (command in listOf("short 40000", "byte 200", "short_vec3 0 40000 0", "byte_vec3 0 0 200", "short_vec4 40000 0 0 0", "byte_vec4 0 200 0 0")) {
            // 40000 is past Short's 32767 and 200 past Byte's 127, tried in a different axis each
            // time.
            Game.refused("mineconf set test $command")
        }
    }

    @Test
    fun `get shows the id, name and description, and get value the value with its range and step`() {
        assertEquals(
            listOf("-".repeat(40), "Id: speed", "Name: Speed", "Description: A number from 0 to 10 in steps of 0.5", "-".repeat(40)),
            Game.server("mineconf get example speed").map { it.string },
        )
        ExampleConfig.speed.value = 2f
        // The value line is the second message, after the dashed line; a Float prints as 2.0 and
        // its range as 0.0~10.0.
        assertEquals("Value: 2.0(Range: 0.0~10.0)(Step: 0.5)", Game.server("mineconf get example speed value")[1].string)
        ExampleConfig.mode.value = "easy"
        // A conf with options lists them after the value.
        assertEquals("easy(Options: easy, normal, hard)", Game.server("mineconf get example mode value")[1].string)
        ExampleConfig.offset.value = Vec2(1, 2)
        // A vector prints one line per axis, and only X carries a range.
        assertEquals(listOf("X: 1(Range: -100~100)", "Y: 2"), Game.server("mineconf get example offset value").subList(1, 3).map { it.string })
        ExampleConfig.greeting.value = "Hi"
        // A conf with neither range nor step prints the value alone.
        assertEquals("Value: Hi", Game.server("mineconf get example greeting value")[1].string)
    }
}
