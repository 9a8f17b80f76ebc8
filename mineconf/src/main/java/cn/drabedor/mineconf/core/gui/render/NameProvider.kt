package cn.drabedor.mineconf.core.gui.render

/**
 * Supplies display names for GUI values.
 */
fun interface NameProvider {
    /**
     * @return the name of the value, or *null*, the next NameProvider will be called
     */
    fun name(value: Any): String?
}
