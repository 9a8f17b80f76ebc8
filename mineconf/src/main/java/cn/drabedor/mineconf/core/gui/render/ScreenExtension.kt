package cn.drabedor.mineconf.core.gui.render

import cn.drabedor.mineconf.core.conf.Conf

/**
 * Custom render layer for Screen: intercept some entries and take over rendering, otherwise fall back to defaults.
 */
fun interface ScreenExtension {

    /**
     * Render one entry; return true when intercepted, false to fall back.
     *
     * @param conf the entry's Conf
     * @param value current value
     * @param height line height
     */
    fun render(conf: Conf<*>, value: Any, height: Float): Boolean
}

/**
 * Run [extensions] in order and return whether one intercepted the entry.
 */
fun drawValue(extensions: Collection<ScreenExtension>, conf: Conf<*>, value: Any, height: Float): Boolean =
    extensions.any { it.render(conf, value, height) }
