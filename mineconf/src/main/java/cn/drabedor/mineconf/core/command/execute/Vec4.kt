/*
 * Builds the Brigadier command branch that sets a four-component vector setting from chat
 * arguments. The extension picks one of six numeric argument parsers from the runtime type of the
 * setting's current x component, then chains four required arguments x, y, z and w under the given
 * literal node. Optional per-axis ranges become parser bounds, so out-of-range input is rejected
 * before the command runs. Only the last argument node executes; it stores a new Vec4 built from
 * the four parsed values and sends a green success message.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.command.argument
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.conf.Vec4Conf
import cn.drabedor.mineconf.core.type.Vec4
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text

import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * Mutates the passed literal builder in place by attaching one x→y→z→w chain and returns nothing,
 * so the caller must register the literal afterwards. The type of x alone chooses the parser for
 * all four components. If value.x is none of Long, Int, Short, Byte, Float or Double, no branch
 * matches and the literal gets no children.
 */
fun Vec4Conf<*>.vec4(id: LiteralArgumentBuilder<CommonSource>) {
    // A when statement needs no else branch, so an unmatched type falls through silently. Kotlin's
    // is checks on the boxed Number decide which primitive parser is used.
    when (value.x) {
        is Long -> {
            // Each axis range is checked for null and then dereferenced with !! because the null
            // check does not smart-cast the property. Bounds are truncated by toLong, so a range
            // of 2.9 to 7.9 yields longArg(2, 7). Without a range the parser accepts the full Long
            // span.
            id.then(
                argument("x", if (rangeX != null) LongArgumentType.longArg(rangeX!!.min.toLong(), rangeX!!.max.toLong()) else LongArgumentType.longArg()).then(
                    argument(
                        "y",
                        if (rangeY != null) LongArgumentType.longArg(rangeY!!.min.toLong(), rangeY!!.max.toLong()) else LongArgumentType.longArg()
                    ).then(
                        argument(
                            "z",
                            if (rangeZ != null) LongArgumentType.longArg(rangeZ!!.min.toLong(), rangeZ!!.max.toLong()) else LongArgumentType.longArg()
                        ).then(
                            argument(
                                "w",
                                if (rangeW != null) LongArgumentType.longArg(rangeW!!.min.toLong(), rangeW!!.max.toLong()) else LongArgumentType.longArg()
                            ).executes { context ->
                                (this as Vec4Conf<Number>).value = Vec4(
                                    LongArgumentType.getLong(context, "x"),
                                    LongArgumentType.getLong(context, "y"),
                                    LongArgumentType.getLong(context, "z"),
                                    LongArgumentType.getLong(context, "w")
                                )

                                // Reached only after all four arguments were parsed and passed
                                // their bounds, so the assignment above is the only state change.
                                // Feedback goes to whoever ran the command.
                                context.source.sendFeedback(
                                    text(i18n("command.set.success")).style {
                                        // The success message is the text found by i18n for the
                                        // key command.set.success, styled green.
                                        color = Color.GREEN
                                    }
                                )
                                // Brigadier treats the integer returned from executes as the
                                // command's result, and this branch always reports 1.
                                1
                            }
                        )
                    )
                )
            )
        }

        is Int -> {
            // Same chain as the Long branch but with 32-bit integer parsers. A range given as 0.5
            // to 10.5 becomes integer(0, 10) through toInt truncation.
            id.then(
                argument("x", if (rangeX != null) IntegerArgumentType.integer(rangeX!!.min.toInt(), rangeX!!.max.toInt()) else IntegerArgumentType.integer()).then(
                    argument(
                        "y",
                        if (rangeY != null) IntegerArgumentType.integer(rangeY!!.min.toInt(), rangeY!!.max.toInt()) else IntegerArgumentType.integer()
                    ).then(
                        argument(
                            "z",
                            if (rangeZ != null) IntegerArgumentType.integer(rangeZ!!.min.toInt(), rangeZ!!.max.toInt()) else IntegerArgumentType.integer()
                        ).then(
                            argument(
                                "w",
                                if (rangeW != null) IntegerArgumentType.integer(rangeW!!.min.toInt(), rangeW!!.max.toInt()) else IntegerArgumentType.integer()
                            ).executes { context ->
                                (this as Vec4Conf<Number>).value = Vec4(
                                    IntegerArgumentType.getInteger(context, "x"),
                                    IntegerArgumentType.getInteger(context, "y"),
                                    IntegerArgumentType.getInteger(context, "z"),
                                    IntegerArgumentType.getInteger(context, "w")
                                )

                                // The cast to Vec4Conf<Number> is unchecked because generics are
                                // erased at runtime. It only lets the star-projected receiver
                                // accept a Vec4 of Ints, which matches the type found in value.x.
                                context.source.sendFeedback(
                                    text(i18n("command.set.success")).style {
                                        color = Color.GREEN
                                    }
                                )
                                // Returning 1 marks one successful execution, as in every other
                                // branch.
                                1
                            }
                        )
                    )
                )
            )
        }

        is Short -> {
            // Short has no Brigadier parser of its own, so Short values are parsed as Ints within
            // bounds. Range bounds are narrowed to Short and then widened back to Int. Without a
            // range the bounds are -32768 to 32767, so input such as 40000 is rejected by the
            // parser. The toShort calls in executes then only receive values that fit.
            id.then(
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
                        ).then(
                            argument(
                                "w",
                                if (rangeW != null) IntegerArgumentType.integer(
                                    rangeW!!.min.toShort().toInt(),
                                    rangeW!!.max.toShort().toInt()
                                ) else IntegerArgumentType.integer(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
                            ).executes { context ->
                                (this as Vec4Conf<Number>).value = Vec4(
                                    IntegerArgumentType.getInteger(context, "x").toShort(),
                                    IntegerArgumentType.getInteger(context, "y").toShort(),
                                    IntegerArgumentType.getInteger(context, "z").toShort(),
                                    IntegerArgumentType.getInteger(context, "w").toShort()
                                )

                                // The stored Vec4 holds Shorts, narrowed from the parsed Ints, so
                                // the element type stays the same as before the command.
                                context.source.sendFeedback(
                                    text(i18n("command.set.success")).style {
                                        color = Color.GREEN
                                    }
                                )
                                1
                            }
                        )
                    )
                )
            )
        }

        is Byte -> {
            // Byte also goes through the Int parser. The default bounds are -128 to 127, so input
            // of 200 fails parsing instead of wrapping. Range bounds pass through toByte before
            // being widened, keeping the parser's limits within Byte.
            id.then(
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
                        ).then(
                            argument(
                                "w",
                                if (rangeW != null) IntegerArgumentType.integer(
                                    rangeW!!.min.toByte().toInt(),
                                    rangeW!!.max.toByte().toInt()
                                ) else IntegerArgumentType.integer(Byte.MIN_VALUE.toInt(), Byte.MAX_VALUE.toInt())
                            ).executes { context ->
                                (this as Vec4Conf<Number>).value = Vec4(
                                    IntegerArgumentType.getInteger(context, "x").toByte(),
                                    IntegerArgumentType.getInteger(context, "y").toByte(),
                                    IntegerArgumentType.getInteger(context, "z").toByte(),
                                    IntegerArgumentType.getInteger(context, "w").toByte()
                                )
                                // Runs after the four Ints have been narrowed to Bytes and stored.
                                // The message and style are the same as in the other branches.
                                context.source.sendFeedback(
                                    text(i18n("command.set.success")).style {
                                        color = Color.GREEN
                                    }
                                )
                                1
                            }
                        )
                    )
                )
            )
        }

        is Float -> {
            // Float bounds come from toFloat on the range values, so a bound of 0.1 becomes the
            // nearest representable float. Without a range floatArg accepts any float the parser
            // can read.
            id.then(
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
                        ).then(
                            argument(
                                "w",
                                if (rangeW != null) FloatArgumentType.floatArg(
                                    rangeW!!.min.toFloat(),
                                    rangeW!!.max.toFloat()
                                ) else FloatArgumentType.floatArg()
                            ).executes { context ->
                                (this as Vec4Conf<Number>).value = Vec4(
                                    FloatArgumentType.getFloat(context, "x"),
                                    FloatArgumentType.getFloat(context, "y"),
                                    FloatArgumentType.getFloat(context, "z"),
                                    FloatArgumentType.getFloat(context, "w")
                                )
                                // The four parsed Floats replace the whole vector at once. No
                                // component is kept from the previous value.
                                context.source.sendFeedback(
                                    text(i18n("command.set.success")).style {
                                        color = Color.GREEN
                                    }
                                )
                                1
                            }
                        )
                    )
                )
            )
        }

        is Double -> {
            id.then(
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
                        ).then(
                            argument(
                                "w",
                                if (rangeW != null) DoubleArgumentType.doubleArg(
                                    rangeW!!.min.toDouble(),
                                    rangeW!!.max.toDouble()
                                ) else DoubleArgumentType.doubleArg()
                            ).executes { context ->
                                (this as Vec4Conf<Number>).value = Vec4(
                                    DoubleArgumentType.getDouble(context, "x"),
                                    DoubleArgumentType.getDouble(context, "y"),
                                    DoubleArgumentType.getDouble(context, "z"),
                                    DoubleArgumentType.getDouble(context, "w")
                                )
                                // The value has already been assigned when this runs, so the
                                // message is sent only on the success path.
                                context.source.sendFeedback(
                                    text(i18n("command.set.success")).style {
                                        color = Color.GREEN
                                    }
                                )
                                // Returning 1 ends the Double branch. Parse failures never get
                                // here because Brigadier reports them before executes is called.
                                1
                            }
                        )
                    )
                )
            )
        }
    }
}
