/*
 * Draws an ImGui editor for a four-component numeric setting and writes any edit back into the
 * setting's value. When the setting asks for a colour widget, vec4 hands over to color4. color4
 * packs the four components into one RGBA float array for ImGui's colour edit or picker, then
 * converts the result back through fromColor. Otherwise vec4 draws four separate inputs through
 * InputWidget.input in the order X, Y, Z, W, each typed to match the runtime class of that
 * component. Both paths must run inside an ImGui frame, and both report an edit only by assigning
 * a new Vec4 to value.
 */
package cn.drabedor.mineconf.core.gui.widget

import cn.drabedor.mineconf.core.conf.Vec4Conf
import cn.drabedor.mineconf.core.conf.Widget
import cn.drabedor.mineconf.core.type.Vec4

import imgui.ImGui
import imgui.type.ImDouble
import imgui.type.ImFloat
import imgui.type.ImInt
import imgui.type.ImLong
import imgui.type.ImShort

/**
 * Call once per frame for each setting, with an id unique in the current ImGui id scope, since
 * each component widget derives its own id from it. Nothing is returned; the only effect is the
 * assignment to value.
 */
fun Vec4Conf<Number>.vec4(id: String) {
    // COLOR_EDIT and COLOR_PICKER both go to color4, which tells the two apart itself; every other
    // widget kind takes the per-component path below.
    when (this.widget) {
        Widget.COLOR_EDIT,
        Widget.COLOR_PICKER -> {
            color4(id)
        }

        else -> {
            // Each component sits in its own run block so that every block can declare a local
            // named id and value without clashing. The four blocks are identical apart from the
            // component letter, the range and step fields, and which Vec4 slot they replace.
            run {
                // The new id is not yet in scope inside its own initializer, so "X$id" reads the
                // parameter: for id "pos" the four inputs get "Xpos", "Ypos", "Zpos" and "Wpos",
                // keeping their ImGui ids distinct.
                val id = "X$id"
                // The branch follows the runtime class of the stored x, not the declared Number
                // type, so a Vec4 that mixes Int and Float components gets an integer input beside
                // a float input. A component of any Number class not listed here matches no branch
                // and draws no input.
                when (this.value.x) {
                    is Long -> {
                        // ImLong is a mutable box the ImGui input writes into. It is rebuilt from
                        // value every frame, so the shown number comes from the setting rather
                        // than from state kept between frames.
                        val value = ImLong(this.value.x.toLong())
                        // The casts require rangeX's bounds and stepX to hold the same boxed class
                        // as x. A null range or step passes null through, but a Long component
                        // with Int bounds throws ClassCastException here. The write-back runs only
                        // when InputWidget.input returns true.
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeX?.min as Long?,
                                this.rangeX?.max as Long?,
                                this.stepX as Long?
                            )
                        ) {
                            // Only x is replaced; y, z and w are reread from value at this moment,
                            // and a new Vec4 is assigned through the property rather than the old
                            // one being changed.
                            this.value = Vec4(value.get(), this.value.y, this.value.z, this.value.w)
                        }
                    }

                    is Int -> {
                        val value = ImInt(this.value.x.toInt())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeX?.min as Int?,
                                this.rangeX?.max as Int?,
                                this.stepX as Int?
                            )
                        ) {
                            this.value = Vec4(value.get(), this.value.y, this.value.z, this.value.w)
                        }
                    }

                    is Short -> {
                        // Short components use ImShort directly, with rangeX and stepX cast to
                        // Short.
                        val value = ImShort(this.value.x.toShort())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeX?.min as Short?,
                                this.rangeX?.max as Short?,
                                this.stepX as Short?
                            )
                        ) {
                            this.value = Vec4(value.get(), this.value.y, this.value.z, this.value.w)
                        }
                    }

                    is Byte -> {
                        // Byte is widened into an ImShort box, yet the range and step are still
                        // cast to Byte, so a Byte component needs its bounds and step stored as
                        // Byte values.
                        val value = ImShort(this.value.x.toByte().toShort())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeX?.min as Byte?,
                                this.rangeX?.max as Byte?,
                                this.stepX as Byte?
                            )
                        ) {
                            // toByte keeps only the low 8 bits of the edited short: 200 would be
                            // stored as -56 and 300 as 44.
                            this.value = Vec4(value.get().toByte(), this.value.y, this.value.z, this.value.w)
                        }
                    }

                    is Float -> {
                        // Float and Double map to ImFloat and ImDouble, so a Float component is
                        // edited at single precision and never widened to double.
                        val value = ImFloat(this.value.x.toFloat())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeX?.min as Float?,
                                this.rangeX?.max as Float?,
                                this.stepX as Float?
                            )
                        ) {
                            this.value = Vec4(value.get(), this.value.y, this.value.z, this.value.w)
                        }
                    }

                    is Double -> {
                        val value = ImDouble(this.value.x.toDouble())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeX?.min as Double?,
                                this.rangeX?.max as Double?,
                                this.stepX as Double?
                            )
                        ) {
                            this.value = Vec4(value.get(), this.value.y, this.value.z, this.value.w)
                        }
                    }
                }
            }
            // Each write rebuilds from the current value, so a change made to x earlier in this
            // frame is carried into the Vec4 built here. Building from a copy of value taken
            // before the X block would drop that change.
            run {
                // Same prefix scheme, "Y" plus the parameter, so this input never shares an id
                // with the X input.
                val id = "Y$id"
                // The class of y is tested on its own and may differ from x; rangeY and stepY must
                // match y's class, not x's.
                when (this.value.y) {
                    is Long -> {
                        val value = ImLong(this.value.y.toLong())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeY?.min as Long?,
                                this.rangeY?.max as Long?,
                                this.stepY as Long?
                            )
                        ) {
                            // Here the edited number lands in the second slot while x, z and w
                            // come from the current value.
                            this.value = Vec4(this.value.x, value.get(), this.value.z, this.value.w)
                        }
                    }

                    is Int -> {
                        val value = ImInt(this.value.y.toInt())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeY?.min as Int?,
                                this.rangeY?.max as Int?,
                                this.stepY as Int?
                            )
                        ) {
                            this.value = Vec4(this.value.x, value.get(), this.value.z, this.value.w)
                        }
                    }

                    is Short -> {
                        val value = ImShort(this.value.y.toShort())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeY?.min as Short?,
                                this.rangeY?.max as Short?,
                                this.stepY as Short?
                            )
                        ) {
                            this.value = Vec4(this.value.x, value.get(), this.value.z, this.value.w)
                        }
                    }

                    is Byte -> {
                        // The Byte path for y repeats the widening into ImShort and the Byte
                        // casts, now for rangeY and stepY.
                        val value = ImShort(this.value.y.toByte().toShort())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeY?.min as Byte?,
                                this.rangeY?.max as Byte?,
                                this.stepY as Byte?
                            )
                        ) {
                            // Narrowed back with toByte as for x, so a short outside the byte
                            // range wraps the same way.
                            this.value = Vec4(this.value.x, value.get().toByte(), this.value.z, this.value.w)
                        }
                    }

                    is Float -> {
                        val value = ImFloat(this.value.y.toFloat())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeY?.min as Float?,
                                this.rangeY?.max as Float?,
                                this.stepY as Float?
                            )
                        ) {
                            this.value = Vec4(this.value.x, value.get(), this.value.z, this.value.w)
                        }
                    }

                    is Double -> {
                        val value = ImDouble(this.value.y.toDouble())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeY?.min as Double?,
                                this.rangeY?.max as Double?,
                                this.stepY as Double?
                            )
                        ) {
                            this.value = Vec4(this.value.x, value.get(), this.value.z, this.value.w)
                        }
                    }
                }
            }
            // Third block: the id becomes "Z" plus the parameter, and the bounds and step come
            // from rangeZ and stepZ.
            run {
                val id = "Z$id"
                when (this.value.z) {
                    is Long -> {
                        val value = ImLong(this.value.z.toLong())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeZ?.min as Long?,
                                this.rangeZ?.max as Long?,
                                this.stepZ as Long?
                            )
                        ) {
                            // Replaces only the third slot; x and y already include any edit made
                            // above in this frame.
                            this.value = Vec4(this.value.x, this.value.y, value.get(), this.value.w)
                        }
                    }

                    is Int -> {
                        val value = ImInt(this.value.z.toInt())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeZ?.min as Int?,
                                this.rangeZ?.max as Int?,
                                this.stepZ as Int?
                            )
                        ) {
                            this.value = Vec4(this.value.x, this.value.y, value.get(), this.value.w)
                        }
                    }

                    is Short -> {
                        val value = ImShort(this.value.z.toShort())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeZ?.min as Short?,
                                this.rangeZ?.max as Short?,
                                this.stepZ as Short?
                            )
                        ) {
                            this.value = Vec4(this.value.x, this.value.y, value.get(), this.value.w)
                        }
                    }

                    is Byte -> {
                        // A Byte z is widened into ImShort, with rangeZ and stepZ cast to Byte.
                        val value = ImShort(this.value.z.toByte().toShort())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeZ?.min as Byte?,
                                this.rangeZ?.max as Byte?,
                                this.stepZ as Byte?
                            )
                        ) {
                            // Narrowing with toByte keeps the low 8 bits, as in the X and Y
                            // blocks.
                            this.value = Vec4(this.value.x, this.value.y, value.get().toByte(), this.value.w)
                        }
                    }

                    is Float -> {
                        val value = ImFloat(this.value.z.toFloat())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeZ?.min as Float?,
                                this.rangeZ?.max as Float?,
                                this.stepZ as Float?
                            )
                        ) {
                            this.value = Vec4(this.value.x, this.value.y, value.get(), this.value.w)
                        }
                    }

                    is Double -> {
                        val value = ImDouble(this.value.z.toDouble())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeZ?.min as Double?,
                                this.rangeZ?.max as Double?,
                                this.stepZ as Double?
                            )
                        ) {
                            this.value = Vec4(this.value.x, this.value.y, value.get(), this.value.w)
                        }
                    }
                }
            }
            // The W block runs last, so its rebuild carries edits from all three earlier
            // components; its id is "W" plus the parameter.
            run {
                val id = "W$id"
                when (this.value.w) {
                    is Long -> {
                        val value = ImLong(this.value.w.toLong())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeW?.min as Long?,
                                this.rangeW?.max as Long?,
                                this.stepW as Long?
                            )
                        ) {
                            // Replaces only the fourth slot; this is the last write vec4 can make
                            // to value in one frame.
                            this.value = Vec4(this.value.x, this.value.y, this.value.z, value.get())
                        }
                    }

                    is Int -> {
                        val value = ImInt(this.value.w.toInt())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeW?.min as Int?,
                                this.rangeW?.max as Int?,
                                this.stepW as Int?
                            )
                        ) {
                            this.value = Vec4(this.value.x, this.value.y, this.value.z, value.get())
                        }
                    }

                    is Short -> {
                        val value = ImShort(this.value.w.toShort())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeW?.min as Short?,
                                this.rangeW?.max as Short?,
                                this.stepW as Short?
                            )
                        ) {
                            this.value = Vec4(this.value.x, this.value.y, this.value.z, value.get())
                        }
                    }

                    is Byte -> {
                        // A Byte w follows the same ImShort widening, with rangeW and stepW cast
                        // to Byte.
                        val value = ImShort(this.value.w.toByte().toShort())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeW?.min as Byte?,
                                this.rangeW?.max as Byte?,
                                this.stepW as Byte?
                            )
                        ) {
                            // toByte narrows the edited short back into the fourth slot, wrapping
                            // values outside the byte range.
                            this.value = Vec4(this.value.x, this.value.y, this.value.z, value.get().toByte())
                        }
                    }

                    is Float -> {
                        val value = ImFloat(this.value.w.toFloat())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeW?.min as Float?,
                                this.rangeW?.max as Float?,
                                this.stepW as Float?
                            )
                        ) {
                            this.value = Vec4(this.value.x, this.value.y, this.value.z, value.get())
                        }
                    }

                    is Double -> {
                        val value = ImDouble(this.value.w.toDouble())
                        if (InputWidget.input(
                                id,
                                this.widget,
                                value,
                                this.rangeW?.min as Double?,
                                this.rangeW?.max as Double?,
                                this.stepW as Double?
                            )
                        ) {
                            this.value = Vec4(this.value.x, this.value.y, this.value.z, value.get())
                        }
                    }
                }
            }
        }
    }
}

