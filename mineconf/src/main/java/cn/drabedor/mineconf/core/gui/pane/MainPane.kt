/*
 * Draws the full-screen MineConf window, with one collapsible section per loaded MineConf, each
 * filled by MineConfPane. The no-argument main passes that content to main(content). main(content)
 * pins the window over the main viewport and wraps it in ImRemember.beginState and endState.
 */
package cn.drabedor.mineconf.core.gui.pane

import cn.drabedor.mineconf.core.MineConfLoader
import cn.drabedor.mineconf.core.utility.ImRemember

import imgui.ImGui
import imgui.flag.ImGuiWindowFlags

object MainPane {
    fun main() {
        main {
            // Sections appear in MINE_CONF's iteration order, and a collapsed header skips its
            // table.
            MineConfLoader.MINE_CONF.forEach { (_, mineConf) ->
                if (ImGui.collapsingHeader(mineConf.name)) {
                    MineConfPane.mineConf(mineConf)
                }
            }
        }
    }

    fun main(content: () -> Unit) {
        val viewport = ImGui.getMainViewport()
        // Position, size and viewport are set every frame before begin, so the window keeps
        // covering the main viewport.
        ImGui.setNextWindowPos(viewport.posX, viewport.posY)
        ImGui.setNextWindowSize(viewport.sizeX, viewport.sizeY)
        ImGui.setNextWindowViewport(viewport.id)
        ImRemember.beginState()
        // window flags: undecorated, unmovable, not brought to front on focus
        if (ImGui.begin(
                "MineConf",
                ImGuiWindowFlags.NoDecoration or ImGuiWindowFlags.NoMove or
                    ImGuiWindowFlags.NoBringToFrontOnFocus
            )
        ) {
            content()
        }
        // end() is due whatever begin returned.
        ImGui.end()
        ImRemember.endState()
    }
}
