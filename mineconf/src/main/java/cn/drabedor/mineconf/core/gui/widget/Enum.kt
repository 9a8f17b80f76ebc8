package cn.drabedor.mineconf.core.gui.widget

import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.conf.EnumConf
import cn.drabedor.mineconf.core.gui.render.displayName
import imgui.ImGui

/**
 * A combo of the enum's constants that previews the current one's display name, as [option]
 * does for options.
 */
fun EnumConf<*>.enum(id: String) {
    ImGui.setNextItemWidth(-Float.MIN_VALUE)

    if (ImGui.beginCombo(id, displayName(value))) {
        for (constant in type.enumConstants) {
            if (valueRow(constant.name, this, constant, ImGui.getTextLineHeight())) {
                @Suppress("UNCHECKED_CAST")
                (this as Conf<Any>).value = constant
            }
        }
        ImGui.endCombo()
    }
}
