/*
 * Draws one MineConf's settings as a bordered three-column ImGui table. Each entry of its conf map
 * becomes a row with three cells: a name cell with a hover tooltip, an editor chosen by the
 * entry's Conf subtype, and a reset button behind a confirm popup. mineConf builds the rows and
 * calls name, widget and reset for each row in that order. Both widget and reset build the same
 * "##id_" suffix from conf.id, so every row gets its own ImGui ids while the label text stays
 * hidden.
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
import cn.drabedor.mineconf.core.gui.widget.collection
import cn.drabedor.mineconf.core.gui.widget.enum_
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

    /**
     * The padding is pushed before beginTable and popped after it, whether or not the table
     * opened, so the push and pop stay balanced.
     */
    fun mineConf(mineConf: MineConf) {
        // cell padding
        ImGui.pushStyleVar(ImGuiStyleVar.CellPadding, ImVec2(5f, 5f))
        // all borders
        if (ImGui.beginTable(mineConf.id, 3, ImGuiTableFlags.Borders)) {
            // fixed, stretch, fixed column widths
            ImGui.tableSetupColumn("Name", ImGuiTableColumnFlags.WidthFixed, 0f)
            // With weight 1f, the Widget column takes whatever width the two fixed columns leave;
            // a width of 0f lets the fixed columns fit their contents.
            ImGui.tableSetupColumn("Widget", ImGuiTableColumnFlags.WidthStretch, 1f)
            ImGui.tableSetupColumn("Reset", ImGuiTableColumnFlags.WidthFixed, 0f)
            // Rows follow the iteration order of mineConf.conf; the map key is ignored and only
            // the Conf value is drawn.
            mineConf.conf.forEach { (_, conf) ->
                ImGui.tableNextRow()
                // tableNextColumn returns false when the cell is not visible, and the cell's
                // drawing is then skipped.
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
            // endTable runs only when beginTable returned true, as ImGui requires.
            ImGui.endTable()
        }

        ImGui.popStyleVar()
    }

    fun name(conf: Conf<*>) {
        // The selectable is never shown as selected; it mainly gives the tooltip a hoverable item,
        // and a size of 0,0 lets ImGui size it.
        ImGui.selectable(conf.name, false, ImGuiSelectableFlags.AllowItemOverlap, ImVec2(0f, 0f))
        if (ImGui.isItemHovered()) {
            ImGui.beginTooltip()
            ImGui.text(conf.description)
            ImGui.endTooltip()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun widget(conf: Conf<*>) {
        // For example, conf.id "fov" gives "##id_fov": the text after "##" does not show on screen
        // but keeps the id unique.
        val id = "##id_${conf.id}"
        // First pass: if no widget is set yet, numeric and vector confs get INPUT, and so does any
        // other conf whose current value is a Number. A widget that is already chosen is left
        // alone, so the assignment happens only once per conf.
        when (conf) {
            is NumberConf<*>, is Vec2Conf<*>, is Vec3Conf<*>, is Vec4Conf<*> -> {
                if (conf.widget == null) {
                    conf.widget = Widget.INPUT
                }
            }

            else -> {
                if (conf.value is Number && conf.widget == null) {
                    conf.widget = Widget.INPUT
                }
            }
        }
        // Second pass: each subtype goes to its own editor. The unchecked casts turn the
        // star-projected types into concrete ones so the helpers can write values back. Anything
        // not matched falls through to literal.
        when (conf) {
            is NumberConf<*> -> {
                number(conf as NumberConf<Number>, id)
            }

            is OptionConf<*> -> {
                option(conf as OptionConf<Any>, id)
            }

            is EnumConf<*> -> {
                enum_(conf as EnumConf<Enum<*>>, id)
            }

            is Vec2Conf<*> -> {
                vec2(conf as Vec2Conf<Number>, id)
            }

            is Vec3Conf<*> -> {
                vec3(conf as Vec3Conf<Number>, id)
            }

            is Vec4Conf<*> -> {
                vec4(conf as Vec4Conf<Number>, id)
            }

            is CollectionConf<*> -> {
                collection(conf as CollectionConf<Any?>, id)
            }

            is MultimapConf<*> -> {
                multimap(conf as MultimapConf<Any?>, id)
            }

            else -> literal(conf, id)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun reset(conf: Conf<*>) {
        val id = "##id_${conf.id}"
        // Every row's button shows the same translated text, but the hidden id suffix keeps each
        // button distinct.
        if (ImGui.button("${i18n("ui.mineconf.button.reset")}${id}")) {
            ImGui.openPopup("${id}_reset")
        }
        // The popup id is the row id plus "_reset", so each row opens only its own confirmation.
        if (ImGui.beginPopup("${id}_reset")) {
            ImGui.text(i18n("ui.mineconf.text.reset"))
            if (ImGui.button(i18n("ui.button.confirm"))) {
                (conf as Conf<Any>).value = conf.defaultValue
                ImGui.closeCurrentPopup()
            }
            ImGui.endPopup()
        }
    }
}
