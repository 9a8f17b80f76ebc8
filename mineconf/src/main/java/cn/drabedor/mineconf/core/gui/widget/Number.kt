package cn.drabedor.mineconf.core.gui.widget

import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.conf.NumberConf
import imgui.type.ImDouble
import imgui.type.ImFloat
import imgui.type.ImInt
import imgui.type.ImLong
import imgui.type.ImShort

/**
 * Draws the value through [InputWidget] with this conf's widget, range and step, and writes an
 * accepted edit back, as [literal] does for plain numbers.
 */
@Suppress("UNCHECKED_CAST")
fun NumberConf<*>.number(id: String) {
    val conf = this as Conf<Any>
    val min = range?.min
    val max = range?.max
    when (val value = value) {
        is Long -> ImLong(value).let {
            if (InputWidget.input(id, widget, it, min, max, step)) conf.value = it.get()
        }

        is Int -> ImInt(value).let {
            if (InputWidget.input(id, widget, it, min, max, step)) conf.value = it.get()
        }

        is Short -> ImShort(value).let {
            if (InputWidget.input(id, widget, it, min, max, step)) conf.value = it.get()
        }

        // A Byte is edited in a Short holder, as in literal.
        is Byte -> ImShort(value.toShort()).let {
            if (InputWidget.input(id, widget, it, min, max, step)) conf.value = it.get().toByte()
        }

        is Float -> ImFloat(value).let {
            if (InputWidget.input(id, widget, it, min, max, step)) conf.value = it.get()
        }

        is Double -> ImDouble(value).let {
            if (InputWidget.input(id, widget, it, min, max, step)) conf.value = it.get()
        }
    }
}
