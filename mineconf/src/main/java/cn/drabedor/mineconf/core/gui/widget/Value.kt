/*
 * ImGui helpers for config rows. valueRow draws a selectable of the given height, overlays the
 * value drawn by drawValue or as plain text, and returns whether the row was clicked. removePopup
 * shows a confirm-to-remove popup.
 */
package cn.drabedor.mineconf.core.gui.widget

import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.gui.render.drawValue
import cn.drabedor.mineconf.core.utility.i18n
import imgui.ImGui
import imgui.ImVec2

fun valueRow(
    id: String,
    conf: Conf<*>,
    value: Any,
    height: Float,
    selected: Boolean = false,
    popup: (() -> Unit)? = null
): Boolean {
    // The "##" prefix hides the label, so only the overlaid content is visible.
    val rowId = "##$id"
    val clicked = ImGui.selectable(rowId, selected, 0, ImVec2(0F, height))
    // Read straight after the selectable so the position belongs to this row.
    val min = ImGui.getItemRectMin()

    if (popup != null && ImGui.beginPopupContextItem(rowId)) {
        popup()
        ImGui.endPopup()
    }

    val textHeight = ImGui.getTextLineHeight()
    // Draw the content vertically centered over the selectable row
    ImGui.setCursorScreenPos(min.x + ImGui.getStyle().framePadding.x, min.y + (height - textHeight) * 0.5F)
    val text = value.toString()
    // Falls back to plain text when no extension draws the value. A conf without an owner uses no
    // extensions.
    if (!drawValue(conf.owner?.extensions ?: emptyList(), conf, value, height)) {
        ImGui.textUnformatted(text)
    }
    return clicked
}

fun removePopup(id: String, ask: Boolean, remove: () -> Unit): Boolean {
    if (ask) {
        ImGui.openPopup(id)
    }

    if (ImGui.beginPopup(id)) {
        ImGui.text(i18n("ui.mineconf.text.remove"))
        if (ImGui.button(i18n("ui.button.confirm"))) {
            remove()
            ImGui.closeCurrentPopup()
        }
        ImGui.endPopup()
    }

    // True until the popup is confirmed or dismissed.
    return ImGui.isPopupOpen(id)
}
