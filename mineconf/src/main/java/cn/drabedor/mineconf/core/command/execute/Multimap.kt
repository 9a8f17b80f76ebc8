package cn.drabedor.mineconf.core.command.execute

import cn.drabedor.mineconf.core.command.argument
import cn.drabedor.mineconf.core.common.CommonSource
import cn.drabedor.mineconf.core.common.text.Color
import cn.drabedor.mineconf.core.conf.MultimapConf
import cn.drabedor.mineconf.core.utility.i18n
import cn.drabedor.mineconf.core.utility.text

import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder

/**
 * `<key> <value>`: adds the converted value under the key. As for collections, only append sends
 * a success message.
 */
@Suppress("UNCHECKED_CAST")
internal fun MultimapConf<*>.append(id: LiteralArgumentBuilder<CommonSource>) {
    id.then(argument("key", StringArgumentType.string()).then(argument("value", StringArgumentType.string()).executes {
        (this as MultimapConf<Any?>).addValue(StringArgumentType.getString(it, "key"), converter(StringArgumentType.getString(it, "value")))
        it.source.sendFeedback(text(i18n("command.append.success")).style { color = Color.GREEN })
        1
    }))
}

/**
 * `<key> <value>`: removes the converted value from the key, and the key once it holds none.
 */
@Suppress("UNCHECKED_CAST")
internal fun MultimapConf<*>.remove(id: LiteralArgumentBuilder<CommonSource>) {
    id.then(argument("key", StringArgumentType.string()).then(argument("value", StringArgumentType.string()).executes {
        (this as MultimapConf<Any?>).removeValue(StringArgumentType.getString(it, "key"), converter(StringArgumentType.getString(it, "value")))
        1
    }))
}
