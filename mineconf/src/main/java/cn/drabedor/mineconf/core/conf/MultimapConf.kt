package cn.drabedor.mineconf.core.conf

import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * A conf whose value maps each key to a collection of values.
 *
 * @property converter turns typed text into a value
 */
class MultimapConf<T>(
    id: String,
    name: String,
    description: String,
    value: Map<String, Collection<T>>,
    widget: Widget?,
    @get:JsonIgnore val converter: (String) -> T
) : Conf<Map<String, Collection<T>>>(id, name, description, value, widget) {

    /**
     * Adds [element] under [key].
     */
    fun addValue(key: String, element: T) {
        value += key to (value[key] ?: emptyList()) + element
    }

    /**
     * Removes [element] from [key], and the key once it holds none.
     */
    fun removeValue(key: String, element: T) {
        val rest = (value[key] ?: emptyList()) - element
        value = if (rest.isEmpty()) value - key else value + (key to rest)
    }
}
