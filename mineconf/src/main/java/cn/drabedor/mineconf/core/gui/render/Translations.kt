/*
 * Holds the single Translator that confName and confDescription fall back to after the utility
 * translation.
 */
package cn.drabedor.mineconf.core.gui.render

/**
 * Translation source for GUI text; holds the registered [Translator]. Without one, nothing is translated.
 */
object Translations {
    /**
     * Volatile so a replacement Translator is visible to the rendering thread.
     */
    @Volatile
    private var provider: Translator? = null

    /**
     * Registers a [Translator], replacing any previous one.
     */
    fun register(provider: Translator) {
        this.provider = provider
    }

    /**
     * Translates the key, or null if not found.
     */
    fun of(key: String): String? = provider?.translate(key)
}
