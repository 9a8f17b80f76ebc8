package cn.drabedor.mineconf.core.gui.widget

import cn.drabedor.mineconf.core.conf.MultimapConf
import cn.drabedor.mineconf.core.utility.ImRemember
import cn.drabedor.mineconf.core.utility.i18n
import imgui.ImGui
import imgui.type.ImString

/**
 * Lists each key with its values, each value removed after a click and a confirm. Below, a typed
 * key and value are added through the converter.
 */
@Suppress("UNCHECKED_CAST")
fun MultimapConf<*>.multimap(id: String) {
    val conf = this as MultimapConf<Any?>
    conf.value.forEach { (key, values) ->
        ImGui.textUnformatted(key)
        ImGui.indent()
        values.forEachIndexed { index, element ->
            val ask = valueRow("$id$key$index", this, element as Any, ImGui.getTextLineHeight())
            removePopup("${id}_remove$key$index", ask) { conf.removeValue(key, element) }
        }
        ImGui.unindent()
    }

    // Kept between frames, so that what is typed stays.
    val key = ImRemember.remember("${id}_key") { ImString(300) }.value
    val typed = ImRemember.remember("${id}_value") { ImString(300) }.value
    ImGui.setNextItemWidth(ImGui.getContentRegionAvail().x / 2)
    ImGui.inputText("${id}_key", key)
    ImGui.sameLine()
    ImGui.setNextItemWidth(-Float.MIN_VALUE)
    ImGui.inputText("${id}_value", typed)
    // A value that the converter refuses is left in the input to be corrected.
    if (ImGui.button("${i18n("ui.mineconf.button.add")}${id}_add")) {
        runCatching { converter(typed.get()) }.onSuccess {
            conf.addValue(key.get(), it)
            typed.set("")
        }
    }
}
