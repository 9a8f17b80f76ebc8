/*
 * Draws an ImGui editor for a three-component numeric config value and writes the user's edits
 * back into the conf. vec3 either passes the two colour widgets to color3 or draws one
 * InputWidget.input field per component, picking the ImGui holder type from that component's
 * runtime number type. A changed field is stored by assigning a new Vec3 in which only that
 * component differs, so the conf only ever sees whole replacements of value. color3 maps all three
 * components into ImGui's 0..1 float colour. When ImGui reports a change, it maps each one back to
 * its own number type through toColor and fromColor.
 */
package cn.drabedor.mineconf.core.gui.widget

import cn.drabedor.mineconf.core.conf.Vec3Conf
import cn.drabedor.mineconf.core.conf.Widget
import cn.drabedor.mineconf.core.type.Vec3

import imgui.ImGui
import imgui.type.ImDouble
import imgui.type.ImFloat
import imgui.type.ImInt
import imgui.type.ImLong
import imgui.type.ImShort
import kotlin.math.roundToInt
import kotlin.math.roundToLong

/**
 * Treats each component on its own, so a Vec3 with an Int x and a Double z gets an int field and a
 * double field. Each axis's range bounds and step are cast to the component's boxed type, so they
 * must be null or of exactly that type. An Int range on a Long component, for example, throws
 * ClassCastException while drawing.
 */
