package cn.drabedor.mineconf.core

import cn.drabedor.mineconf.core.gui.render.ScreenExtension

/**
 * Implemented by every mod that has a config; [MineConfLoader] finds the implementations through
 * `META-INF/services/cn.drabedor.mineconf.core.MineConfService`.
 */
interface MineConfService {

    /**
     * The mod's config.
     */
    fun conf(): MineConf

    /**
     * Extensions that draw this mod's values in the screens; none by default.
     */
    fun extensions(): Collection<ScreenExtension> = emptyList()
}
