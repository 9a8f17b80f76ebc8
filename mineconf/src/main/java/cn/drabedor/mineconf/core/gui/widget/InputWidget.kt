/*
 * Draws a single numeric ImGui control for a mutable value holder and tells the caller whether the
 * edit should be kept. The holder's runtime type picks one of five branches (long, int, short,
 * float, double). Each branch converts min, max and step to that type, and the widget kind then
 * picks the ImGui call. INPUT edits the holder in place through inputScalar. DRAG and SLIDER work
 * on a one-element primitive array that is copied back only on a change. Each call sets the next
 * item width and draws immediately, so it has to run while an ImGui frame and window are being
 * built.
 */
package cn.drabedor.mineconf.core.gui.widget

import cn.drabedor.mineconf.core.conf.Widget
import imgui.ImGui
import imgui.type.ImDouble
import imgui.type.ImFloat
import imgui.type.ImInt
import imgui.type.ImLong
import imgui.type.ImShort

/**
 * Draws one numeric ImGui widget bound to an ImGui value holder. It returns true only when the
 * holder changed and the new value should be kept by the caller.
 */
object InputWidget {

    /**
     * The id is the ImGui label, and a "##" suffix keeps labels unique. The value is typed as
     * Number, but only the five ImGui holder types are handled. A plain Kotlin Int or Double
     * passed here draws nothing and returns false. min, max and step default to null, which suits
     * INPUT with no range; DRAG and SLIDER need both bounds.
     */
    fun input(id: String, widget: Widget?, value: Number, min: Number? = null, max: Number? = null, step: Number? = null): Boolean {
        // Leaves room for the visible label to the right. Text after the first "#" is the hidden
        // ImGui id, so "Speed##s" measures only "Speed".
        ImGui.setNextItemWidth(ImGui.getContentRegionAvail().x - ImGui.calcTextSize(id.substringBefore("#")).x)
        // The branches are checked by runtime type in the order long, int, short, float, double.
        // There is no else branch, so other Number types fall through to the final return.
        when (value) {
            is ImLong -> {
                // Bounds and step are converted to the holder's type. A fractional bound is
                // truncated, so a min of 2.9 becomes 2.
                val min = min?.toLong()
                val max = max?.toLong()

                // A null step picks the inputScalar overload with no step argument below. A step
                // of 2.7 becomes 2 here.
                val step = step?.toLong()
                // A null widget, or any widget other than INPUT, DRAG or SLIDER, throws
                // UnsupportedOperationException.
                return when (widget) {
                    // With a step, ImGui also draws minus and plus buttons that move the value by
                    // that step. The holder is edited directly, so the on-screen text and the
                    // stored value are the same object.
                    Widget.INPUT -> {
                        if (step != null) {
                            if (ImGui.inputScalar(id, value, step)) {
                                val entered = value.get()
                                // The range is enforced only when both bounds are set; a single
                                // bound is ignored. An out-of-range entry is already stored in
                                // value, but false is returned, so a caller that copies value only
                                // on true drops it.
                                if (min != null && max != null && entered !in min..max) {
                                    // With min 0 and max 10, typing 15 makes inputScalar return
                                    // true and entered becomes 15. Because 15 is outside 0..10,
                                    // the method returns false here, while the holder still holds
                                    // 15 on the next frame.
                                    return false
                                }
                                // The holder already holds entered after inputScalar, so this set
                                // writes back the value it just read.
                                value.set(entered)
                                return true;
                            }

                            return false;
                        }

                        // With no step the call is made without one, and the same both-bounds
                        // range rule applies.
                        if (ImGui.inputScalar(id, value)) {
                            val entered = value.get()
                            // If min is greater than max, the Kotlin range is empty. Every change
                            // then fails this check and returns false.
                            if (min != null && max != null && entered !in min..max) {
                                return false
                            }
                            value.set(entered)
                            return true;
                        }
                        return false;
                    }

                    Widget.DRAG -> {
                        // The scalar call works on a one-element array, which is copied back into
                        // value only when the call reports a change.
                        val pData = longArrayOf(value.get())
                        // DRAG and SLIDER need both bounds, and a missing one throws
                        // IllegalArgumentException. Drag speed is fixed at 1 unit per pixel of
                        // mouse movement, and step is not used.
                        if (ImGui.dragScalar(id, pData, 1f, requireNotNull(min), requireNotNull(max))) {
                            // Only a reported change is copied back, so a frame without
                            // interaction leaves the holder as it was.
                            value.set(pData[0]);
                            return true;
                        }

                        return false;
                    }

                    Widget.SLIDER -> {
                        val pData = longArrayOf(value.get())
                        // The slider's ends are min and max. It also ignores step, so any value in
                        // the range can be reached by dragging.
                        if (ImGui.sliderScalar(id, pData, requireNotNull(min), requireNotNull(max))) {
                            value.set(pData[0]);
                            return true;
                        }

                        return false;
                    }

                    else -> throw UnsupportedOperationException("Unsupported widget type: $widget")
                }
            }

            is ImInt -> {
                // Converting a Long bound to Int wraps instead of clamping when it lies outside
                // the Int range.
                val min = min?.toInt()
                // For example, a Long max of 3000000000 becomes a negative Int, which can leave
                // min..max empty so that every INPUT entry is rejected.
                val max = max?.toInt()

                // Step is truncated like the bounds, so 0.9 becomes 0.
                val step = step?.toInt()

                return when (widget) {
                    Widget.INPUT -> {
                        if (step != null) {
                            if (ImGui.inputScalar(id, value, step)) {
                                val entered = value.get()
                                if (min != null && max != null && entered !in min..max) {
                                    return false
                                }
                                value.set(entered)
                                return true;
                            }

                            return false;
                        }

                        if (ImGui.inputScalar(id, value)) {
                            val entered = value.get()
                            if (min != null && max != null && entered !in min..max) {
                                return false
                            }
                            value.set(entered)
                            return true;
                        }
                        return false;
                    }

                    Widget.DRAG -> {
                        val pData = intArrayOf(value.get())
                        // This follows the same copy-back pattern as the long DRAG branch, with an
                        // IntArray. The requireNotNull checks run before dragScalar, so a missing
                        // bound throws before anything is drawn for this item.
                        if (ImGui.dragScalar(id, pData, 1f, requireNotNull(min), requireNotNull(max))) {
                            value.set(pData[0]);
                            return true;
                        }

                        return false;
                    }

                    Widget.SLIDER -> {
                        val pData = intArrayOf(value.get())
                        if (ImGui.sliderScalar(id, pData, requireNotNull(min), requireNotNull(max))) {
                            value.set(pData[0]);
                            return true;
                        }

                        return false;
                    }

                    else -> throw UnsupportedOperationException("Unsupported widget type: $widget")
                }
            }

            is ImShort -> {
                // Converting to Short wraps: a bound of 70000 becomes 4464.
                val min = min?.toShort()
                // A min of -40000 becomes 25536 after wrapping, which can make it larger than max.
                val max = max?.toShort()

                val step = step?.toShort()

                return when (widget) {
                    Widget.INPUT -> {
                        if (step != null) {
                            if (ImGui.inputScalar(id, value, step)) {
                                val entered = value.get()
                                // min..max built from two Shorts is an IntRange, so the entered
                                // Short is compared as an Int.
                                if (min != null && max != null && entered !in min..max) {
                                    return false
                                }
                                value.set(entered)
                                return true;
                            }

                            return false;
                        }

                        if (ImGui.inputScalar(id, value)) {
                            val entered = value.get()
                            if (min != null && max != null && entered !in min..max) {
                                return false
                            }
                            value.set(entered)
                            return true;
                        }
                        return false;
                    }

                    Widget.DRAG -> {
                        val pData = shortArrayOf(value.get())
                        // A ShortArray is used so that the drag stays within short values.
                        if (ImGui.dragScalar(id, pData, 1f, requireNotNull(min), requireNotNull(max))) {
                            value.set(pData[0]);
                            return true;
                        }

                        return false;
                    }

                    Widget.SLIDER -> {
                        val pData = shortArrayOf(value.get())
                        if (ImGui.sliderScalar(id, pData, requireNotNull(min), requireNotNull(max))) {
                            value.set(pData[0]);
                            return true;
                        }

                        return false;
                    }

                    else -> throw UnsupportedOperationException("Unsupported widget type: $widget")
                }
            }

            is ImFloat -> {
                val min = min?.toFloat()
                // Converting a Double bound to Float rounds it to the nearest float, so 0.1 is
                // stored as a value only close to 0.1.
                val max = max?.toFloat()

                val step = step?.toFloat()
                return when (widget) {
                    Widget.INPUT -> {
                        if (step != null) {
                            if (ImGui.inputScalar(id, value, step)) {
                                val entered = value.get()
                                // An entered NaN is not in any float range. With both bounds set
                                // it is rejected and false is returned, but with a bound missing
                                // it is accepted.
                                if (min != null && max != null && entered !in min..max) {
                                    return false
                                }
                                value.set(entered)
                                return true;
                            }

                            return false;
                        }

                        if (ImGui.inputScalar(id, value)) {
                            val entered = value.get()
                            if (min != null && max != null && entered !in min..max) {
                                return false
                            }
                            value.set(entered)
                            return true;
                        }
                        return false;
                    }

                    Widget.DRAG -> {
                        val pData = floatArrayOf(value.get())
                        // Because the speed is fixed at 1, a range of 0 to 1 is crossed by about
                        // one pixel of mouse movement, so small fractional values are hard to hit
                        // by dragging.
                        if (ImGui.dragScalar(id, pData, 1f, requireNotNull(min), requireNotNull(max))) {
                            value.set(pData[0]);
                            return true;
                        }

                        return false;
                    }

                    Widget.SLIDER -> {
                        val pData = floatArrayOf(value.get())
                        // The slider maps its width onto min..max, so it gives finer control over
                        // a narrow float range than DRAG does.
                        if (ImGui.sliderScalar(id, pData, requireNotNull(min), requireNotNull(max))) {
                            value.set(pData[0]);
                            return true;
                        }

                        return false;
                    }

                    else -> throw UnsupportedOperationException("Unsupported widget type: $widget")
                }
            }

            is ImDouble -> {
                val min = min?.toDouble()
                // Long bounds above 2^53 lose precision here; 9007199254740993 becomes
                // 9007199254740992.
                val max = max?.toDouble()

                val step = step?.toDouble()

                return when (widget) {
                    Widget.INPUT -> {
                        if (step != null) {
                            if (ImGui.inputScalar(id, value, step)) {
                                val entered = value.get()
                                // The range check includes both ends, so an entry equal to min or
                                // max is accepted.
                                if (min != null && max != null && entered !in min..max) {
                                    return false
                                }
                                value.set(entered)
                                return true;
                            }

                            return false;
                        }

                        if (ImGui.inputScalar(id, value)) {
                            val entered = value.get()
                            if (min != null && max != null && entered !in min..max) {
                                return false
                            }
                            value.set(entered)
                            return true;
                        }
                        return false;
                    }

                    Widget.DRAG -> {
                        val pData = doubleArrayOf(value.get())
                        if (ImGui.dragScalar(id, pData, 1f, requireNotNull(min), requireNotNull(max))) {
                            // The value is written back from the array as a double with no
                            // rounding, unlike the float branch.
                            value.set(pData[0]);
                            return true;
                        }

                        return false;
                    }

                    Widget.SLIDER -> {
                        val pData = doubleArrayOf(value.get())
                        // A value outside min..max that came from an earlier INPUT edit is written
                        // back here only if the slider reports a change.
                        if (ImGui.sliderScalar(id, pData, requireNotNull(min), requireNotNull(max))) {
                            value.set(pData[0]);
                            return true;
                        }

                        return false;
                    }

                    else -> throw UnsupportedOperationException("Unsupported widget type: $widget")
                }
            }
        }
        // Reached only when value is none of the five holder types. Nothing is drawn and false is
        // returned.
        return false;
    }
}
