/*
 * Builds the Brigadier "get" command tree for every configuration entry in
 * MineConfLoader.MINE_CONF and renders those entries as styled chat feedback. get() walks each
 * mod's confs once. For each conf it attaches a "modId id" path that prints the entry's id, name
 * and description, plus a nested "value" literal that prints the current value in a layout chosen
 * by the conf's type. The private text(Range) and step(Number) helpers build the bracketed range
 * and step suffixes that those layouts append. The tree is assembled when get() runs, so only
 * confs already in MINE_CONF at that moment get nodes.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.MineConfLoader
import cn.drabedor.mineconf.core.command.literal
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color.BLUE
import cn.drabedor.mineconf.core.common.text.Color.GREEN
import cn.drabedor.mineconf.core.common.text.Color.RED
import cn.drabedor.mineconf.core.common.text.Color.YELLOW
import cn.drabedor.mineconf.core.common.text.HoverEvent
import cn.drabedor.mineconf.core.common.text.Text
import cn.drabedor.mineconf.core.conf.CollectionConf
import cn.drabedor.mineconf.core.conf.EnumConf
import cn.drabedor.mineconf.core.conf.MultimapConf
import cn.drabedor.mineconf.core.conf.NumberConf
import cn.drabedor.mineconf.core.conf.OptionConf
import cn.drabedor.mineconf.core.conf.Range
import cn.drabedor.mineconf.core.conf.Vec2Conf
import cn.drabedor.mineconf.core.conf.Vec3Conf
import cn.drabedor.mineconf.core.conf.Vec4Conf
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text
import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * Returns the builder for the root literal without registering it anywhere. Each executes block
 * captures its conf in a closure and reads conf.value when the command runs, so the output
 * reflects the value at that time, not when the tree was built.
 */
