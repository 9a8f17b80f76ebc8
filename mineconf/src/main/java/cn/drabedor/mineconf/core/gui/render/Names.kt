/*
 * Resolves display names and translation keys for GUI values from two provider lists. Each query
 * walks its list from the newest registration back and returns the first non-null answer.
 */
package cn.drabedor.mineconf.core.gui.render

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Shared display-name resolver for GUI rendering and search, so both agree on a value's name.
 *
 * Providers are queried most recently registered first; the first non-null result wins.
 */
object Names {
    /**
     * Copy-on-write lists let providers be registered while a render thread is iterating.
     */
    private val keyProviders = CopyOnWriteArrayList<NameKeyProvider>()
    private val providers = CopyOnWriteArrayList<NameProvider>()

    /**
     * Registers a translate-key [NameKeyProvider]; the latest registration has the highest priority.
     */
    fun registerKeys(provider: NameKeyProvider) {
        keyProviders.add(provider)
    }

    /**
     * Registers a [NameProvider]; the latest registration has the highest priority.
     */
    fun register(provider: NameProvider) {
        providers.add(provider)
    }

    /**
     * The translation key of [value], or null when no provider has one.
     */
    fun keyOf(value: Any): String? {
        // Walking backwards makes the latest registration win. This object only ever adds entries,
        // so indices taken before the loop stay valid even if another thread registers meanwhile.
        for (i in keyProviders.indices.reversed()) {
            keyProviders[i].key(value)?.let { return it }
        }
        return null
    }

    /**
     * The display name of [value], or null when no provider has one.
     */
    fun of(value: Any): String? {
        for (i in providers.indices.reversed()) {
            providers[i].name(value)?.let { return it }
        }
        return null
    }
}

/**
 * The registered display name of a GUI value, falling back to `toString()`.
 */
fun displayName(value: Any): String = Names.of(value) ?: value.toString()

/**
 * Whether a GUI value is shown for the search [query] (case-sensitive, empty matches everything): it
 * matches its `toString()` or its registered display name.
 */
fun matchesSearch(value: Any, query: String): Boolean =
    query.isEmpty() || query in value.toString() || Names.of(value)?.contains(query) == true
