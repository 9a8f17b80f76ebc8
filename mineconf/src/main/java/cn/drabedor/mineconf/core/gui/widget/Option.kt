/*
 * Renders an OptionConf as a combo box that previews the current value's display name. Each option
 * is drawn with valueRow, and clicking one makes it the value.
 */
package cn.drabedor.mineconf.core.gui.widget

import cn.drabedor.mineconf.core.conf.OptionConf
import cn.drabedor.mineconf.core.gui.render.displayName
import imgui.ImGui

fun OptionConf<*>.option(id: String) {
    // A negative minimal width stretches the combo to the available width
    ImGui.setNextItemWidth(-Float.MIN_VALUE)

    if (ImGui.beginCombo(id, displayName(value))) {
        for (option in options) {
            if (valueRow(option.toString(), this, option, ImGui.getTextLineHeight())) {
                // The star projection hides the element type, but each option comes from this
                // conf's own options, so assigning it back fits.
                @Suppress("UNCHECKED_CAST")
                (this as OptionConf<Any>).value = option
            }
        }
        ImGui.endCombo()
    }
}
