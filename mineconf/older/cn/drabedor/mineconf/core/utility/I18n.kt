/*
 * Looks up a key's text in the JSON language resource for the configured language, falling back to
 * the English resource when that file is missing. On any failure it returns the key itself.
 */
package cn.drabedor.mineconf.core.utility

import cn.drabedor.mineconf.core.config.MineConfConfig
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import com.fasterxml.jackson.module.kotlin.readValue
import java.util.Locale

fun i18n(key: String): String {
    val lang = MineConfConfig.lang.value.name.lowercase(Locale.getDefault())
    try {
        (object {})::class.java.getResource("/lang/${lang}.json")?.readBytes()?.toString(Charsets.UTF_8)
            ?.let {
                // If this file lacks the key, indexing yields null and asText throws, so the key
                // itself comes back without trying English.
                return ObjectMapper().readValue<ObjectNode>(it)[key].asText()
            }
            ?: (object {})::class.java.getResource("/lang/en_us.json")?.readBytes()?.toString(Charsets.UTF_8)
                ?.let {
                    return ObjectMapper().readValue<ObjectNode>(it)[key].asText()
                }
    } catch (e: Throwable) {

    }
    return key
}
