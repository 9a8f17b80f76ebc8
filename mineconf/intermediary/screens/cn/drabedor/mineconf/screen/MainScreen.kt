/*
 * A screen whose every ImGui render callback does nothing but call MainPane.main() with no block.
 */
package cn.drabedor.mineconf.screen

import cn.drabedor.fabric.imgui.ImGuiRenderable
import cn.drabedor.mineconf.core.gui.pane.MainPane
import imgui.ImGuiIO
import net.minecraft.class_2561
import net.minecraft.class_437

class MainScreen : class_437(class_2561.method_43470("")), ImGuiRenderable {
    override fun render(io: ImGuiIO) {
        MainPane.main()
    }
}