fun Vec3Conf<Number>.vec3(id: String) {
    // Only the two colour widgets are handled here; every other widget value is passed through to
    // InputWidget.input for each component.
    when (widget) {
        Widget.COLOR_EDIT -> color3(id)
        // Both colour widgets go to color3, which picks between the edit row and the full picker
        // itself.
        Widget.COLOR_PICKER -> color3(id)
        else -> run {
            // Dispatches on the runtime type of x; a Number outside these six types matches no
            // branch, so that component gets no field at all.
            when (value.x) {
                is Long -> {
                    // The holder is seeded from the current value, and its number is read back
                    // only when InputWidget.input returns true. The "X" prefix on the label keeps
                    // the three fields for one id apart.
                    val imLong = ImLong(value.x.toLong())
                    if (InputWidget.input(
                            "X${id}",
                            widget,
                            imLong,
                            rangeX?.min as Long?,
                            rangeX?.max as Long?,
                            stepX as Long?
                        )
                    ) {
                        // Rebuilds the vector around the edited x, taking y and z from the current
                        // value.
                        value = Vec3(imLong.get(), value.y, value.z)
                    }
                }

                is Int -> {
                    val imInt = ImInt(value.x.toInt())
                    if (InputWidget.input(
                            "X${id}",
                            widget,
                            imInt,
                            rangeX?.min as Int?,
                            rangeX?.max as Int?,
                            stepX as Int?
                        )
                    ) {
                        value = Vec3(imInt.get(), value.y, value.z)
                    }
                }

                is Short -> {
                    val imShort = ImShort(value.x.toShort())
                    if (InputWidget.input(
                            "X${id}",
                            widget,
                            imShort,
                            rangeX?.min as Short?,
                            rangeX?.max as Short?,
                            stepX as Short?
                        )
                    ) {
                        value = Vec3(imShort.get(), value.y, value.z)
                    }
                }

                is Byte -> {
                    // Byte components are carried in an ImShort, but the range and step are still
                    // cast to Byte, so they must be stored as Byte.
                    val imShort = ImShort(value.x.toByte().toShort())
                    if (InputWidget.input(
                            "X${id}",
                            widget,
                            imShort,
                            rangeX?.min as Byte?,
                            rangeX?.max as Byte?,
                            stepX as Byte?
                        )
                    ) {
                        // toByte keeps only the low 8 bits, so a typed 300 is stored as 44 and
                        // -129 as 127.
                        value = Vec3(imShort.get().toByte(), value.y, value.z)
                    }
                }

                is Float -> {
                    // Float and Double fields get their own holder types, so fractional values are
                    // not rounded through an integer field.
                    val imFloat = ImFloat(value.x.toFloat())
                    if (InputWidget.input(
                            "X${id}",
                            widget,
                            imFloat,
                            rangeX?.min as Float?,
                            rangeX?.max as Float?,
                            stepX as Float?
                        )
                    ) {
                        value = Vec3(imFloat.get(), value.y, value.z)
                    }
                }

                is Double -> {
                    val imDouble = ImDouble(value.x.toDouble())
                    if (InputWidget.input(
                            "X${id}",
                            widget,
                            imDouble,
                            rangeX?.min as Double?,
                            rangeX?.max as Double?,
                            stepX as Double?
                        )
                    ) {
                        value = Vec3(imDouble.get(), value.y, value.z)
                    }
                }
            }

            // Runs after the X block has possibly reassigned value, so the rebuilds below read the
            // new x and keep an X edit made in this same call.
            when (value.y) {
                is Long -> {
                    // The "Y" prefix gives this field a label distinct from the X and Z fields of
                    // the same id.
                    val imLong = ImLong(value.y.toLong())
                    if (InputWidget.input(
                            "Y${id}",
                            widget,
                            imLong,
                            rangeY?.min as Long?,
                            rangeY?.max as Long?,
                            stepY as Long?
                        )
                    ) {
                        // Only y is replaced; x comes from value as updated above, not from the
                        // value at entry.
                        value = Vec3(value.x, imLong.get(), value.z)
                    }
                }

                is Int -> {
                    val imInt = ImInt(value.y.toInt())
                    if (InputWidget.input(
                            "Y${id}",
                            widget,
                            imInt,
                            rangeY?.min as Int?,
                            rangeY?.max as Int?,
                            stepY as Int?
                        )
                    ) {
                        value = Vec3(value.x, imInt.get(), value.z)
                    }
                }

                is Short -> {
                    val imShort = ImShort(value.y.toShort())
                    if (InputWidget.input(
                            "Y${id}",
                            widget,
                            imShort,
                            rangeY?.min as Short?,
                            rangeY?.max as Short?,
                            stepY as Short?
                        )
                    ) {
                        value = Vec3(value.x, imShort.get(), value.z)
                    }
                }

                is Byte -> {
                    // Same Byte handling as for x: edited in an ImShort and narrowed back with
                    // toByte.
                    val imShort = ImShort(value.y.toByte().toShort())
                    if (InputWidget.input(
                            "Y${id}",
                            widget,
                            imShort,
                            rangeY?.min as Byte?,
                            rangeY?.max as Byte?,
                            stepY as Byte?
                        )
                    ) {
                        // As with x, the low 8 bits are kept, so 256 becomes 0.
                        value = Vec3(value.x, imShort.get().toByte(), value.z)
                    }
                }

                is Float -> {
                    val imFloat = ImFloat(value.y.toFloat())
                    if (InputWidget.input(
                            "Y${id}",
                            widget,
                            imFloat,
                            rangeY?.min as Float?,
                            rangeY?.max as Float?,
                            stepY as Float?
                        )
                    ) {
                        value = Vec3(value.x, imFloat.get(), value.z)
                    }
                }

                is Double -> {
                    val imDouble = ImDouble(value.y.toDouble())
                    if (InputWidget.input(
                            "Y${id}",
                            widget,
                            imDouble,
                            rangeY?.min as Double?,
                            rangeY?.max as Double?,
                            stepY as Double?
                        )
                    ) {
                        value = Vec3(value.x, imDouble.get(), value.z)
                    }
                }
            }

            // Reads value after both earlier blocks, so X and Y edits from this call survive the Z
            // rebuild.
            when (value.z) {
                is Long -> {
                    // The "Z" prefix completes the three distinct labels built from the one id.
                    val imLong = ImLong(value.z.toLong())
                    if (InputWidget.input(
                            "Z${id}",
                            widget,
                            imLong,
                            rangeZ?.min as Long?,
                            rangeZ?.max as Long?,
                            stepZ as Long?
                        )
                    ) {
                        // Both x and y come from the current value, which may already hold edits
                        // from this call.
                        value = Vec3(value.x, value.y, imLong.get())
                    }
                }

                is Int -> {
                    val imInt = ImInt(value.z.toInt())
                    if (InputWidget.input(
                            "Z${id}",
                            widget,
                            imInt,
                            rangeZ?.min as Int?,
                            rangeZ?.max as Int?,
                            stepZ as Int?
                        )
                    ) {
                        value = Vec3(value.x, value.y, imInt.get())
                    }
                }

                is Short -> {
                    val imShort = ImShort(value.z.toShort())
                    if (InputWidget.input(
                            "Z${id}",
                            widget,
                            imShort,
                            rangeZ?.min as Short?,
                            rangeZ?.max as Short?,
                            stepZ as Short?
                        )
                    ) {
                        value = Vec3(value.x, value.y, imShort.get())
                    }
                }

                is Byte -> {
                    // Byte z follows the same ImShort route, with range and step cast to Byte.
                    val imShort = ImShort(value.z.toByte().toShort())
                    if (InputWidget.input(
                            "Z${id}",
                            widget,
                            imShort,
                            rangeZ?.min as Byte?,
                            rangeZ?.max as Byte?,
                            stepZ as Byte?
                        )
                    ) {
                        // Narrowing works as for x and y: 300 is stored as 44.
                        value = Vec3(value.x, value.y, imShort.get().toByte())
                    }
                }

                is Float -> {
                    val imFloat = ImFloat(value.z.toFloat())
                    if (InputWidget.input(
                            "Z${id}",
                            widget,
                            imFloat,
                            rangeZ?.min as Float?,
                            rangeZ?.max as Float?,
                            stepZ as Float?
                        )
                    ) {
                        value = Vec3(value.x, value.y, imFloat.get())
                    }
                }

                is Double -> {
                    val imDouble = ImDouble(value.z.toDouble())
                    if (InputWidget.input(
                            "Z${id}",
                            widget,
                            imDouble,
                            rangeZ?.min as Double?,
                            rangeZ?.max as Double?,
                            stepZ as Double?
                        )
                    ) {
                        value = Vec3(value.x, value.y, imDouble.get())
                    }
                }
            }
        }
    }
}