/**
 * Edits the four components as one RGBA colour, with the picker for [Widget.COLOR_PICKER].
 */
fun Vec4Conf<Number>.color4(id: String) {
    // toColor turns each component into the float that ImGui's colour widgets read as red, green,
    // blue and alpha, in that order. The array is rebuilt from value every frame, so ImGui holds
    // no colour state of its own between frames.
    val rgba = floatArrayOf(toColor(value.x), toColor(value.y), toColor(value.z), toColor(value.w))
    // The picker keeps ImGui's width, as it is as tall as it is wide.
    val changed = if (widget == Widget.COLOR_PICKER) {
        // colorPicker4 draws the large picker, edits rgba in place and returns true when the user
        // changed it.
        ImGui.colorPicker4(id, rgba)
    } else {
        // In ImGui a negative item width is measured back from the right edge. -Float.MIN_VALUE is
        // the negative float closest to zero, so the edit field stretches across the full
        // available width with no margin.
        ImGui.setNextItemWidth(-Float.MIN_VALUE)
        // colorEdit4 shows the compact field with a colour swatch; it also writes into rgba and
        // returns true on a change.
        ImGui.colorEdit4(id, rgba)
    }
    // value is replaced only on a change, so an untouched colour is not passed through fromColor
    // and reassigned every frame.
    if (changed) {
        // fromColor receives the old component next to the edited float for the same slot. All
        // four slots are rebuilt together, since one colour edit can move several channels at
        // once.
        value = Vec4(fromColor(value.x, rgba[0]), fromColor(value.y, rgba[1]), fromColor(value.z, rgba[2]), fromColor(value.w, rgba[3]))
    }
}
