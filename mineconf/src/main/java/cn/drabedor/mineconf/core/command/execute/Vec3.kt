/*
 * Builds the Brigadier subcommand that sets a three-component vector setting in one command. Under
 * the given literal it nests x, then y, then z arguments, and only the z node executes. The
 * argument type and its bounds are picked once, when the tree is built, from the runtime class of
 * the current x and from rangeX, rangeY and rangeZ. Short and Byte reuse integer arguments with
 * narrowed limits. On execution the three parsed values replace the value as a new Vec3, and a
 * green localized success message goes back to the source.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.command.argument
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.conf.Vec3Conf
import cn.drabedor.mineconf.core.type.Vec3
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text

import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * Registers `x y z` arguments matching the number type of [Vec3Conf.value] and sets the value on execution.
 */
@Suppress("DuplicatedCode", "UNCHECKED_CAST")
fun Vec3Conf<*>.vec3(id: LiteralArgumentBuilder<CommonSource>) {
    // Only the runtime type of x picks the branch; y and z are assumed to share it. If x is none
    // of these types, no arguments are added and the literal gets no x y z form.
    when (value.x) {
        is Long -> id.then(
            argument(
                "x",
                if (rangeX != null) LongArgumentType.longArg(
                    rangeX!!.min.toLong(),
                    rangeX!!.max.toLong()
                ) else LongArgumentType.longArg()
            ).then(
                argument(
                    "y",
                    if (rangeY != null) LongArgumentType.longArg(
                        rangeY!!.min.toLong(),
                        rangeY!!.max.toLong()
                    ) else LongArgumentType.longArg()
                ).then(
                    argument(
                        "z",
                        if (rangeZ != null) LongArgumentType.longArg(
                            rangeZ!!.min.toLong(),
                            rangeZ!!.max.toLong()
                        ) else LongArgumentType.longArg()
                    ).executes {
                        // Brigadier checks the bounds while parsing, so a value outside the range
                        // fails before this block runs and the setting stays unchanged.
                        val x = LongArgumentType.getLong(it, "x")
                        // Each getter must use the same name as its argument node above, because
                        // Brigadier throws when asked for an argument name that was never parsed.
                        val y = LongArgumentType.getLong(it, "y")
                        // The receiver is star-projected and cannot be assigned directly, so the
                        // next line casts it to Vec3Conf<Number>. The cast is unchecked, so only
                        // this branch decides that the stored elements are Long.
                        val z = LongArgumentType.getLong(it, "z")
                        (this as Vec3Conf<Number>).value = Vec3(x, y, z)
                        // Feedback comes after the assignment, so if the setter throws, no success
                        // message is sent.
                        it.source.sendFeedback(
                            i18n("command.set.success").text().style {
                                // Only the color is set in the style block. The text comes from
                                // the same key in every branch, so the message does not show which
                                // numeric type was parsed.
                                color = Color.GREEN
                            }
                        )
                        // Brigadier reads the returned int as the command result; 1 marks one
                        // successful set.
                        1
                    }
                )
            )
        )

        is Int -> id.then(
            argument(
                "x",
                if (rangeX != null) IntegerArgumentType.integer(
                    rangeX!!.min.toInt(),
                    rangeX!!.max.toInt()
                ) else IntegerArgumentType.integer()
            ).then(
                argument(
                    "y",
                    if (rangeY != null) IntegerArgumentType.integer(
                        rangeY!!.min.toInt(),
                        rangeY!!.max.toInt()
                    ) else IntegerArgumentType.integer()
                ).then(
                    argument(
                        "z",
                        if (rangeZ != null) IntegerArgumentType.integer(
                            rangeZ!!.min.toInt(),
                            rangeZ!!.max.toInt()
                        ) else IntegerArgumentType.integer()
                    ).executes {
                        // The range bounds above go through toInt(), which drops any fraction, so
                        // a bound of 2.7 becomes 2.
                        val x = IntegerArgumentType.getInteger(it, "x")
                        // With a null range, integer() spans Int.MIN_VALUE to Int.MAX_VALUE. The
                        // three ranges are independent, so x can be limited while y and z are not.
                        val y = IntegerArgumentType.getInteger(it, "y")
                        // z is the executing node, so by the time this runs Brigadier has already
                        // parsed x and y, and all three names resolve.
                        val z = IntegerArgumentType.getInteger(it, "z")
                        (this as Vec3Conf<Number>).value = Vec3(x, y, z)
                        // This is reached only after all three values were parsed within their
                        // bounds and the assignment returned.
                        it.source.sendFeedback(
                            i18n("command.set.success").text().style {
                                color = Color.GREEN
                            }
                        )
                        // This branch returns the same result as the others, so callers cannot
                        // tell Int from Long by the return value.
                        1
                    }
                )
            )
        )

        is Short -> id.then(
            argument(
                "x",
                if (rangeX != null) IntegerArgumentType.integer(
                    rangeX!!.min.toShort().toInt(),
                    rangeX!!.max.toShort().toInt()
                ) else IntegerArgumentType.integer(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
            ).then(
                argument(
                    "y",
                    if (rangeY != null) IntegerArgumentType.integer(
                        rangeY!!.min.toShort().toInt(),
                        rangeY!!.max.toShort().toInt()
                    ) else IntegerArgumentType.integer(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
                ).then(
                    argument(
                        "z",
                        if (rangeZ != null) IntegerArgumentType.integer(
                            rangeZ!!.min.toShort().toInt(),
                            rangeZ!!.max.toShort().toInt()
                        ) else IntegerArgumentType.integer(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
                    ).executes {
                        // Brigadier has no short argument, so the Int is narrowed here after the
                        // range check on the Int has already run. The range bounds were also
                        // narrowed with toShort() before being widened back to Int.
                        val x = IntegerArgumentType.getInteger(it, "x").toShort()
                        // Both bounds went through toShort() before widening, so every accepted
                        // Int already fits in a Short and this narrowing keeps the typed number.
                        // For example, an input of 300 is stored as 300.
                        val y = IntegerArgumentType.getInteger(it, "y").toShort()
                        // Each component is narrowed on its own, so x, y and z can each hold a
                        // different value within its own bounds.
                        val z = IntegerArgumentType.getInteger(it, "z").toShort()
                        (this as Vec3Conf<Number>).value = Vec3(x, y, z)
                        // The new Vec3 holds Short elements, matching the type of x that selected
                        // this branch.
                        it.source.sendFeedback(
                            i18n("command.set.success").text().style {
                                color = Color.GREEN
                            }
                        )
                        // One success is counted for the whole vector, not one per component.
                        1
                    }
                )
            )
        )

        is Byte -> id.then(
            argument(
                "x",
                if (rangeX != null) IntegerArgumentType.integer(
                    rangeX!!.min.toByte().toInt(),
                    rangeX!!.max.toByte().toInt()
                ) else IntegerArgumentType.integer(Byte.MIN_VALUE.toInt(), Byte.MAX_VALUE.toInt())
            ).then(
                argument(
                    "y",
                    if (rangeY != null) IntegerArgumentType.integer(
                        rangeY!!.min.toByte().toInt(),
                        rangeY!!.max.toByte().toInt()
                    ) else IntegerArgumentType.integer(Byte.MIN_VALUE.toInt(), Byte.MAX_VALUE.toInt())
                ).then(
                    argument(
                        "z",
                        if (rangeZ != null) IntegerArgumentType.integer(
                            rangeZ!!.min.toByte().toInt(),
                            rangeZ!!.max.toByte().toInt()
                        ) else IntegerArgumentType.integer(Byte.MIN_VALUE.toInt(), Byte.MAX_VALUE.toInt())
                    ).executes {
                        // Byte follows the Short path: the Int is parsed and range-checked, then
                        // narrowed with toByte().
                        val x = IntegerArgumentType.getInteger(it, "x").toByte()
                        // With no range, the bounds are -128..127. An input of 200 is rejected at
                        // parse time and never reaches toByte(), while an accepted 100 stays 100.
                        val y = IntegerArgumentType.getInteger(it, "y").toByte()
                        // y and z pass through the same parse, check and narrow steps as x, each
                        // against its own range.
                        val z = IntegerArgumentType.getInteger(it, "z").toByte()
                        (this as Vec3Conf<Number>).value = Vec3(x, y, z)
                        // Feedback follows the assignment, so a setter that throws stops the
                        // success message.
                        it.source.sendFeedback(
                            i18n("command.set.success").text().style {
                                color = Color.GREEN
                            }
                        )
                        // The result is the same as in the wider integer branches.
                        1
                    }
                )
            )
        )

        is Float -> id.then(
            argument(
                "x",
                if (rangeX != null) FloatArgumentType.floatArg(
                    rangeX!!.min.toFloat(),
                    rangeX!!.max.toFloat()
                ) else FloatArgumentType.floatArg()
            ).then(
                argument(
                    "y",
                    if (rangeY != null) FloatArgumentType.floatArg(
                        rangeY!!.min.toFloat(),
                        rangeY!!.max.toFloat()
                    ) else FloatArgumentType.floatArg()
                ).then(
                    argument(
                        "z",
                        if (rangeZ != null) FloatArgumentType.floatArg(
                            rangeZ!!.min.toFloat(),
                            rangeZ!!.max.toFloat()
                        ) else FloatArgumentType.floatArg()
                    ).executes {
                        // The bounds are converted with toFloat(), so the check runs at Float
                        // precision, which can differ slightly from the Number stored in the
                        // range.
                        val x = FloatArgumentType.getFloat(it, "x")
                        // With no range, floatArg() accepts from -Float.MAX_VALUE to
                        // Float.MAX_VALUE, so only parse failures reject input.
                        val y = FloatArgumentType.getFloat(it, "y")
                        // Each getter returns the Float that Brigadier parsed, with no further
                        // conversion before it is stored.
                        val z = FloatArgumentType.getFloat(it, "z")
                        (this as Vec3Conf<Number>).value = Vec3(x, y, z)
                        // The stored Vec3 holds Float elements, matching the runtime type of x
                        // that picked this branch.
                        it.source.sendFeedback(
                            i18n("command.set.success").text().style {
                                color = Color.GREEN
                            }
                        )
                        // The command result is 1, as in every branch that sets a value.
                        1
                    }
                )
            )
        )

        is Double -> id.then(
            argument(
                "x",
                if (rangeX != null) DoubleArgumentType.doubleArg(
                    rangeX!!.min.toDouble(),
                    rangeX!!.max.toDouble()
                ) else DoubleArgumentType.doubleArg()
            ).then(
                argument(
                    "y",
                    if (rangeY != null) DoubleArgumentType.doubleArg(
                        rangeY!!.min.toDouble(),
                        rangeY!!.max.toDouble()
                    ) else DoubleArgumentType.doubleArg()
                ).then(
                    argument(
                        "z",
                        if (rangeZ != null) DoubleArgumentType.doubleArg(
                            rangeZ!!.min.toDouble(),
                            rangeZ!!.max.toDouble()
                        ) else DoubleArgumentType.doubleArg()
                    ).executes {
                        // Double keeps the range bounds at full Double precision, so the parsed
                        // value is stored as typed.
                        val x = DoubleArgumentType.getDouble(it, "x")
                        // With no range, doubleArg() accepts from -Double.MAX_VALUE to
                        // Double.MAX_VALUE.
                        val y = DoubleArgumentType.getDouble(it, "y")
                        // All three components use DoubleArgumentType, so y and z follow x's type
                        // even if their current values were of another Number type.
                        val z = DoubleArgumentType.getDouble(it, "z")
                        (this as Vec3Conf<Number>).value = Vec3(x, y, z)
                        // Feedback goes only to the command's source, and the message does not
                        // repeat the stored numbers.
                        it.source.sendFeedback(
                            i18n("command.set.success").text().style {
                                color = Color.GREEN
                            }
                        )
                        // This is the last branch. Any other Number subtype of x matches no case,
                        // and the when adds nothing under the literal.
                        1
                    }
                )
            )
        )
    }
}
