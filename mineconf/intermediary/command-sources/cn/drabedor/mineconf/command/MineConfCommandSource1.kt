/*
 * Lets shared code that expects a CommonSource send Text feedback through a wrapped class_1061.
 */
package cn.drabedor.mineconf.command

import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Text
import cn.drabedor.mineconf.utility.toMinecraft
import net.minecraft.class_1061

class MineConfCommandSource1(private val commandSource: class_1061) : CommonSource {
    override fun sendFeedback(text: Text) {
        // Each call converts the Text anew and hands it to method_5505.
        commandSource.method_5505(text.toMinecraft())
    }
}
