/*
 * Mutable formatting for a Text: optional color, boolean flags defaulting to false, an insertion
 * string, and hover and click events.
 */
package cn.drabedor.mineconf.core.common.text

data class Style(
    var color: Color? = null,
    var bold : Boolean = false,
    var italic : Boolean = false,
    var underline : Boolean = false,
    var strikethrough : Boolean = false,
    var obfuscated : Boolean = false,
    var insertion : String? = null,
    var hover: HoverEvent? = null,
    var click : ClickEvent? = null,
)
