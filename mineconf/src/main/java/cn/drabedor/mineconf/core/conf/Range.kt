/*
 * Pair of numeric bounds, min and max, of one type.
 */
package cn.drabedor.mineconf.core.conf

data class Range<T : Number>(val min: T, val max: T)
