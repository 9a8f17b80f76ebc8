/*
 * Registers a second config, test, through MineConfService. It holds the value kinds that the
 * other tests need beyond the example mod's, along with three screen extensions that log each draw
 * request into drawn. The screen tests clear drawn, run a frame and compare what was logged, so
 * the order of the extensions decides what the log holds.
 */
package cn.drabedor.mineconf

import cn.drabedor.mineconf.core.MineConf
import cn.drabedor.mineconf.core.MineConfService
import cn.drabedor.mineconf.core.conf.CollectionConf
import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.conf.NumberConf
import cn.drabedor.mineconf.core.conf.Range
import cn.drabedor.mineconf.core.conf.Vec3Conf
import cn.drabedor.mineconf.core.conf.Vec4Conf
import cn.drabedor.mineconf.core.gui.render.IdExtension
import cn.drabedor.mineconf.core.gui.render.ScreenExtension
import cn.drabedor.mineconf.core.gui.render.TypeExtension
import cn.drabedor.mineconf.core.gui.render.ValueRender
import cn.drabedor.mineconf.core.type.Vec3
import cn.drabedor.mineconf.core.type.Vec4
import imgui.ImGui

/**
 * The kinds the example mod leaves out, as another mod's config.
 */
object TestConfig {
    /**
     * 1L, toShort() and toByte() fix each value's type, which the set and round-trip tests check.
     */
    val long = Conf("long", "Long", "", 1L, null)
    val short = Conf("short", "Short", "", 1.toShort(), null)
    val byte = Conf("byte", "Byte", "", 1.toByte(), null)
    val float = Conf("float", "Float", "", 1f, null)
    val double = Conf("double", "Double", "", 1.0, null)
    val unbounded = NumberConf("unbounded", "Unbounded", "", 1, null, null, null)
    /**
     * The range is given in the first axis position, so only X is bounded.
     */
    val vec3 = Vec3Conf("vec3", "Vec3", "", Vec3(1, 2, 3), null, Range(0, 10), null, null, null, null, null)
    val vec4 = Vec4Conf("vec4", "Vec4", "", Vec4(1f, 2f, 3f, 4f))
    /**
     * No axis has a range, so only the Short or Byte type limits what set accepts.
     */
    val shortVec3 = Vec3Conf("short_vec3", "Short Vec3", "", Vec3<Short>(1, 2, 3), null, null, null, null, null, null, null)
    val byteVec3 = Vec3Conf("byte_vec3", "Byte Vec3", "", Vec3<Byte>(1, 2, 3), null, null, null, null, null, null, null)
    val shortVec4 = Vec4Conf("short_vec4", "Short Vec4", "", Vec4<Short>(1, 2, 3, 4))
    val byteVec4 = Vec4Conf("byte_vec4", "Byte Vec4", "", Vec4<Byte>(1, 2, 3, 4))
    /**
     * The lambda turns typed text into a value unchanged, and a, b and c are the options.
     */
    val letters = CollectionConf("letters", "Letters", "", listOf("a"), null, { it }, listOf("a", "b", "c"))
    val preset = Conf("preset", "Preset", "", "default", null)
}

/**
 * What the extensions were asked to draw, as `<extension> <conf id>=<value>`.
 */
val drawn = mutableListOf<String>()

class TestService : MineConfService {
    // The config id test, which commands and the screen use.
    override fun conf(): MineConf = MineConf("test", "Test", TestConfig)

    // The first declines, so the second draws; the third is then never asked.
    override fun extensions(): Collection<ScreenExtension> = listOf(
        IdExtension(listOf("letters"), record("id", false)),
        TypeExtension(listOf(CollectionConf::class.java), record("type", true)),
        record("where", true).where { true },
    )

    // Logs the request first, draws the value in angle brackets only when draws is true, and
    // returns draws to say whether it drew.
    private fun record(extension: String, draws: Boolean) = ValueRender { conf, value, _ ->
        drawn += "$extension ${conf.id}=$value"
        if (draws) {
            ImGui.textUnformatted("<$value>")
        }
        draws
    }
}
