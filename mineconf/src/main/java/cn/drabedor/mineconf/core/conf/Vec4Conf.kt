package cn.drabedor.mineconf.core.conf

import cn.drabedor.mineconf.core.type.Vec4

/**
 * @param rangeX The range of the X value.
 * @param rangeY The range of the Y value.
 * @param rangeZ The range of the Z value.
 * @param rangeW The range of the W value.
 * @param stepX The step of the X value.
 * @param stepY The step of the Y value.
 * @param stepZ The step of the Z value.
 * @param stepW The step of the W value.
 */
class Vec4Conf<T : Number>(
    id: String,
    name: String,
    description: String,
    value: Vec4<T>,
    widget: Widget? = null,
    val rangeX: Range<T>? = null,
    val rangeY: Range<T>? = null,
    val rangeZ: Range<T>? = null,
    val rangeW: Range<T>? = null,
    val stepX: T? = null,
    val stepY: T? = null,
    val stepZ: T? = null,
    val stepW: T? = null,
) : Conf<Vec4<T>>(id, name, description, value, widget)
