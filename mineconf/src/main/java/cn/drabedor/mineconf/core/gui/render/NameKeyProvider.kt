package cn.drabedor.mineconf.core.gui.render

/**
 * Translation-key counterpart of [NameProvider].
 *
 * Registration order: the latest provider has the highest priority, same as [NameProvider].
 */
fun interface NameKeyProvider {
    /**
     * @return translation key of [value], or `null` so the next provider is asked.
     */
    fun key(value: Any): String?
}
