/*
 * Draws one ImGui control for a Conf's current value, chosen by the value's runtime type, and
 * writes the edited value back into the Conf when the control reports a change. Numbers are copied
 * into an ImGui holder of the matching type and passed to InputWidget.input with the resolved
 * widget. Strings get a text field and booleans a radio button or checkbox. Values of any other
 * type draw nothing.
 */
package cn.drabedor.mineconf.core.gui.widget

import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.conf.Widget
import imgui.ImGui
import imgui.type.ImDouble
import imgui.type.ImFloat
import imgui.type.ImInt
import imgui.type.ImLong
import imgui.type.ImShort
import imgui.type.ImString

fun Conf<*>.literal(id: String) {
    // A widget set on the Conf wins; otherwise numbers default to INPUT, booleans to CHECKBOX, and
    // any other type keeps null.
    var widget = this.widget
    if (widget == null) {
        when (value) {
            is Number -> {
                widget = Widget.INPUT
            }

            is Boolean -> {
                widget = Widget.CHECKBOX
            }
        }
    }
    // A negative width makes ImGui stretch the item to the right edge of the available region, and
    // this tiny negative leaves no gap.
    ImGui.setNextItemWidth(-Float.MIN_VALUE)
    when (value) {
        is Long -> {
            val imLong = ImLong((value as Number).toLong())
            if (InputWidget.input(id, widget, imLong)) {
                (this as Conf<Any>).value = imLong.get()
            }
        }

        is Int -> {
            val imInt = ImInt((value as Number).toInt())
            if (InputWidget.input(id, widget, imInt)) {
                (this as Conf<Any>).value = imInt.get()
            }
        }

        is Short -> {
            val imShort = ImShort((value as Number).toShort())
            if (InputWidget.input(id, widget, imShort)) {
                (this as Conf<Any>).value = imShort.get()
            }
        }

        is Byte -> {
            // No byte holder is used, so the byte is edited as a short and narrowed on write,
            // which keeps only its low 8 bits: an entry of 200 is stored as -56.
            val imShort = ImShort((value as Number).toByte().toShort())
            if (InputWidget.input(id, widget, imShort)) {
                (this as Conf<Any>).value = imShort.get().toByte()
            }
        }

        is Float -> {
            val imFloat = ImFloat((value as Number).toFloat())
            if (InputWidget.input(id, widget, imFloat)) {
                (this as Conf<Any>).value = imFloat.get()
            }
        }

        is Double -> {
            val imDouble = ImDouble((value as Number).toDouble())
            if (InputWidget.input(id, widget, imDouble)) {
                (this as Conf<Any>).value = imDouble.get()
            }
        }

        is String -> {
            // The text buffer gets a capacity of 300, so the field cannot grow past it.
            val imString = ImString(value as String, 300)

            if (ImGui.inputText(id, imString)) {
                (this as Conf<Any>).value = imString.get()
            }
        }

        is Boolean -> {
            // Both controls take the value by copy and report only a click, so the Conf is toggled
            // here; a widget other than these two throws.
            when (widget) {
                Widget.RADIO -> {
                    if (ImGui.radioButton(id, value as Boolean)) {
                        (this as Conf<Any>).value = !(value as Boolean)
                    }
                }

                Widget.CHECKBOX -> {
                    if (ImGui.checkbox(id, value as Boolean)) {
                        (this as Conf<Any>).value = !(value as Boolean)
                    }
                }

                else -> throw UnsupportedOperationException("Unsupported widget type: $widget")
            }
        }
    }


}
