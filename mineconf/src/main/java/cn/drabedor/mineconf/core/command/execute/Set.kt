package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.MineConfLoader
import cn.drabedor.mineconf.core.command.literal
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.conf.EnumConf
import cn.drabedor.mineconf.core.conf.NumberConf
import cn.drabedor.mineconf.core.conf.OptionConf
import cn.drabedor.mineconf.core.conf.Vec2Conf
import cn.drabedor.mineconf.core.conf.Vec3Conf
import cn.drabedor.mineconf.core.conf.Vec4Conf
import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * Create the set command.
 *
 * @return LiteralArgumentBuilder
 */
fun set(): LiteralArgumentBuilder<CommonSource> {
    val set = literal("set")


    // Produces "set <modId> <id> <value...>". The argument nodes depend on the kind of conf.
    MineConfLoader.MINE_CONF.forEach { (modId, mineConf) ->
        mineConf.conf.forEach { (id, conf) ->
            val builtId = literal(id)

            // The helpers must add their argument children to builtId before the set.then() call
            // below. then() builds the node right away, so children added later would not appear
            // in the tree.
            when (conf) {
                is NumberConf<*> -> {
                    conf.number(builtId)
                }

                is OptionConf<*> -> {
                    conf.option(builtId)
                }

                is EnumConf<*> -> {
                    conf.enum(builtId)
                }

                is Vec2Conf<*> -> {
                    conf.vec2(builtId)
                }

                is Vec3Conf<*> -> {
                    conf.vec3(builtId)
                }

                is Vec4Conf<*> -> {
                    conf.vec4(builtId)
                }

                else -> {
                    // skip confs that have no literal form
                    if (!conf.literal(builtId)) {
                        // Returns from the inner lambda only, so it works like continue. This conf
                        // gets no set node, and the remaining confs are still processed.
                        return@forEach
                    }
                }
            }

            set.then(
                literal(modId).then(
                    builtId
                )
            )
        }
    }
    return set
}
