/*
 * Four same-typed numbers, mapped by Jackson to JSON fields x, y, z and w.
 */
package cn.drabedor.mineconf.core.type

import com.fasterxml.jackson.annotation.JsonProperty

data class Vec4<T : Number>(
    @JsonProperty("x")
    val x: T,
    @JsonProperty("y")
    val y: T,
    @JsonProperty("z")
    val z: T,
    @JsonProperty("w")
    val w: T,
)
