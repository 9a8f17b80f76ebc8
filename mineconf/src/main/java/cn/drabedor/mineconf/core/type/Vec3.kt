/*
 * Three same-typed numbers, mapped by Jackson to JSON fields x, y and z.
 */
package cn.drabedor.mineconf.core.type

import com.fasterxml.jackson.annotation.JsonProperty

data class Vec3<T : Number>(
    @JsonProperty("x")
    val x: T,
    @JsonProperty("y")
    val y: T,
    @JsonProperty("z")
    val z: T,
)
