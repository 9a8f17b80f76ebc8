package cn.drabedor.mineconf.core.gui

import imgui.ImFontConfig
import imgui.ImGui

/**
 * ImGui setup for the screens, run once when fabric-gui-imgui configures the context.
 */
object MineConfGui {

    /**
     * ImGui's default font, with the Simplified Chinese glyphs of the mod's own font merged into it,
     * so that the zh_cn strings show.
     */
    fun initFonts() {
        val fonts = ImGui.getIO().fonts
        fonts.addFontDefault()
        val data = javaClass.getResourceAsStream("/assets/mineconf/font/DroidSansFallbackFull.ttf")!!.use { it.readBytes() }
        val config = ImFontConfig()
        config.mergeMode = true
        // 13 px is the default font's size, so the merged glyphs line up with it.
        fonts.addFontFromMemoryTTF(data, 13f, config, fonts.glyphRangesChineseSimplifiedCommon)
        // ImGui keeps a pointer into the Java glyph ranges, which the JVM may free or move later, so
        // the fonts are built while it still holds.
        fonts.build()
        config.destroy()
    }

    /**
     * ImGui's dark colours.
     */
    fun initStyle() {
        ImGui.styleColorsDark()
    }
}
