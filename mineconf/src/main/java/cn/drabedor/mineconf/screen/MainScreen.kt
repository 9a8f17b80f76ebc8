/*
 * A Minecraft screen with an empty title that hands each ImGui render call to MainPane.main()
 * without a body lambda.
 */
package cn.drabedor.mineconf.screen

import cn.drabedor.fabric.imgui.ImGuiRenderable
import cn.drabedor.mineconf.core.gui.pane.MainPane
import imgui.ImGuiIO
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

class MainScreen : Screen(Component.literal("")), ImGuiRenderable {
    override fun render(io: ImGuiIO) {
        MainPane.main()
    }
}
