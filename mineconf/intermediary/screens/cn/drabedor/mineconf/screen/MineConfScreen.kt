/*
 * A screen tied to one MineConf instance: each ImGui render calls MainPane.main with a block that
 * calls MineConfPane.mineConf on that same instance.
 */
package cn.drabedor.mineconf.screen

import cn.drabedor.fabric.imgui.ImGuiRenderable
import cn.drabedor.mineconf.core.MineConf
import cn.drabedor.mineconf.core.gui.pane.MainPane
import cn.drabedor.mineconf.core.gui.pane.MineConfPane
import imgui.ImGuiIO
import net.minecraft.class_2561
import net.minecraft.class_437

class MineConfScreen(val mineConf: MineConf) : class_437(class_2561.method_43470("")), ImGuiRenderable {
    override fun render(io: ImGuiIO) {
        MainPane.main {
            MineConfPane.mineConf(mineConf)
        }
    }
}
