package cn.drabedor.mineconf.core.utility

import cn.drabedor.mineconf.core.common.text.Text

/**
 * Shorthand for Text(this), wrapping the receiver string.
 */
fun String.text(): Text {
    return Text(this)
}

/**
 * Shorthand for Text(text); named apart from [String.text] on the JVM, where both take a String.
 */
@JvmName("textOf")
fun text(text: String): Text {
    return Text(text)
}
