package cn.drabedor.mineconf.core.gui.render

import cn.drabedor.mineconf.core.conf.Conf

/**
 * A per-value render: given one entry's value, draw it; return true when drawn, false to fall back
 * to the default rendering. [where] turns it into a [ScreenExtension] limited to some entries.
 */
fun interface ValueRender {

    /**
     * @param conf the entry's Conf
     * @param value current value
     * @param height line height
     * @return true when drawn
     */
    fun draw(conf: Conf<*>, value: Any, height: Float): Boolean

    /**
     * A [ScreenExtension] that draws with this render only for entries [accepts] lets through,
     * e.g. `render.where { it.id == "item" }`.
     */
    fun where(accepts: (Conf<*>) -> Boolean): ScreenExtension = ScreenExtension { conf, value, height ->
        accepts(conf) && draw(conf, value, height)
    }
}
