/*
 * Attaches a numeric "value" argument to a conf's command literal, optionally bounded by the
 * conf's range. The value is cast to Number once, and its boxed runtime type selects the Brigadier
 * argument type. When the conf has a range, its min and max are converted to that type and become
 * the argument's bounds, so out-of-range input fails parsing before the executor runs. Each
 * executor writes the parsed number back into the conf and sends a green success message. Unlike
 * literal(), nothing reports whether a branch matched.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.command.argument
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.conf.NumberConf
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text

import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * @param id Identifier of command
 */
@Suppress("UNCHECKED_CAST")
fun NumberConf<*>.number(id: LiteralArgumentBuilder<CommonSource>) {
    // The local copy shadows the property for the when below; the cast throws if the value is not
    // a Number, including null, before any argument is attached.
    val value = value as Number
    // Boxed numeric types are distinct classes, so at most one branch matches; other Number types,
    // such as BigDecimal, reach else and attach nothing.
    when (value) {
        is Long -> {
            // A null range gives an unbounded argument, as in the Vec files; the range limits
            // only when set.
            range.let {
                // Inside executes, it is the command context and shadows the range bound by let.
                // Example: with range 1..10, input 11 fails parsing, so the conf stays unchanged.
                id.then(
                    argument(
                        "value",
                        if (it != null) LongArgumentType.longArg(it.min.toLong(), it.max.toLong()) else LongArgumentType.longArg()
                    ).executes {
                        (this as NumberConf<Long>).value = LongArgumentType.getLong(it, "value")
                        it.source.sendFeedback(
                            text(i18n("command.set.success")).style {
                                color = Color.GREEN
                            }
                        )
                        // The returned 1 is the Brigadier result count for one successful set.
                        1
                    }
                )
            }
        }

        is Int -> {
            range.let {
                // The name "value" given to the argument is the one read back by getInteger, so
                // the two must match.
                id.then(
                    argument(
                        "value",
                        if (it != null) IntegerArgumentType.integer(it.min.toInt(), it.max.toInt()) else IntegerArgumentType.integer()
                    ).executes {
                        (this as NumberConf<Int>).value = IntegerArgumentType.getInteger(it, "value")
                        it.source.sendFeedback(
                            text(i18n("command.set.success")).style {
                                color = Color.GREEN
                            }
                        )
                        1
                    }
                )
            }
        }

        is Short -> {
            range.let {
                // IntegerArgumentType takes Int bounds, so the range ends are narrowed through
                // toShort() and widened back. With no range, the bounds stay at Short's span, so
                // toShort() below keeps the parsed value.
                id.then(
                    argument(
                        "value",
                        if (it != null) IntegerArgumentType.integer(it.min.toShort().toInt(), it.max.toShort().toInt()) else IntegerArgumentType.integer(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
                    ).executes {
                        (this as NumberConf<Short>).value = IntegerArgumentType.getInteger(it, "value").toShort()
                        it.source.sendFeedback(
                            text(i18n("command.set.success")).style {
                                color = Color.GREEN
                            }
                        )
                        1
                    }
                )
            }
        }

        is Byte -> {
            range.let {
                // Same scheme as the Short branch, with range ends narrowed through toByte() and a
                // default span of -128..127.
                id.then(
                    argument(
                        "value",
                        if (it != null) IntegerArgumentType.integer(it.min.toByte().toInt(), it.max.toByte().toInt()) else IntegerArgumentType.integer(Byte.MIN_VALUE.toInt(), Byte.MAX_VALUE.toInt())
                    ).executes {
                        (this as NumberConf<Byte>).value = IntegerArgumentType.getInteger(it, "value").toByte()
                        it.source.sendFeedback(
                            text(i18n("command.set.success")).style {
                                color = Color.GREEN
                            }
                        )
                        1
                    }
                )
            }
        }

        is Float -> {
            range.let {
                // A Float range bounds parsing the same way as the integer branches; for example,
                // range 0..1 rejects 1.5.
                id.then(
                    argument(
                        "value",
                        if (it != null) FloatArgumentType.floatArg(it.min.toFloat(), it.max.toFloat()) else FloatArgumentType.floatArg()
                    ).executes {
                        (this as NumberConf<Float>).value = FloatArgumentType.getFloat(it, "value")
                        it.source.sendFeedback(
                            text(i18n("command.set.success")).style {
                                color = Color.GREEN
                            }
                        )
                        1
                    }
                )
            }
        }

        is Double -> {
            range.let {
                id.then(
                    argument(
                        "value",
                        if (it != null) DoubleArgumentType.doubleArg(it.min.toDouble(), it.max.toDouble()) else DoubleArgumentType.doubleArg()
                    ).executes {
                        (this as NumberConf<Double>).value = DoubleArgumentType.getDouble(it, "value")
                        it.source.sendFeedback(
                            text(i18n("command.set.success")).style {
                                color = Color.GREEN
                            }
                        )
                        1
                    }
                )
            }
        }

        else -> {}
    }
}
