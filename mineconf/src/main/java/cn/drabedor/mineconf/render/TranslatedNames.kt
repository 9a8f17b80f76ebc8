/*
 * Backs three lookups with the game's loaded language: the client's language code, plain key
 * translation, and display names for registry ids. Each lookup treats getOrDefault returning the
 * key itself as a miss and turns that into null, so callers can fall back.
 */
package cn.drabedor.mineconf.render

import cn.drabedor.mineconf.core.gui.render.NameProvider
import cn.drabedor.mineconf.core.gui.render.Names
import cn.drabedor.mineconf.core.gui.render.Translator
import cn.drabedor.mineconf.core.utility.GameLanguageProvider

import net.minecraft.client.Minecraft
import net.minecraft.locale.Language

/** Reads names out of the game's language file. */
object TranslatedNames : NameProvider, GameLanguageProvider, Translator {

    private val FORMS = listOf("item", "block", "enchantment", "entity", "biome", "fluid", "potion")

    /** The client's own language, e.g. `en_us`. */
    override fun language(): String? = Minecraft.getInstance().options.languageCode

    /** The game's translation of `key`, or null where it has no entry. */
    override fun translate(key: String): String? {
        val text = Language.getInstance().getOrDefault(key)
        return if (text != key) text else null
    }

    /**
     * The display name for a vocabulary `value` (a registry id like `minecraft:diamond_sword`),
     * or null where the game has nothing to say.
     */
    override fun name(value: Any): String? {
        val language = Language.getInstance()

        // An explicit key from Names wins over anything guessed from the id below.
        Names.keyOf(value)?.let { key ->
            val text = language.getOrDefault(key)
            // A key from Names that has no translation falls through to guessing from the id.
            if (text != key) return text
        }

        val id = value.toString()
        // Values without a namespace colon, for example `stone`, are not treated as ids.
        if (!id.contains(':')) return null

        // `minecraft:stone` becomes `minecraft.stone`, tried under each form prefix.
        val path = id.replace(':', '.')

        // Forms are tried in list order and the first hit wins; for example, `minecraft:stone`
        // checks `item.minecraft.stone` before `block.minecraft.stone`.
        for (form in FORMS) {
            val key = "$form.$path"
            val text = language.getOrDefault(key)
            if (text != key) return text
        }

        return null
    }
}
