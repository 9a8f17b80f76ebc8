/*
 * Setting holding a two-component vector, with optional range and step for each of x and y.
 */
package cn.drabedor.mineconf.core.conf

import cn.drabedor.mineconf.core.type.Vec2

class Vec2Conf<T : Number>(
    id: String,
    name: String,
    description: String,
    value: Vec2<T>,
    widget: Widget?,
    val rangeX: Range<T>?,
    val rangeY: Range<T>?,
    val stepX: T?,
    val stepY: T?
) : Conf<Vec2<T>>(id, name, description, value, widget)
