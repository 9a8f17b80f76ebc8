package cn.drabedor.mineconf.core.conf

import com.fasterxml.jackson.annotation.JsonIgnore

/**
 * @property converter Converter can convert string to T
 * @property options If user set option, the value will be limited to options
 * @property separator Set for `namespace:value` options, so commands match either side of it
 */
data class CollectionConf<T>(
    override val id: String,
    override val name: String,
    override val description: String,
    override var defaultValue: Collection<T>,
    override var widget: Widget?,
    @get:JsonIgnore val converter: (String) -> T,
    val options: Collection<T>?,
    val separator: Char? = null
) : Conf<Collection<T>>(id, name, description, defaultValue, widget)
