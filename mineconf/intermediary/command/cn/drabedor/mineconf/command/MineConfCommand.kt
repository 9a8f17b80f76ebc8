/*
 * Bridges a Brigadier dispatcher of CommonSource commands into class_955 by joining the args with
 * spaces, parsing them, then executing or collecting completions. Each call wraps the class_1061
 * in a CommonSource that converts feedback with toMinecraft and passes it to method_5505. Commands
 * must be registered on dispatcher beforehand.
 */
package cn.drabedor.mineconf.command

import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Text
import cn.drabedor.mineconf.utility.toMinecraft
import com.mojang.brigadier.CommandDispatcher
import net.minecraft.class_1061
import net.minecraft.class_955

class MineConfCommand : class_955() {
    val dispatcher = CommandDispatcher<CommonSource>()

    /**
     * Every instance compares as equal to anything.
     */
    override fun compareTo(other: Any?): Int = 0
    override fun method_3277(): String = "mineconf"
    override fun method_3275(source: class_1061): String? = null
    override fun method_4634(): Int = 4

    override fun method_3279(commandSource: class_1061, args: Array<String>) {
        // Forward the dispatcher's feedback to the Minecraft command source
        val source = object : CommonSource {
            override fun sendFeedback(text: Text) {
                commandSource.method_5505(text.toMinecraft())
            }
        }
        // Brigadier's execute throws CommandSyntaxException for unmatched input; nothing here
        // catches it.
        dispatcher.execute(dispatcher.parse(args.joinToString(" "), source))
    }

    override fun method_3276(
        commandSource: class_1061,
        args: Array<String>
    ): List<String> {
        val source = object : CommonSource {
            override fun sendFeedback(text: Text) {
                commandSource.method_5505(text.toMinecraft())
            }
        }
        // get() blocks until the suggestions future completes, and only each suggestion's text is
        // kept.
        return dispatcher.getCompletionSuggestions(dispatcher.parse(args.joinToString(" "), source))
            .get().list.map { it.text }
    }
}
