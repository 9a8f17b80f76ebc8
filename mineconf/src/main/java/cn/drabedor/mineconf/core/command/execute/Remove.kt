/*
 * Builds the remove command tree as remove, then a mod id, then a conf id, with the subtree under
 * each conf id supplied by that conf's own remove(). The tree reflects the loaded confs at the
 * moment this is called.
 */
package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.MineConfLoader
import cn.drabedor.mineconf.core.command.literal
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.conf.CollectionConf
import cn.drabedor.mineconf.core.conf.MultimapConf

import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * @return Remove command
 */
fun remove(): LiteralArgumentBuilder<CommonSource> = literal("remove").also { root ->
    MineConfLoader.MINE_CONF.forEach { (modId, mineConf) ->
        mineConf.conf.forEach { (id, conf) ->
            val idLiteral = literal(id).also {
                // Other conf types skip the rest of this entry, so their id is never added, and
                // neither is the mod id when none of its confs qualify.
                when (conf) {
                    is CollectionConf<*> -> conf.remove(it)
                    is MultimapConf<*> -> conf.remove(it)
                    else -> return@forEach
                }
            }
            // A fresh mod literal is made per conf; Brigadier merges same-named children, so all
            // of a mod's confs end up under one mod node.
            root.then(literal(modId).then(idLiteral))
        }
    }
}
