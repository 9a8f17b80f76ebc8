package cn.drabedor.mineconf.core.gui.widget

import cn.drabedor.mineconf.core.conf.CollectionConf
import cn.drabedor.mineconf.core.gui.render.matchesSearch
import cn.drabedor.mineconf.core.utility.ImRemember
import cn.drabedor.mineconf.core.utility.i18n
import imgui.ImGui
import imgui.type.ImString

/**
 * Lists the values, each removed after a click and a confirm. Below, the typed text is added
 * through the converter, or, with options, searches the options not chosen yet, and a click on one
 * adds it.
 */
@Suppress("UNCHECKED_CAST")
fun CollectionConf<*>.collection(id: String) {
    val conf = this as CollectionConf<Any?>
    conf.value.forEachIndexed { index, element ->
        val ask = valueRow("$id$index", this, element as Any, ImGui.getTextLineHeight())
        removePopup("${id}_remove$index", ask) { conf.value -= element }
    }

    // Kept between frames, so that what is typed stays.
    val typed = ImRemember.remember(id) { ImString(300) }.value
    ImGui.setNextItemWidth(-Float.MIN_VALUE)
    ImGui.inputText("${id}_add", typed)
    val options = conf.options
    if (options == null) {
        // Text that the converter refuses is left in the input to be corrected.
        if (ImGui.button("${i18n("ui.mineconf.button.add")}${id}_add")) {
            runCatching { converter(typed.get()) }.onSuccess {
                conf.value += it
                typed.set("")
            }
        }
    } else {
        options.filter { it !in conf.value && matchesSearch(it as Any, typed.get()) }.forEach {
            if (valueRow("${id}_option$it", this, it as Any, ImGui.getTextLineHeight())) {
                conf.value += it
            }
        }
    }
}
