/*
 * Draws a MineConf config as a three-column ImGui table: each entry gets a row with its name and
 * description tooltip, an editing widget chosen by the entry's conf type, and a reset button that
 * asks for confirmation. The widget and reset cells build the same "##id_<conf id>" suffix, so
 * ImGui IDs stay unique per entry while the visible labels stay short. These calls only work
 * inside an active ImGui frame, since they draw directly into the current window.
 */
package cn.drabedor.mineconf.core.gui.pane

import cn.drabedor.mineconf.core.MineConf
import cn.drabedor.mineconf.core.conf.CollectionConf
import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.conf.EnumConf
import cn.drabedor.mineconf.core.conf.MultimapConf
import cn.drabedor.mineconf.core.conf.NumberConf
import cn.drabedor.mineconf.core.conf.OptionConf
import cn.drabedor.mineconf.core.conf.Vec2Conf
import cn.drabedor.mineconf.core.conf.Vec3Conf
import cn.drabedor.mineconf.core.conf.Vec4Conf
import cn.drabedor.mineconf.core.conf.Widget
import cn.drabedor.mineconf.core.gui.render.confDescription
import cn.drabedor.mineconf.core.gui.render.confName
import cn.drabedor.mineconf.core.gui.widget.collection
import cn.drabedor.mineconf.core.gui.widget.enum
import cn.drabedor.mineconf.core.gui.widget.literal
import cn.drabedor.mineconf.core.gui.widget.multimap
import cn.drabedor.mineconf.core.gui.widget.number
import cn.drabedor.mineconf.core.gui.widget.option
import cn.drabedor.mineconf.core.gui.widget.vec2
import cn.drabedor.mineconf.core.gui.widget.vec3
import cn.drabedor.mineconf.core.gui.widget.vec4
import cn.drabedor.mineconf.core.utility.i18n

import imgui.ImGui
import imgui.ImVec2
import imgui.flag.ImGuiSelectableFlags
import imgui.flag.ImGuiStyleVar
import imgui.flag.ImGuiTableColumnFlags
import imgui.flag.ImGuiTableFlags

object MineConfPane {
    fun mineConf(mineConf: MineConf) {
        // The style push sits outside the table check so the pop below always balances it, even
        // when the table is not drawn.
        ImGui.pushStyleVar(ImGuiStyleVar.CellPadding, ImVec2(5f, 5f))
        // endTable is called only inside this branch because ImGui requires it only after
        // beginTable returns true.
        if (ImGui.beginTable(mineConf.id, 3, ImGuiTableFlags.Borders)) {
            ImGui.tableSetupColumn("Name", ImGuiTableColumnFlags.WidthFixed, 0f)
            ImGui.tableSetupColumn("Widget", ImGuiTableColumnFlags.WidthStretch, 1f)
            ImGui.tableSetupColumn("Reset", ImGuiTableColumnFlags.WidthFixed, 0f)
            // The entry key is unused; each row reads everything from the conf itself.
            mineConf.conf.forEach { (_, conf) ->
                ImGui.tableNextRow()
                // A false return skips drawing that cell's content, but the cursor still advances
                // so the next cell stays in its column.
                if (ImGui.tableNextColumn()) {
                    name(conf)
                }
                if (ImGui.tableNextColumn()) {
                    widget(conf)
                }
                if (ImGui.tableNextColumn()) {
                    reset(conf)
                }
            }
            ImGui.endTable()
        }
        ImGui.popStyleVar()
    }

    fun name(conf: Conf<*>) {
        // The empty size lets ImGui fit the selectable to the cell, and it is never shown as
        // selected.
        ImGui.selectable(confName(conf), false, ImGuiSelectableFlags.AllowItemOverlap, ImVec2(0f, 0f))
        if (ImGui.isItemHovered()) {
            ImGui.beginTooltip()
            ImGui.text(confDescription(conf))
            ImGui.endTooltip()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun widget(conf: Conf<*>) {
        val id = "##id_${conf.id}"
        // Number and vector confs always fall back to INPUT when no widget is set. Other confs get
        // INPUT only when their current value is a Number. In every case, an existing widget
        // choice is kept.
        if (conf !is NumberConf<*> && conf !is Vec2Conf<*> && conf !is Vec3Conf<*> && conf !is Vec4Conf<*>) {
            if (conf.value is Number) {
                if (conf.widget == null) {
                    conf.widget = Widget.INPUT
                }
            }
        } else {
            if (conf.widget == null) {
                conf.widget = Widget.INPUT
            }
        }
        // Subtypes are matched in order, and anything unmatched falls through to the plain literal
        // editor.
        when (conf) {
            is NumberConf<*> -> {
                conf.number(id)
            }

            is OptionConf<*> -> {
                conf.option(id)
            }

            is EnumConf<*> -> {
                conf.enum(id)
            }

            is Vec2Conf<*> -> {
                (conf as Vec2Conf<Number>).vec2(id)
            }

            is Vec3Conf<*> -> {
                (conf as Vec3Conf<Number>).vec3(id)
            }

            is Vec4Conf<*> -> {
                (conf as Vec4Conf<Number>).vec4(id)
            }

            is CollectionConf<*> -> {
                conf.collection(id)
            }

            is MultimapConf<*> -> {
                conf.multimap(id)
            }

            else -> {
                conf.literal(id)
            }
        }
    }

    fun reset(conf: Conf<*>) {
        val id = "##id_${conf.id}"
        // The text after "##" only keys the button, so every row shows the same label without
        // clashing IDs.
        if (ImGui.button("${i18n("ui.mineconf.button.reset")}${id}")) {
            ImGui.openPopup("${id}_reset")
        }
        // The popup stays open until confirm is pressed or ImGui dismisses it, for example on an
        // outside click.
        if (ImGui.beginPopup("${id}_reset")) {
            ImGui.text(i18n("ui.mineconf.text.reset"))

            if (ImGui.button(i18n("ui.button.confirm"))) {
                // The unchecked cast lets the wildcard conf take back its own default value.
                @Suppress("UNCHECKED_CAST")
                (conf as Conf<Any?>).value = conf.defaultValue
                ImGui.closeCurrentPopup()
            }
            ImGui.endPopup()
        }
    }
}
