package cn.drabedor.mineconf.core

import cn.drabedor.mineconf.core.conf.CollectionConf
import cn.drabedor.mineconf.core.conf.Conf
import cn.drabedor.mineconf.core.conf.EnumConf
import cn.drabedor.mineconf.core.conf.MultimapConf
import cn.drabedor.mineconf.core.type.Vec2
import cn.drabedor.mineconf.core.type.Vec3
import cn.drabedor.mineconf.core.type.Vec4
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import java.nio.file.Files
import java.nio.file.Path
import java.util.ServiceLoader

/**
 * Finds every [MineConfService] and keeps each config's values in `config/<id>.json` under the
 * game directory (the working directory).
 */
object MineConfLoader {

    /**
     * Mod id to its config. The commands are built from it, so it is filled on first use.
     */
    val MINE_CONF: MutableMap<String, MineConf> = LinkedHashMap()

    private val mapper = jacksonObjectMapper()

    init {
        load()
    }

    /**
     * Finds the services again and reads their saved values; a config without a file keeps its
     * values.
     */
    fun load() {
        // Emptied first, so the value setter finds no MineConf and does not save while reading.
        MINE_CONF.clear()
        val loaded = ServiceLoader.load(MineConfService::class.java, MineConfService::class.java.classLoader).map {
            it.conf().apply { extensions = it.extensions() }
        }
        loaded.forEach { mineConf ->
            val file = file(mineConf)
            if (Files.exists(file)) {
                val saved = mapper.readTree(file.toFile())
                mineConf.conf.forEach { (id, conf) ->
                    saved[id]?.get("value")?.let {
                        @Suppress("UNCHECKED_CAST")
                        (conf as Conf<Any>).value = read(conf, it)
                    }
                }
            }
        }
        loaded.forEach { MINE_CONF[it.id] = it }
    }

    /**
     * Writes every config; `Conf`'s JsonIgnore marks leave out what is not saved.
     */
    fun save() {
        MINE_CONF.values.forEach {
            val file = file(it)
            Files.createDirectories(file.parent)
            mapper.writerWithDefaultPrettyPrinter().writeValue(file.toFile(), it.conf)
        }
    }

    /**
     * The config holding [conf], or null when it belongs to none that is loaded.
     */
    fun getMineConf(conf: Conf<*>): MineConf? = conf.owner?.takeIf { MINE_CONF[it.id] === it }

    private fun file(mineConf: MineConf): Path = Path.of("config", "${mineConf.id}.json")

    /**
     * Reads a saved value back with the type of the conf's default.
     */
    private fun read(conf: Conf<*>, node: JsonNode): Any = when (conf) {
        is EnumConf<*> -> mapper.treeToValue(node, conf.type)
        is CollectionConf<*> -> node.map { conf.converter(it.asText()) }
        is MultimapConf<*> -> node.properties().associate { (key, values) -> key to values.map { conf.converter(it.asText()) } }
        else -> when (val default = conf.defaultValue) {
            // The component type is lost at runtime, so it comes from the default's x.
            is Vec2<*> -> mapper.convertValue(node, typeOf(Vec2::class.java, default.x))
            is Vec3<*> -> mapper.convertValue(node, typeOf(Vec3::class.java, default.x))
            is Vec4<*> -> mapper.convertValue(node, typeOf(Vec4::class.java, default.x))
            else -> mapper.treeToValue(node, default.javaClass)
        }
    }

    private fun typeOf(vec: Class<*>, component: Number) =
        mapper.typeFactory.constructParametricType(vec, component.javaClass)
}
