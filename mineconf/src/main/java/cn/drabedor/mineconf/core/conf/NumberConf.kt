package cn.drabedor.mineconf.core.conf

/**
 * NumberConf
 *
 * @property range If user set the range, the value will be limited to range
 * @property step If user set the step, the ui will set step button
 */
class NumberConf<T : Number>(
    id: String,
    name: String,
    description: String,
    value: T,
    widget: Widget?,
    val range: Range<T>?,
    val step: T?
) : Conf<T>(id, name, description, value, widget)
