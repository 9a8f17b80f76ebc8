package cn.drabedor.mineconf.core.conf

/**
 * OptionConf
 *
 * @property options If user set option, the value will be limited to options
 */
class OptionConf<T : Any>(
    id: String,
    name: String,
    description: String,
    value: T,
    widget: Widget?,
    val options: Collection<T>
) : Conf<T>(id, name, description, value, widget)
