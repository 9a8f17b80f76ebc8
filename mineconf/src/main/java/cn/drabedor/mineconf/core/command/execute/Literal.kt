/*
 * Attaches a typed "value" argument to a conf's command literal so a player can overwrite a scalar
 * setting. The conf's current value selects one of Long, Int, Short, Byte, Float, Double, Boolean
 * or String, and that branch decides the Brigadier argument type. Every branch's executor reads
 * the parsed argument, stores it back into the same conf through an unchecked cast, and sends a
 * green success message. A false result means the builder was left unchanged.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.command.argument
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text

import com.mojang.brigadier.arguments.BoolArgumentType
import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * @param id Identifier of command
 * @return Whether the command is successfully created
 */
@Suppress("UNCHECKED_CAST")
fun Conf<*>.literal(id: LiteralArgumentBuilder<CommonSource>): Boolean {
    // The branch is chosen by the value's runtime type when the command is built, not when it runs.
    when (value) {
        is Long -> {
            // The executor closes over this conf, so each run writes to the conf object the
            // command was built for.
            id.then(
                argument(
                    "value",
                    LongArgumentType.longArg()
                ).executes {
                    (this as Conf<Long>).value = LongArgumentType.getLong(it, "value")
                    // Feedback is sent only after the assignment returns; if the assignment
                    // throws, the exception leaves the executor before any message is sent.
                    it.source.sendFeedback(
                        text(i18n("command.set.success")).style {
                            color = Color.GREEN
                        }
                    )
                    // Brigadier takes the returned int as the command's result count; 1 reports
                    // one successful set.
                    1
                }
            )
        }

        is Int -> {
            // The argument name "value" must match the name read back by getInteger below; a
            // different name would find no parsed argument and fail at run time.
            id.then(
                argument(
                    "value",
                    IntegerArgumentType.integer()
                ).executes {
                    (this as Conf<Int>).value = IntegerArgumentType.getInteger(it, "value")
                    it.source.sendFeedback(
                        text(i18n("command.set.success")).style {
                            color = Color.GREEN
                        }
                    )
                    1
                }
            )
        }

        is Short -> {
            // The argument is bounded to Short's span, so toShort() keeps the parsed value as it is.
            id.then(
                argument(
                    "value",
                    IntegerArgumentType.integer(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
                ).executes {
                    (this as Conf<Short>).value = IntegerArgumentType.getInteger(it, "value").toShort()
                    it.source.sendFeedback(
                        text(i18n("command.set.success")).style {
                            color = Color.GREEN
                        }
                    )
                    1
                }
            )
        }

        is Byte -> {
            // The argument is bounded to Byte's span, so toByte() keeps the parsed value as it is.
            id.then(
                argument(
                    "value",
                    IntegerArgumentType.integer(Byte.MIN_VALUE.toInt(), Byte.MAX_VALUE.toInt())
                ).executes {
                    (this as Conf<Byte>).value = IntegerArgumentType.getInteger(it, "value").toByte()
                    // Input such as 200 fails parsing against -128..127, so the executor never
                    // runs and the conf keeps its old value.
                    it.source.sendFeedback(
                        text(i18n("command.set.success")).style {
                            color = Color.GREEN
                        }
                    )
                    1
                }
            )
        }

        is Float -> {
            // floatArg() has no bounds here, so any float Brigadier can parse is accepted,
            // including negatives; unlike number(), no range from the conf applies.
            id.then(
                argument(
                    "value",
                    FloatArgumentType.floatArg()
                ).executes {
                    (this as Conf<Float>).value = FloatArgumentType.getFloat(it, "value")
                    it.source.sendFeedback(
                        text(i18n("command.set.success")).style {
                            color = Color.GREEN
                        }
                    )
                    1
                }
            )
        }

        is Double -> {
            // The Double branch keeps the full parsed precision and is likewise unbounded.
            id.then(
                argument(
                    "value",
                    DoubleArgumentType.doubleArg()
                ).executes {
                    (this as Conf<Double>).value = DoubleArgumentType.getDouble(it, "value")
                    it.source.sendFeedback(
                        text(i18n("command.set.success")).style {
                            color = Color.GREEN
                        }
                    )
                    1
                }
            )
        }

        is Boolean -> {
            // bool() accepts only the words true and false.
            id.then(
                argument(
                    "value",
                    BoolArgumentType.bool()
                ).executes {
                    (this as Conf<Boolean>).value = BoolArgumentType.getBool(it, "value")
                    it.source.sendFeedback(
                        text(i18n("command.set.success")).style {
                            color = Color.GREEN
                        }
                    )
                    1
                }
            )
        }

        is String -> {
            // string() takes a single unquoted word or a quoted phrase, so a value containing
            // spaces must be typed in quotes, for example "two words".
            id.then(
                argument(
                    "value",
                    StringArgumentType.string()
                ).executes {
                    (this as Conf<String>).value = StringArgumentType.getString(it, "value")
                    it.source.sendFeedback(
                        text(i18n("command.set.success")).style {
                            color = Color.GREEN
                        }
                    )
                    1
                }
            )
        }

        else -> return false
    }
    // Reached by every branch above except else, which returns false before attaching anything.
    return true
}
