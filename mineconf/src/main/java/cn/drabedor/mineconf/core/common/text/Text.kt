/*
 * Holds a text run, child texts and a style; both builders return copies rather than changing this
 * instance.
 */
package cn.drabedor.mineconf.core.common.text

data class Text(
    val text: String,
    val siblings: List<Text> = listOf(),
    var style: Style = Style(),
) {

    /**
     * Starts from a default Style, so earlier style settings are replaced, not merged.
     */
    fun style(style: Style.() -> Unit): Text {
        return copy(style = Style().apply(style))
    }

    infix fun append(text: Text): Text {
        return copy(siblings = siblings + text)
    }
}
