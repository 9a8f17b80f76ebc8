/*
 * Looks up display names and translations in the game's current language, and returns null
 * whenever a key has no translation. A name first tries the key registered in Names. It then falls
 * back to keys built from the value's string form, which only happens when that string contains a
 * colon.
 */
package cn.drabedor.mineconf.render

import cn.drabedor.mineconf.core.gui.render.NameProvider
import cn.drabedor.mineconf.core.gui.render.Names
import cn.drabedor.mineconf.core.gui.render.Translator
import cn.drabedor.mineconf.core.utility.GameLanguageProvider
import net.minecraft.class_2477
import net.minecraft.class_310

/**
 * Resolves keys to localized names through the game's language files.
 * Implements several core interfaces from one place: name lookup, the game
 * language, and key translation.
 *
 * A value resolves through, in order:
 *  - the translation key registered for it in [Names], and
 *  - the conventional "type.namespace.path" keys the game ships.
 */
object TranslatedNames : NameProvider, GameLanguageProvider, Translator {

    private val FORMS = listOf("item", "block", "enchantment", "entity", "biome", "fluid", "potion")

    override fun language(): String? = class_310.method_1551().field_1690.field_1883

    /**
     * A lookup that returns the key itself counts as untranslated.
     */
    override fun translate(key: String): String? = class_2477.method_10517().method_4679(key).takeIf { it != key }

    override fun name(value: Any): String? {
        val language = class_2477.method_10517()

        Names.keyOf(value)?.let { key ->
            language.method_4679(key).takeIf { it != key }?.let { return it }
        }

        val id = value.toString()
        if (':' !in id) {
            return null
        }
        // Every colon becomes a dot, so "minecraft:dirt" turns into "minecraft.dirt". It is tried
        // as "item.minecraft.dirt", then "block.minecraft.dirt", and so on through FORMS, and the
        // first hit wins.
        val path = id.replace(':', '.')
        for (form in FORMS) {
            val key = "$form.$path"
            language.method_4679(key).takeIf { it != key }?.let { return it }
        }
        return null
    }
}
