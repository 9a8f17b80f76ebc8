package cn.drabedor.mineconf.core.gui

import imgui.ImGui

/**
 * ImGui setup for the screens, run once when fabric-gui-imgui configures the context.
 */
object MineConfGui {

    /**
     * ImGui's default font.
     */
    fun initFonts() {
        ImGui.getIO().fonts.addFontDefault()
    }

    /**
     * ImGui's dark colours.
     */
    fun initStyle() {
        ImGui.styleColorsDark()
    }
}
