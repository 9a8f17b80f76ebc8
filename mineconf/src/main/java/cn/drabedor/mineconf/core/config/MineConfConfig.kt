package cn.drabedor.mineconf.core.config

import cn.drabedor.mineconf.core.conf.EnumConf

/**
 * MineConf's own settings.
 */
object MineConfConfig {

    /**
     * The language of the commands and screens.
     */
    val lang = EnumConf("lang", "Language", "Language of MineConf's commands and screens", Lang.FOLLOW_GAME, null, Lang::class.java)

    /**
     * FOLLOW_GAME takes the game's language; the others name a bundled language file.
     */
    enum class Lang {
        FOLLOW_GAME,
        EN_US,
        ZH_CN,
    }
}
