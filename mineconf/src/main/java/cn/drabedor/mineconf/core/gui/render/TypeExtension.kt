/*
 * Restricts a ValueRender to confs that are instances of any listed type, subclasses included.
 */
package cn.drabedor.mineconf.core.gui.render

import cn.drabedor.mineconf.core.conf.Conf

/**
 * Per-Conf-type render extension: intercept entries that are an instance of any of [types].
 */
class TypeExtension(private val types: Collection<Class<out Conf<*>>>, private val render: ValueRender) :
    ScreenExtension {

    /**
     * isInstance also matches subclasses; the render runs only after a type matches.
     */
    override fun render(conf: Conf<*>, value: Any, height: Float): Boolean =
        types.any { it.isInstance(conf) } && render.draw(conf, value, height)
}
