/*
 * Looks up MineConf's own interface strings in bundled JSON files. The language comes from the
 * config or, if that says to follow the game, from the game's language. Lookups fall back to
 * English and then to the raw key.
 */
package cn.drabedor.mineconf.core.utility

import cn.drabedor.mineconf.core.config.MineConfConfig

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode

import java.util.Locale

import kotlin.io.readBytes

/**
 * Picks the language MineConf itself should use: an explicit choice if set,
 * otherwise the host game's current language.
 */
private fun mineConfLanguage(): String = when (val lang = MineConfConfig.lang.value) {
    MineConfConfig.Lang.FOLLOW_GAME -> GameLanguage.language()?.lowercase(Locale.getDefault())?.let {
        // Any Chinese game language maps to zh_cn and every other language maps to en_us; for
        // example, zh_tw gives zh_cn and de_de gives en_us.
        if (it.startsWith("zh")) "zh_cn" else "en_us"
    } ?: "en_us"

    else -> lang.name.lowercase(Locale.getDefault())
}

/** Translates `key` from MineConf's bundled `lang/<code>.json`, falling back to English then the key. */
fun i18n(key: String): String = translation(key) ?: key

/** Translates `key`, or null when neither the active language nor English has it. */
fun translation(key: String): String? =
    translate(mineConfLanguage(), key) ?: translate("en_us", key)

/**
 * The file is read and parsed again on every call. A missing file, bad JSON or any other failure
 * gives null.
 */
private fun translate(lang: String, key: String): String? = runCatching {
    val resource = object {}::class.java.getResource("/lang/$lang.json") ?: return null
    val root: ObjectNode = ObjectMapper().readValue(
        resource.readBytes().toString(Charsets.UTF_8),
        object : TypeReference<ObjectNode>() {},
    )
    // A key that is absent from the file gives null, so the English fallback is tried.
    root[key]?.asText()
}.getOrNull()
