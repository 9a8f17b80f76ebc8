/*
 * Enum-valued setting; type carries the enum class for that value.
 */
package cn.drabedor.mineconf.core.conf

class EnumConf<T : Enum<T>>(
    id: String,
    name: String,
    description: String,
    value: T,
    widget: Widget?,
    val type: Class<T>
) : Conf<T>(id, name, description, value, widget)
