/*
 * Declares one conf of each kind for the example mod. ExampleService wraps this object in a
 * MineConf, which reads every Conf field by reflection and keys it by its id, in declared order.
 * These ids are both the keys in config/example.json and the literals in the commands.
 */
package cn.drabedor.example

import cn.drabedor.mineconf.core.conf.CollectionConf
import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.conf.EnumConf
import cn.drabedor.mineconf.core.conf.MultimapConf
import cn.drabedor.mineconf.core.conf.NumberConf
import cn.drabedor.mineconf.core.conf.OptionConf
import cn.drabedor.mineconf.core.conf.Range
import cn.drabedor.mineconf.core.conf.Vec2Conf
import cn.drabedor.mineconf.core.conf.Vec3Conf
import cn.drabedor.mineconf.core.conf.Vec4Conf
import cn.drabedor.mineconf.core.conf.Widget
import cn.drabedor.mineconf.core.type.Vec2
import cn.drabedor.mineconf.core.type.Vec3
import cn.drabedor.mineconf.core.type.Vec4

/**
 * One conf of each kind MineConf handles.
 */
object ExampleConfig {
    val enabled = Conf("enabled", "Enabled", "A boolean", true, null)
    val greeting = Conf("greeting", "Greeting", "A string", "Hello", null)
    val count = Conf("count", "Count", "An int", 3, null)
    /**
     * The value is a Float, so the set command uses floatArg(0f, 10f), and input such as 10.5 is
     * refused before the value changes.
     */
    val speed = NumberConf("speed", "Speed", "A number from 0 to 10 in steps of 0.5", 1.5f, Widget.SLIDER, Range(0f, 10f), 0.5f)
    val mode = OptionConf("mode", "Mode", "One of three options", "normal", null, listOf("easy", "normal", "hard"))
    /**
     * Saved values are read back with Difficulty::class.java as the target type.
     */
    val difficulty = EnumConf("difficulty", "Difficulty", "An enum", Difficulty.NORMAL, null, Difficulty::class.java)
    val offset = Vec2Conf("offset", "Offset", "Two ints, x from -100 to 100", Vec2(0, 0), null, Range(-100, 100), null, null, null)
    val color = Vec3Conf("color", "Color", "An RGB colour", Vec3(1f, 0.5f, 0f), Widget.COLOR_EDIT, null, null, null, null, null, null)
    val area = Vec4Conf("area", "Area", "Four doubles", Vec4(0.0, 0.0, 1.0, 1.0))
    /**
     * With no options, append and remove take a word and pass it through String::toInt. For
     * example, "5" appends 5, and text that is not an integer throws NumberFormatException.
     */
    val numbers = CollectionConf("numbers", "Numbers", "Ints, typed as text", listOf(1, 2), null, String::toInt, null)
    /**
     * Since it has both options and a separator, its append and remove commands go through
     * segmentOption with ':' rather than one literal per option.
     */
    val blocks = CollectionConf(
        "blocks", "Blocks", "Block ids", listOf("minecraft:stone"), null, { it },
        listOf("minecraft:stone", "minecraft:dirt", "minecraft:oak_log", "example:stone_lamp"), ':'
    )
    val groups = MultimapConf("groups", "Groups", "Names by group", mapOf("admins" to listOf("alice")), null) { it }

    /**
     * Each constant name, such as NORMAL, becomes a literal of the set command.
     */
    enum class Difficulty {
        EASY,
        NORMAL,
        HARD,
    }
}
