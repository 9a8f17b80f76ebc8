/*
 * Setting holding a three-component vector, with optional per-axis range and step for x, y and z.
 */
package cn.drabedor.mineconf.core.conf

import cn.drabedor.mineconf.core.type.Vec3

class Vec3Conf<T : Number>(
    id: String,
    name: String,
    description: String,
    value: Vec3<T>,
    widget: Widget?,
    val rangeX: Range<T>?,
    val rangeY: Range<T>?,
    val rangeZ: Range<T>?,
    val stepX: T?,
    val stepY: T?,
    val stepZ: T?
) : Conf<Vec3<T>>(id, name, description, value, widget)
