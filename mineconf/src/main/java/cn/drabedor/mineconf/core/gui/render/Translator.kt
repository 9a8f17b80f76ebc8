package cn.drabedor.mineconf.core.gui.render

/**
 * Translation source for GUI text, registered through [Translations].
 */
fun interface Translator {

    /**
     * The translation of [key], or null.
     */
    fun translate(key: String): String?
}
