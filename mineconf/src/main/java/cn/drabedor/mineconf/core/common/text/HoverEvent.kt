/*
 * Pairs a hover action with the Text shown; only SHOW_TEXT exists.
 */
package cn.drabedor.mineconf.core.common.text

data class HoverEvent(
    val action: Action,
    val value: Text,
) {
    enum class Action {
        SHOW_TEXT,
    }
}
