/*
 * Renders a two-component numeric config value as two ImGui inputs, x first and then y, and writes
 * any edit back by replacing the whole Vec2. For each axis, the runtime type of the stored number
 * picks a holder (ImLong, ImInt, ImShort, ImFloat or ImDouble). The holder is seeded from the
 * current value and passed to InputWidget.input with that axis's optional bounds and step, then
 * read back when the call returns true. Because the x pass runs first, the y pass reads the
 * already updated value and keeps the new x. A component of any other Number type draws no input
 * for that axis.
 */
package cn.drabedor.mineconf.core.gui.widget

import cn.drabedor.mineconf.core.conf.Range
import cn.drabedor.mineconf.core.conf.Vec2Conf
import cn.drabedor.mineconf.core.type.Vec2
import imgui.type.ImDouble
import imgui.type.ImFloat
import imgui.type.ImInt
import imgui.type.ImLong
import imgui.type.ImShort

/**
 * Draws one input per component; supported [Number] types are Byte, Short, Int, Long, Float and Double.
 *
 * @param id suffix of the widget ids, prefixed with "X" and "Y"
 *
 */
fun Vec2Conf<Number>.vec2(id: String) {
    // Prefixing the caller's id keeps the two inputs' ids distinct, so id "pos" yields "Xpos" here
    // and "Ypos" below.
    val idX = "X$id"

    // The branch is chosen by the stored number's runtime type, not by the generic parameter. A
    // component that matches none of these types falls through with nothing drawn.
    if (value.x is Long) {
        // A fresh holder is built from the current value on every call, so the shown number always
        // comes from the config, not from an earlier frame's holder.
        ImLong(value.x.toLong()).let {
            // With no range or step set, the safe call gives null and the cast to a nullable type
            // keeps it null, so the input receives no bound or step.
            if (InputWidget.input(
                    idX,
                    widget,
                    it,
                    rangeX?.min as Long?,
                    rangeX?.max as Long?,
                    stepX as Long?
                )
            ) {
                // Only x is replaced, and y is carried over unchanged from the current value.
                value = Vec2<Number>(it.get(), value.y)
            }
        }

    } else if (value.x is Int) {
        ImInt(value.x.toInt()).let {
            if (InputWidget.input(
                    idX,
                    widget,
                    it,
                    rangeX?.min as Int?,
                    rangeX?.max as Int?,
                    stepX as Int?
                )
            ) {
                value = Vec2<Number>(it.get(), value.y)
            }
        }
    } else if (value.x is Short) {
        ImShort(value.x.toShort()).let {
            if (InputWidget.input(
                    idX,
                    widget,
                    it,
                    rangeX?.min as Short?,
                    rangeX?.max as Short?,
                    stepX as Short?
                )
            ) {
                value = Vec2<Number>(it.get(), value.y)
            }
        }
    } else if (value.x is Byte) {
        // bytes are edited through a short holder
        ImShort(value.x.toByte().toShort()).let {
            // The bounds and step are passed as Byte even though the holder is a short.
            if (InputWidget.input(
                    idX,
                    widget,
                    it,
                    rangeX?.min as Byte?,
                    rangeX?.max as Byte?,
                    stepX as Byte?
                )
            ) {
                // toByte keeps only the low eight bits of the held short, so a held 300 would be
                // stored as 44.
                value = Vec2<Number>(it.get().toByte(), value.y)
            }
        }
    } else if (value.x is Float) {
        ImFloat(value.x.toFloat()).let {
            if (InputWidget.input(
                    idX,
                    widget,
                    it,
                    rangeX?.min as Float?,
                    rangeX?.max as Float?,
                    stepX as Float?
                )
            ) {
                value = Vec2<Number>(it.get(), value.y)
            }
        }
    } else if (value.x is Double) {
        ImDouble(value.x.toDouble()).let {
            if (InputWidget.input(
                    idX,
                    widget,
                    it,
                    rangeX?.min as Double?,
                    rangeX?.max as Double?,
                    stepX as Double?
                )
            ) {
                value = Vec2<Number>(it.get(), value.y)
            }
        }
    }

    // Everything from here reads value after the x pass, which may already hold a new x.
    val idY = "Y$id"

    // The y type is checked on its own, so x and y may be of different numeric types.
    if (value.y is Long) {
        ImLong(value.y.toLong()).let {
            if (InputWidget.input(
                    idY,
                    widget,
                    it,
                    rangeY?.min as Long?,
                    rangeY?.max as Long?,
                    stepY as Long?
                )
            ) {
                // value.x here is the possibly just-edited x, so an edit to x in this same call is
                // not lost.
                value = Vec2<Number>(value.x, it.get())
            }
        }

    } else if (value.y is Int) {
        ImInt(value.y.toInt()).let {
            if (InputWidget.input(
                    idY,
                    widget,
                    it,
                    rangeY?.min as Int?,
                    rangeY?.max as Int?,
                    stepY as Int?
                )
            ) {
                value = Vec2<Number>(value.x, it.get())
            }
        }
    } else if (value.y is Short) {
        ImShort(value.y.toShort()).let {
            if (InputWidget.input(
                    idY,
                    widget,
                    it,
                    rangeY?.min as Short?,
                    rangeY?.max as Short?,
                    stepY as Short?
                )
            ) {
                value = Vec2<Number>(value.x, it.get())
            }
        }
    } else if (value.y is Byte) {
        ImShort(value.y.toByte().toShort()).let {
            if (InputWidget.input(
                    idY,
                    widget,
                    it,
                    rangeY?.min as Byte?,
                    rangeY?.max as Byte?,
                    stepY as Byte?
                )
            ) {
                // Same narrowing as the x byte case: the short result is cut to a byte before
                // storing.
                value = Vec2<Number>(value.x, it.get().toByte())
            }
        }
    } else if (value.y is Float) {
        ImFloat(value.y.toFloat()).let {
            if (InputWidget.input(
                    idY,
                    widget,
                    it,
                    rangeY?.min as Float?,
                    rangeY?.max as Float?,
                    stepY as Float?
                )
            ) {
                value = Vec2<Number>(value.x, it.get())
            }
        }
    } else if (value.y is Double) {
        ImDouble(value.y.toDouble()).let {
            if (InputWidget.input(
                    idY,
                    widget,
                    it,
                    rangeY?.min as Double?,
                    rangeY?.max as Double?,
                    stepY as Double?
                )
            ) {
                value = Vec2<Number>(value.x, it.get())
            }
        }
    }
}
