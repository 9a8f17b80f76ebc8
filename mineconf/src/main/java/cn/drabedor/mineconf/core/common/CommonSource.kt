package cn.drabedor.mineconf.core.common

import cn.drabedor.mineconf.core.common.text.Text

/**
 * Where a command's feedback goes; the mixins make the game's command sources implement it.
 */
interface CommonSource {

    /**
     * Shows [text] to whoever ran the command.
     */
    fun sendFeedback(text: Text)
}
