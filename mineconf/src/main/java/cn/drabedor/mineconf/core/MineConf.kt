package cn.drabedor.mineconf.core

import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.gui.render.ScreenExtension

/**
 * One mod's config: the [Conf] properties of [holder], keyed by conf id in their declared order.
 *
 * @property id mod id, also the name of the saved file `config/<id>.json`
 * @property name shown as the config's header in the screens
 */
class MineConf(val id: String, val name: String, holder: Any) {

    /**
     * Read from the holder's fields, so a Kotlin `object` and a plain instance both work.
     */
    val conf: Map<String, Conf<*>> = holder.javaClass.declaredFields
        .filter { Conf::class.java.isAssignableFrom(it.type) }
        .map {
            it.isAccessible = true
            it.get(holder) as Conf<*>
        }
        .associateBy { it.id }

    /**
     * The owning service's screen extensions; [MineConfLoader] sets them when it loads the service.
     */
    var extensions: Collection<ScreenExtension> = emptyList()

    init {
        conf.values.forEach { it.owner = this }
    }
}
