/*
 * Attaches x and y argument nodes for a two-component vector conf under its literal, picking the
 * Brigadier argument type from the runtime class of the current value.x. The x node holds the y
 * node, and only y carries the executor, so both numbers must be given. Executing parses both
 * arguments, builds a new Vec2, stores it in value and sends green success feedback.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.command.argument
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.conf.Vec2Conf
import cn.drabedor.mineconf.core.type.Vec2
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text
import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * The id builder must not yet be attached to its parent, because its node is built when it is
 * attached and later children would be missed.
 */
fun <T : Number> Vec2Conf<T>.vec2(id: LiteralArgumentBuilder<CommonSource>) {
    // If value.x is none of the six listed types, no branch runs and id gets no children.
    when (value.x) {
        is Long -> {
            // A non-null rangeX becomes Brigadier bounds, so with min -5 and max 5, an input of 7
            // fails parsing before the executor runs.
            val argumentX = rangeX.let { range ->
                if (range != null) {
                    LongArgumentType.longArg(range.min.toLong(), range.max.toLong())
                } else {
                    // Without a range, longArg() accepts the whole Long span.
                    LongArgumentType.longArg()
                }
            }.let {
                argument("x", it)
            }
            val argumentY = rangeY.let { range ->
                if (range != null) {
                    LongArgumentType.longArg(range.min.toLong(), range.max.toLong())
                } else {
                    LongArgumentType.longArg()
                }
            }.let {
                argument("y", it)
            }

            // Nesting y inside x keeps the syntax as "x y", and typing only x gives an
            // incomplete-command error.
            id.then(argumentX.then(argumentY.executes {
                val x = LongArgumentType.getLong(it, "x")
                val y = LongArgumentType.getLong(it, "y")
                // The cast is unchecked because of erasure. The branch follows value.x's runtime
                // type, so the new components match the type of the previous ones.
                this.value = Vec2(x, y) as Vec2<T>
                it.source.sendFeedback(
                    text(i18n("command.set.success")).style {
                        color = Color.GREEN
                    }
                )
                // Returning 1 reports a single successful set to the dispatcher.
                1
            }))
        }

        is Int -> {
            // Range bounds are converted with toInt(), so a range given in another numeric type is
            // narrowed to Int.
            val argumentX = rangeX.let { range ->
                if (range != null) {
                    IntegerArgumentType.integer(range.min.toInt(), range.max.toInt())
                } else {
                    IntegerArgumentType.integer()
                }
            }.let {
                argument("x", it)
            }
            val argumentY = rangeY.let { range ->
                if (range != null) {
                    IntegerArgumentType.integer(range.min.toInt(), range.max.toInt())
                } else {
                    IntegerArgumentType.integer()
                }
            }.let {
                argument("y", it)
            }

            id.then(argumentX.then(argumentY.executes {
                val x = IntegerArgumentType.getInteger(it, "x")
                val y = IntegerArgumentType.getInteger(it, "y")
                this.value = Vec2(x, y) as Vec2<T>
                it.source.sendFeedback(
                    text(i18n("command.set.success")).style {
                        color = Color.GREEN
                    }
                )
                1
            }))
        }

        is Short -> {
            val argumentX = rangeX.let { range ->
                if (range != null) {
                    // Short has no Brigadier argument type, so the bounds are passed as Int and
                    // the parsed value is narrowed back afterwards.
                    IntegerArgumentType.integer(range.min.toShort().toInt(), range.max.toShort().toInt())
                } else {
                    // With no range the argument is limited to -32768..32767, so any parsed value
                    // fits a Short and toShort() below cannot wrap.
                    IntegerArgumentType.integer(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
                }
            }.let {
                argument("x", it)
            }
            val argumentY = rangeY.let { range ->
                if (range != null) {
                    IntegerArgumentType.integer(range.min.toShort().toInt(), range.max.toShort().toInt())
                } else {
                    IntegerArgumentType.integer(Short.MIN_VALUE.toInt(), Short.MAX_VALUE.toInt())
                }
            }.let {
                argument("y", it)
            }

            id.then(argumentX.then(argumentY.executes {
                // Both Short and Byte values are read back with getInteger, because they were
                // registered as integer arguments.
                val x = IntegerArgumentType.getInteger(it, "x").toShort()
                val y = IntegerArgumentType.getInteger(it, "y").toShort()
                this.value = Vec2(x, y) as Vec2<T>
                it.source.sendFeedback(
                    text(i18n("command.set.success")).style {
                        color = Color.GREEN
                    }
                )
                1
            }))
        }

        is Byte -> {
            val argumentX = rangeX.let { range ->
                if (range != null) {
                    IntegerArgumentType.integer(range.min.toByte().toInt(), range.max.toByte().toInt())
                } else {
                    // The unbounded Byte case limits input to -128..127, which keeps toByte()
                    // below lossless.
                    IntegerArgumentType.integer(Byte.MIN_VALUE.toInt(), Byte.MAX_VALUE.toInt())
                }
            }.let {
                argument("x", it)
            }
            val argumentY = rangeY.let { range ->
                if (range != null) {
                    IntegerArgumentType.integer(range.min.toByte().toInt(), range.max.toByte().toInt())
                } else {
                    IntegerArgumentType.integer(Byte.MIN_VALUE.toInt(), Byte.MAX_VALUE.toInt())
                }
            }.let {
                argument("y", it)
            }

            id.then(argumentX.then(argumentY.executes {
                // The parsed Int is within the argument's bounds, so narrowing returns the same
                // number, for example 100 stays 100.
                val x = IntegerArgumentType.getInteger(it, "x").toByte()
                val y = IntegerArgumentType.getInteger(it, "y").toByte()
                this.value = Vec2(x, y) as Vec2<T>
                it.source.sendFeedback(
                    text(i18n("command.set.success")).style {
                        color = Color.GREEN
                    }
                )
                1
            }))
        }

        is Float -> {
            val argumentX = rangeX.let { range ->
                if (range != null) {
                    // Float bounds come from the range's toFloat(), and floatArg() without bounds
                    // accepts any finite Float Brigadier can parse.
                    FloatArgumentType.floatArg(range.min.toFloat(), range.max.toFloat())
                } else {
                    FloatArgumentType.floatArg()
                }
            }.let {
                argument("x", it)
            }
            val argumentY = rangeY.let { range ->
                if (range != null) {
                    FloatArgumentType.floatArg(range.min.toFloat(), range.max.toFloat())
                } else {
                    FloatArgumentType.floatArg()
                }
            }.let {
                argument("y", it)
            }

            id.then(argumentX.then(argumentY.executes {
                // x and y are read by the names given to argument() above, and a mismatch would
                // throw at run time.
                val x = FloatArgumentType.getFloat(it, "x")
                val y = FloatArgumentType.getFloat(it, "y")
                this.value = Vec2(x, y) as Vec2<T>
                it.source.sendFeedback(
                    text(i18n("command.set.success")).style {
                        color = Color.GREEN
                    }
                )
                1
            }))
        }

        is Double -> {
            val argumentX = rangeX.let { range ->
                if (range != null) {
                    DoubleArgumentType.doubleArg(range.min.toDouble(), range.max.toDouble())
                } else {
                    DoubleArgumentType.doubleArg()
                }
            }.let {
                argument("x", it)
            }
            val argumentY = rangeY.let { range ->
                if (range != null) {
                    DoubleArgumentType.doubleArg(range.min.toDouble(), range.max.toDouble())
                } else {
                    DoubleArgumentType.doubleArg()
                }
            }.let {
                argument("y", it)
            }

            id.then(argumentX.then(argumentY.executes {
                val x = DoubleArgumentType.getDouble(it, "x")
                val y = DoubleArgumentType.getDouble(it, "y")
                // Assigning a new Vec2 replaces the whole value instead of changing its
                // components, so any code that runs on value assignment sees one update.
                this.value = Vec2(x, y) as Vec2<T>
                it.source.sendFeedback(
                    text(i18n("command.set.success")).style {
                        color = Color.GREEN
                    }
                )
                1
            }))
        }
    }
}
