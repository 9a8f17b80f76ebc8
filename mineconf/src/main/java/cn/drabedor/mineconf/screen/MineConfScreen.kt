/*
 * A Minecraft screen with an empty title that renders through ImGui, showing the MineConf passed
 * at construction.
 */
package cn.drabedor.mineconf.screen

import cn.drabedor.fabric.imgui.ImGuiRenderable
import cn.drabedor.mineconf.core.MineConf
import cn.drabedor.mineconf.core.gui.pane.MainPane
import cn.drabedor.mineconf.core.gui.pane.MineConfPane
import imgui.ImGuiIO
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

class MineConfScreen(val mineConf: MineConf) : Screen(Component.literal("")), ImGuiRenderable {
    override fun render(io: ImGuiIO) {
        // The trailing lambda gives the stored mineConf to MineConfPane as the main pane's body on
        // each render call.
        MainPane.main {
            MineConfPane.mineConf(mineConf)
        }
    }
}
