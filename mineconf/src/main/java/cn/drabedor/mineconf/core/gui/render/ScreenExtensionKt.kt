@file:JvmName("ScreenExtensionKt")

package cn.drabedor.mineconf.core.gui.render

import cn.drabedor.mineconf.core.conf.Conf

/**
 * Run [extensions] in order and return whether one intercepted the entry.
 */
fun drawValue(extensions: Collection<ScreenExtension>, conf: Conf<*>, value: Any, height: Float): Boolean =
    extensions.any { it.render(conf, value, height) }
