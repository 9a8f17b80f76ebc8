@file:JvmName("NamesKt")

package cn.drabedor.mineconf.core.gui.render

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
