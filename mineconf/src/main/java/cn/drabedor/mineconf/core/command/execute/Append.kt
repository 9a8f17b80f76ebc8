/*
 * Builds the append command from MINE_CONF as it stands when called. For each collection or
 * multimap entry, it adds a mod id literal and an entry id literal, whose arguments come from that
 * conf's append.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.MineConfLoader
import cn.drabedor.mineconf.core.command.literal
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.conf.CollectionConf
import cn.drabedor.mineconf.core.conf.MultimapConf

import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * @return Append command
 */
fun append(): LiteralArgumentBuilder<CommonSource> = literal("append").also { root ->
    MineConfLoader.MINE_CONF.forEach { (modId, mineConf) ->
        mineConf.conf.forEach { (id, conf) ->
            // As in remove, only collection and multimap entries can be appended to.
            val idLiteral = literal(id).also {
                // return@forEach ends this entry's pass of the inner loop, so entries of other
                // kinds get no node under root.
                when (conf) {
                    is CollectionConf<*> -> conf.append(it)
                    is MultimapConf<*> -> conf.append(it)
                    else -> return@forEach
                }
            }
            // Gives paths such as append example numbers <value>.
            root.then(literal(modId).then(idLiteral))
        }
    }
}
