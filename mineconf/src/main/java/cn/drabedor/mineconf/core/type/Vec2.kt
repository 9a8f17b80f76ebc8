/*
 * Pair of same-typed numbers, mapped by Jackson to JSON fields x and y.
 */
package cn.drabedor.mineconf.core.type

import com.fasterxml.jackson.annotation.JsonProperty

data class Vec2<T : Number>(
    @JsonProperty("x")
    val x: T,
    @JsonProperty("y")
    val y: T,
)
