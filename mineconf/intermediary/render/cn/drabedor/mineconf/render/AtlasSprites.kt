/*
 * Turns an id and a form into a Sprite that holds a texture id and UV corners. It returns null
 * when the id can't be parsed, the form is unknown, or the lookup lands on the unknown sprite. The
 * "model" form goes through the block's model. The "item" and "block" forms read the atlas, using
 * the form as a path prefix.
 */
package cn.drabedor.mineconf.render

import cn.drabedor.fabric.imgui.TextureBindings
import cn.drabedor.mineconf.core.gui.render.Sprite
import cn.drabedor.mineconf.core.gui.render.SpriteProvider
import net.minecraft.class_1058
import net.minecraft.class_1059
import net.minecraft.class_2246
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_310

/**
 * Resolves sprites by reading Minecraft's texture atlases directly, so icons
 * match the game (items and blocks both live in the block atlas).
 *
 * id: "minecraft:dirt" + form "block" -> block atlas, sprite "minecraft:block/dirt"
 *     id: "minecraft:stone" + form "model" -> block model particle sprite
 */
object AtlasSprites : SpriteProvider {

    /**
     * Both forms point to the same atlas and differ only in the path prefix added in sprite.
     */
    private val atlases = mapOf(
        "item" to class_1059.field_5275,
        "block" to class_1059.field_5275,
    )

    private val unknown = class_2960("minecraft", "block/mineconf_unknown")

    override fun sprite(id: String, form: String): Sprite? {
        // Malformed ids and ids with an empty path give null before any game lookup.
        val resource = id.identifier()?.takeIf { it.method_12832().isNotEmpty() } ?: return null

        if (form == "model") {
            return resource.modelSprite()
        }

        val atlas = atlases[form] ?: return null
        val spriteManager = class_310.method_1551().method_1531().method_4619(atlas)
        if (spriteManager !is class_1059) {
            return null
        }
        val unknownSprite = spriteManager.method_4608(unknown)
        // Prefixes the path with the form, so "minecraft:dirt" with "item" looks up
        // "minecraft:item/dirt".
        val sprite = spriteManager.method_4608(
            class_2960(
                resource.method_12836(),
                "$form/" + resource.method_12832()
            )
        )
        // A result equal to the sprite for unknown counts as missing, so no icon is returned for
        // it.
        if (sprite == unknownSprite) {
            return null
        }

        return Sprite(
            textureId = TextureBindings.textureId(spriteManager),
            u0 = sprite.method_4594(),
            v0 = sprite.method_4593(),
            u1 = sprite.method_4577(),
            v1 = sprite.method_4575(),
        )
    }

    private fun class_2960.modelSprite(): Sprite? {
        val block = class_2378.field_11146.method_10223(this)
        if (block == class_2246.field_10124) {
            return null
        }
        val sprite = class_310.method_1551().method_1541().method_3349(block.method_9564()).method_4711()
        return sprite.sprite()
    }

    /**
     * Uses the sprite's own atlas rather than the map above, and applies the same unknown check.
     */
    private fun class_1058.sprite(): Sprite? {
        val atlas = method_24119()
        if (this == atlas.method_4608(unknown)) {
            return null
        }
        return Sprite(
            textureId = TextureBindings.textureId(atlas),
            u0 = method_4594(),
            v0 = method_4593(),
            u1 = method_4577(),
            v1 = method_4575(),
        )
    }

    private fun String.identifier(): class_2960? {
        return try {
            // Any exception thrown while parsing becomes null, so callers never see it thrown.
            class_2960(this)
        } catch (e: Exception) {
            null
        }
    }
}
