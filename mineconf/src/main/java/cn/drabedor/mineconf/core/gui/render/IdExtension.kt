/*
 * Restricts a ValueRender to conf entries whose id is listed, declining all others so later
 * extensions get them.
 */
package cn.drabedor.mineconf.core.gui.render

import cn.drabedor.mineconf.core.conf.Conf

/**
 * Per-entry render extension: intercept only the conf entries whose id is in [ids].
 */
class IdExtension(private val ids: Collection<String>, private val render: ValueRender) : ScreenExtension {
    /**
     * Short-circuits: for an unlisted id the render is never called and false lets drawValue try
     * the next extension.
     */
    override fun render(conf: Conf<*>, value: Any, height: Float) = conf.id in ids && render.draw(conf, value, height)
}
