/*
 * Pairs a click action with its string value, such as a command or path.
 */
package cn.drabedor.mineconf.core.common.text

data class ClickEvent(
    val action: Action,
    val value: String,
) {
    enum class Action {
        OPEN_URL,
        OPEN_FILE,
        RUN_COMMAND,
        SUGGEST_COMMAND,
    }
}
