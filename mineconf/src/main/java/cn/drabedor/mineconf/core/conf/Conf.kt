/*
 * Holds one setting whose value reads as its default until set; assigning a value saves through
 * MineConfLoader, and valueString renders the current value as pretty-printed JSON.
 */
package cn.drabedor.mineconf.core.conf

import cn.drabedor.mineconf.core.MineConf
import cn.drabedor.mineconf.core.MineConfLoader
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.databind.ObjectMapper

open class Conf<T : Any>(
    @get:JsonIgnore open val id: String,
    open val name: String,
    open val description: String,
    @get:JsonIgnore open val defaultValue: T,
    @get:JsonIgnore open var widget: Widget?
) {
    /**
     * The config this conf belongs to; set by [MineConf].
     */
    @get:JsonIgnore
    var owner: MineConf? = null

    private var _value: T? = defaultValue
    var value: T
        get() = _value ?: defaultValue
        set(value) {
            _value = value
            // The save runs only when getMineConf finds a config holding this entry; otherwise the
            // new value stays in memory only.
            MineConfLoader.getMineConf(this)?.let {
                MineConfLoader.save()
            }
        }

    fun valueString(): String = ObjectMapper()
        .writerWithDefaultPrettyPrinter()
        .writeValueAsString(value)
}
