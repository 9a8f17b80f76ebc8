/*
 * Builds an ImGui setup that, after the default IO configuration, loads MineConf's fonts and
 * applies its style.
 */
package cn.drabedor.mineconf

import cn.drabedor.fabric.imgui.DefaultImGui
import cn.drabedor.mineconf.core.gui.MineConfGui
import imgui.ImGuiIO

class MineConfImGui : DefaultImGui(null) {

    override fun configure(io: ImGuiIO) {
        super.configure(io)
        MineConfGui.initFonts()
        MineConfGui.initStyle()
    }
}
