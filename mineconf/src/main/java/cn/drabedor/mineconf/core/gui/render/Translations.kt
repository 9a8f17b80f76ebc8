/*
 * Holds the single Translator that confName and confDescription fall back to after the utility
 * translation.
 *
 * Derives a conf's GUI name and description from translation keys built from its owner and id. The
 * conf's own fields are used when no translation exists.
 */
package cn.drabedor.mineconf.core.gui.render

import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.utility.translation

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

/**
 * GUI display name of a Conf: the translation of `<owner id>.<conf id>.name` first, then [Conf.name].
 */
fun confName(conf: Conf<*>): String = text(conf, "name") ?: conf.name

/**
 * Description of a Conf, @see [confName].
 */
fun confDescription(conf: Conf<*>): String = text(conf, "description") ?: conf.description

private fun text(conf: Conf<*>, part: String): String? {
    // A conf with no owner has no key, so the caller falls back to Conf.name or Conf.description.
    val owner = conf.owner ?: return null
    val key = "${owner.id}.${conf.id}.$part"
    // The utility translation is tried first; the registered Translator is asked only when it
    // returns null.
    return translation(key) ?: Translations.of(key)
}