/**
 * Edits the three components as one RGB colour, with the picker for [Widget.COLOR_PICKER].
 */
fun Vec3Conf<Number>.color3(id: String) {
    // toColor passes Float and Double through unchanged and divides every other type by 255. An
    // Int 51 becomes 0.2, and a Double 0.5 stays 0.5, so float-typed components are expected to
    // already lie in 0..1.
    val rgb = floatArrayOf(toColor(value.x), toColor(value.y), toColor(value.z))
    // The picker keeps ImGui's width, as it is as tall as it is wide.
    val changed = if (widget == Widget.COLOR_PICKER) {
        // colorPicker3 edits rgb in place and returns true when the user changed the colour.
        ImGui.colorPicker3(id, rgb)
    } else {
        // A width of -Float.MIN_VALUE, the negative value closest to zero, makes ImGui stretch the
        // item to the right edge of the available space, so the edit row fills the column.
        ImGui.setNextItemWidth(-Float.MIN_VALUE)
        // colorEdit3 also writes into rgb in place, so both branches leave the new colour in the
        // same array.
        ImGui.colorEdit3(id, rgb)
    }
    // On frames without a change, value is not reassigned, so the conf keeps its existing Vec3
    // object.
    if (changed) {
        // fromColor uses each old component only to choose the result type. An Int maps 0.2 back
        // to 0.2 * 255 = 51.0, rounded to 51. Rounding rather than truncating brings back the
        // original whole number after the divide-and-multiply round trip. Long uses roundToLong,
        // Double widens the float, and a Float component, like any type not listed, is stored as
        // the raw float.
        value = Vec3(fromColor(value.x, rgb[0]), fromColor(value.y, rgb[1]), fromColor(value.z, rgb[2]))
    }
}

/**
 * A colour component in ImGui's 0..1; whole-number components count 0..255.
 */
internal fun toColor(component: Number): Float =
    if (component is Float || component is Double) component.toFloat() else component.toFloat() / 255

/**
 * The edited colour component back in the type of [component].
 */
internal fun fromColor(component: Number, color: Float): Number = when (component) {
    is Double -> color.toDouble()
    is Long -> (color * 255).roundToLong()
    is Int -> (color * 255).roundToInt()
    is Short -> (color * 255).roundToInt().toShort()
    is Byte -> (color * 255).roundToInt().toByte()
    else -> color
}
