package cn.drabedor.mineconf.core.utility

import cn.drabedor.mineconf.core.common.text.Text

/**
 * Shorthand for Text(this), wrapping the receiver string.
 */
fun String.text(): Text {
    return Text(this)
}