fun get(): LiteralArgumentBuilder<CommonSource> {

    // Every mod and conf literal hangs off this one node, so the command path is "get <modId>
    // <id>", optionally followed by "value".
    val get = literal("get")

    // A fresh literal(modId) is created for every conf, but Brigadier merges a child added under
    // an existing name into the node already there. A mod with several confs therefore still
    // exposes a single modId branch that holds all of its ids.
    MineConfLoader.MINE_CONF.forEach { (modId, mineConf) ->
        mineConf.conf.forEach { (id, conf) ->
            get.then(
                literal(modId).then(
                    literal(id)
                        .executes {
                            // The bare "get <modId> <id>" form sends a dashed rule, three labelled
                            // lines and a closing rule, each as its own feedback message.
                            it.source.sendFeedback(text("----------------------------------------"))
                            // Labels come from i18n keys and are styled yellow and bold, while the
                            // conf's own text is appended in green; the name and description lines
                            // below repeat this pattern.
                            it.source.sendFeedback(
                                text("${i18n("command.get.id")}: ").style {
                                    color = YELLOW
                                    bold = true
                                }.append(text(conf.id).style {
                                    color = GREEN
                                })
                            )
                            it.source.sendFeedback(
                                text("${i18n("command.get.name")}: ").style {
                                    color = YELLOW
                                    bold = true
                                }.append(text(conf.name).style {
                                    color = GREEN
                                })
                            )
                            it.source.sendFeedback(
                                text("${i18n("command.get.description")}: ").style {
                                    color = YELLOW
                                    bold = true
                                }.append(text(conf.description).style {
                                    color = GREEN
                                })
                            )
                            it.source.sendFeedback(text("----------------------------------------"))
                            // Brigadier takes the returned int as the command result; this block
                            // always returns 1, since nothing in it reports a failure.
                            1
                        }
                        .then(
                            literal("value")
                                .executes { context ->
                                    context.source.sendFeedback(text("----------------------------------------"))
                                    // Only the first matching branch runs, so the order of these
                                    // is checks decides the layout for a conf that would satisfy
                                    // more than one. Anything unmatched falls through to the plain
                                    // toString rendering in else.
                                    when (conf) {
                                        is NumberConf<*> -> {
                                            // Each append result is reassigned to the var,
                                            // building one message. For example, value 5 with
                                            // range bounds 0 and 10 and step 1 renders as "<value
                                            // label>: 5(<range label>: 0~10)(<step label>: 1)".
                                            var text = text("")
                                            text = text.append(text("${i18n("command.get.value")}: "))
                                                .append(text(conf.value.toString()).style {
                                                    color = GREEN
                                                    underline = true
                                                })
                                            // Range and step are optional, and a null one just
                                            // leaves its suffix out, so a conf with neither prints
                                            // only the label and value. text(it) resolves to the
                                            // private Range overload at the end of this file, not
                                            // to the string builder.
                                            conf.range?.let {
                                                text = text.append(text(it))
                                            }
                                            conf.step?.let {
                                                text = text.append(step(it))
                                            }
                                            context.source.sendFeedback(text)
                                        }

                                        is Vec2Conf<*> -> {
                                            // Each axis becomes its own feedback message, and each
                                            // axis checks its own range and step, so X can show
                                            // limits while Y shows none. For example, value (1, 2)
                                            // with a rangeX from 0 to 5 and nothing else set
                                            // yields "X: 1(<range label>: 0~5)" followed by "Y:
                                            // 2".
                                            var x =
                                                text("")
                                                    .append(text("X: ").style {
                                                        color = YELLOW
                                                        bold = true
                                                    })
                                                    .append(text(conf.value.x.toString()).style {
                                                        color = GREEN
                                                    })
                                            conf.rangeX?.let {
                                                x = x.append(text(it))
                                            }
                                            conf.stepX?.let {
                                                x = x.append(step(it))
                                            }
                                            // X is sent before Y is built, so the axis lines reach
                                            // the source in X, Y order.
                                            context.source.sendFeedback(x)
                                            var y =
                                                text("")
                                                    .append(text("Y: ").style {
                                                        color = YELLOW
                                                        bold = true
                                                    })
                                                    .append(text(conf.value.y.toString()).style {
                                                        color = GREEN
                                                    })
                                            conf.rangeY?.let {
                                                y = y.append(text(it))
                                            }
                                            conf.stepY?.let {
                                                y = y.append(step(it))
                                            }
                                            context.source.sendFeedback(y)
                                        }

                                        is Vec3Conf<*> -> {
                                            // Uses the same per-axis layout as the two-component
                                            // case, adding a Z line; the three messages go out in
                                            // X, Y, Z order.
                                            var x =
                                                text("")
                                                    .append(text("X: ").style {
                                                        color = YELLOW
                                                        bold = true
                                                    })
                                                    .append(text(conf.value.x.toString()).style {
                                                        color = GREEN
                                                    })
                                            conf.rangeX?.let {
                                                x = x.append(text(it))
                                            }
                                            conf.stepX?.let {
                                                x = x.append(step(it))
                                            }
                                            context.source.sendFeedback(x)
                                            var y =
                                                text("")
                                                    .append(text("Y: ").style {
                                                        color = YELLOW
                                                        bold = true
                                                    })
                                                    .append(text(conf.value.y.toString()).style {
                                                        color = GREEN
                                                    })
                                            conf.rangeY?.let {
                                                y = y.append(text(it))
                                            }
                                            conf.stepY?.let {
                                                y = y.append(step(it))
                                            }
                                            context.source.sendFeedback(y)
                                            var z =
                                                text("")
                                                    .append(text("Z: ").style {
                                                        color = YELLOW
                                                        bold = true
                                                    })
                                                    .append(text(conf.value.z.toString()).style {
                                                        color = GREEN
                                                    })
                                            conf.rangeZ?.let {
                                                z = z.append(text(it))
                                            }
                                            conf.stepZ?.let {
                                                z = z.append(step(it))
                                            }
                                            context.source.sendFeedback(z)
                                        }

                                        is Vec4Conf<*> -> {
                                            // Sends four messages in X, Y, Z, W order, each built
                                            // like the axis lines above with its own optional
                                            // range and step.
                                            var x =
                                                text("")
                                                    .append(text("X: ").style {
                                                        color = YELLOW
                                                        bold = true
                                                    })
                                                    .append(text(conf.value.x.toString()).style {
                                                        color = GREEN
                                                    })
                                            conf.rangeX?.let {
                                                x = x.append(text(it))
                                            }
                                            conf.stepX?.let {
                                                x = x.append(step(it))
                                            }
                                            context.source.sendFeedback(x)
                                            var y =
                                                text("")
                                                    .append(text("Y: ").style {
                                                        color = YELLOW
                                                        bold = true
                                                    })
                                                    .append(text(conf.value.y.toString()).style {
                                                        color = GREEN
                                                    })
                                            conf.rangeY?.let {
                                                y = y.append(text(it))
                                            }
                                            conf.stepY?.let {
                                                y = y.append(step(it))
                                            }
                                            context.source.sendFeedback(y)
                                            var z =
                                                text("")
                                                    .append(text("Z: ").style {
                                                        color = YELLOW
                                                        bold = true
                                                    })
                                                    .append(text(conf.value.z.toString()).style {
                                                        color = GREEN
                                                    })
                                            conf.rangeZ?.let {
                                                z = z.append(text(it))
                                            }
                                            conf.stepZ?.let {
                                                z = z.append(step(it))
                                            }
                                            context.source.sendFeedback(z)
                                            var w =
                                                text("")
                                                    .append(text("W: ").style {
                                                        color = YELLOW
                                                        bold = true
                                                    })
                                                    .append(text(conf.value.w.toString()).style {
                                                        color = GREEN
                                                    })
                                            conf.rangeW?.let {
                                                w = w.append(text(it))
                                            }
                                            conf.stepW?.let {
                                                w = w.append(step(it))
                                            }
                                            context.source.sendFeedback(w)
                                        }

                                        is OptionConf<*> -> {
                                            // Unlike the number branch, there is no value label
                                            // here. The line starts with the green current value,
                                            // then lists the allowed options in parentheses, e.g.
                                            // "b(<options label>: a, b, c)".
                                            var text = text("")
                                            text = text.append(text(conf.value.toString()).style {
                                                color = GREEN
                                            })
                                            text = text.append(text("(${i18n("command.get.options")}: "))
                                            // last() is only evaluated inside the loop body, so an
                                            // empty options list never reaches it and the line
                                            // ends with "(<options label>: )".
                                            conf.options.forEach {
                                                text = text.append(text(it.toString()).style {
                                                    color = GREEN
                                                })
                                                if (it != conf.options.last()) {
                                                    text = text.append(text(", "))
                                                }
                                            }
                                            text = text.append(text(")"))
                                            context.source.sendFeedback(text)
                                        }

                                        is EnumConf<*> -> {
                                            // The chosen constant is shown by its name, and
                                            // hovering over it reveals toString(), which can
                                            // differ from the name when the enum overrides
                                            // toString.
                                            var text = text("")
                                            text = text.append(text(conf.value.name).style {
                                                color = GREEN
                                                underline = true
                                                hover = HoverEvent(
                                                    HoverEvent.Action.SHOW_TEXT, text(
                                                        conf.value.toString()
                                                    )
                                                )
                                            })
                                            // The label is appended with no leading space, so the
                                            // output reads like "SECOND(<enumerations label>:
                                            // FIRST, SECOND, THIRD)". Every listed constant is
                                            // underlined and hoverable, like the current value.
                                            text = text.append(text("(${i18n("command.get.enumerations")}: "))
                                            // Lists every constant of the enum type in declaration
                                            // order.
                                            conf.type.enumConstants.forEach { enum ->
                                                text = text.append(text(enum.name).style {
                                                    color = GREEN
                                                    underline = true
                                                    hover = HoverEvent(HoverEvent.Action.SHOW_TEXT, text(enum.toString()))
                                                })
                                                // Each constant is compared against the enum's last
                                                // constant. Constants of one enum are distinct
                                                // objects, so this puts a comma after every constant
                                                // except the final one.
                                                if (enum != conf.type.enumConstants.last()) {
                                                    text = text.append(text(", "))
                                                }
                                            }
                                            text = text.append(text(")"))
                                            context.source.sendFeedback(text)
                                        }

                                        is CollectionConf<*> -> {
                                            // Renders the collection in brackets after a yellow,
                                            // bold label. For example, elements 1, 2, 3 give
                                            // "<value label>: [1, 2, 3]", and an empty collection
                                            // gives "<value label>: []".
                                            var text = text("")
                                            text = text.append(
                                                text("${i18n("command.get.value")}: ").style {
                                                    color = YELLOW
                                                    bold = true
                                                })
                                            text = text.append(text("["))
                                            // The separator goes by position, so an element equal
                                            // to the last one still gets its comma.
                                            conf.value.forEachIndexed { index, element ->
                                                text = text.append(text(element.toString()).style {
                                                    color = GREEN
                                                })
                                                if (index != conf.value.size - 1) {
                                                    text = text.append(text(", "))
                                                }
                                            }
                                            text = text.append(text("]"))
                                            context.source.sendFeedback(text)
                                        }

                                        is MultimapConf<*> -> {
                                            // No label comes before the map. Each entry becomes
                                            // "key: [v1, v2]", entries are separated by a red ",
                                            // ", and everything is wrapped in braces, e.g. {a: [1,
                                            // 2], b: [3]}.
                                            var text = text("")
                                            text = text.append(text("{"))
                                            // Each entry is built in its own kv text and appended
                                            // as one piece, so the key, its bracketed values and
                                            // the separator before the next entry stay together.
                                            conf.value.entries.forEachIndexed { index, (key, value) ->
                                                var kv = text("")
                                                // Keys are styled yellow and bold, like the labels
                                                // elsewhere, so they stand apart from the green
                                                // values.
                                                kv = kv.append(text(key.toString()).style {
                                                        color = YELLOW
                                                        bold = true
                                                    })
                                                kv = kv.append(text(": "))
                                                kv = kv.append(text("["))
                                                // Values under one key are joined with ", ", by
                                                // position as in the collection above.
                                                value.forEachIndexed { i, element ->
                                                    kv = kv.append(text(element.toString()).style {
                                                        color = GREEN
                                                    })
                                                    if (i != value.size - 1) {
                                                        kv = kv.append(text(", "))
                                                    }
                                                }
                                                kv = kv.append(text("]"))
                                                // The outer index decides the entry separator, so
                                                // the last entry closes without one, and an empty
                                                // map prints just "{}".
                                                if (index != conf.value.size - 1) {
                                                    kv = kv.append(text(", ").style {
                                                        color = RED
                                                    })
                                                }
                                                text = text.append(kv)
                                            }
                                            text = text.append(text("}"))
                                            context.source.sendFeedback(text)
                                        }

                                        else -> {
                                            // Fallback for any other conf type: a single line with
                                            // the value label and the value's toString(), green
                                            // and underlined.
                                            context.source.sendFeedback(text("${i18n("command.get.value")}: ")
                                                .append(text(conf.value.toString()).style {
                                                    color = GREEN
                                                    underline = true
                                                }))
                                        }
                                    }
                                    // The closing rule is sent after whichever branch ran, so
                                    // every "value" output sits between two dashed lines.
                                    context.source.sendFeedback(text("----------------------------------------"))
                                    1
                                }
                        )
                )
            )
        }
    }
    // Returned after the loops have attached every mod and conf path; if MINE_CONF is empty, the
    // root has no children.
    return get
}

/**
 * Builds the "(<range label>: min~max)" suffix, with both bounds in blue and bold. The bounds are
 * printed with toString(), so Int bounds 0 and 10 give "(<range label>: 0~10)".
 */
private fun text(range: Range<*>): Text {
    return text("")
        .append(text("("))
        .append(
            text("${i18n("command.get.range")}: ").style {
                color = YELLOW
                bold = true
            })
        .append(text(range.min.toString()).style {
            color = BLUE
            bold = true
        })
        .append(text("~"))
        .append(text(range.max.toString()).style {
            color = BLUE
            bold = true
        })
        .append(text(")"))
}

/**
 * Builds the "(<step label>: n)" suffix in the same style as the range suffix. Callers append it
 * after the range, so a conf with both shows the range first, then the step.
 */
private fun step(number: Number): Text {
    return text("")
        .append(text("("))
        .append(
            text("${i18n("command.get.step")}: ").style {
                color = YELLOW
                bold = true
            })
        .append(text(number.toString()).style {
            color = BLUE
            bold = true
        })
        .append(text(")"))
}
