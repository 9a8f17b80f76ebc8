/*
 * Turns a string id and a form (block, item or model) into a Sprite: a texture handle plus the UV
 * rectangle of that id inside a game texture atlas. Both the atlas path and the model path compare
 * the result against the atlas's fallback sprite, so ids the atlas lacks give null instead of a
 * missing-texture patch. prepare switches both atlases to nearest-neighbour filtering and leaves
 * the GL texture binding as it found it.
 */
package cn.drabedor.mineconf.render

import cn.drabedor.fabric.imgui.TextureBindings
import cn.drabedor.mineconf.core.gui.render.Sprite
import cn.drabedor.mineconf.core.gui.render.SpriteProvider

import com.mojang.blaze3d.opengl.GlTexture
import com.mojang.blaze3d.textures.GpuTexture

import net.minecraft.client.Minecraft
import net.minecraft.client.renderer.texture.TextureAtlas
import net.minecraft.client.renderer.texture.TextureAtlasSprite
import net.minecraft.core.registries.BuiltInRegistries
import net.minecraft.resources.Identifier

import org.lwjgl.opengl.GL11

/** Resolves ids against the `block`/`item` atlas textures. */
object AtlasSprites : SpriteProvider {

    private val atlases = mapOf(
        "block" to TextureAtlas.LOCATION_BLOCKS,
        "item" to TextureAtlas.LOCATION_ITEMS,
    )

    // An id no atlas holds; its sprite is the one an atlas hands back for any id it lacks.
    // Resolving that as an icon would paint a missing-texture patch, so it counts as "no icon here".
    private val unknownSprite = Identifier.withDefaultNamespace("block/mineconf_unknown")

    override fun sprite(id: String, form: String): Sprite? {
        // An unparseable id gives null instead of throwing, whether tryParse returns null or
        // throws.
        val location = try {
            Identifier.tryParse(id)
        } catch (e: Exception) {
            null
        } ?: return null
        // An empty path names nothing, so it is rejected before any lookup.
        if (location.path.isEmpty()) return null

        // The model form skips the atlas map and goes through the block registry instead.
        if (form == "model") return modelSprite(location)

        // Forms other than block, item and model give null.
        val atlasLocation = atlases[form] ?: return null
        val manager = Minecraft.getInstance().textureManager
        // An atlas that is not loaded yet, or a texture of another type, gives null.
        val atlas = manager.getTexture(atlasLocation) as? TextureAtlas ?: return null

        // Atlas sprites are named `<form>/<path>`, e.g. `block/stone`.
        val sprite = atlas.getSprite(
            Identifier.fromNamespaceAndPath(location.namespace, "$form/${location.path}"),
        )
        // This is an identity comparison: the atlas hands back the same fallback sprite object for
        // every id it lacks.
        if (sprite === atlas.getSprite(unknownSprite)) return null

        // The UVs are the sprite's normalized corners within the whole atlas texture.
        return Sprite(texture(atlasLocation, atlas), sprite.u0, sprite.v0, sprite.u1, sprite.v1)
    }

    /** Blocks have no standalone texture: they are baked geometry. Their particle sprite stands in. */
    private fun modelSprite(location: Identifier): Sprite? {
        // The registry is queried with the id as given, for example `minecraft:stone`, with no
        // form prefix.
        val block = BuiltInRegistries.BLOCK.getValue(location) ?: return null
        val material = Minecraft.getInstance().modelManager.blockStateModelSet
            .getParticleMaterial(block.defaultBlockState())
        return sprite(material.sprite())
    }

    /**
     * The sprite names its own atlas, so this path does not assume the block atlas.
     */
    private fun sprite(atlasSprite: TextureAtlasSprite): Sprite? {
        val atlasLocation = atlasSprite.atlasLocation()
        val manager = Minecraft.getInstance().textureManager
        val atlas = manager.getTexture(atlasLocation) as? TextureAtlas ?: return null
        if (atlasSprite === atlas.getSprite(unknownSprite)) return null
        return Sprite(texture(atlasLocation, atlas), atlasSprite.u0, atlasSprite.v0, atlasSprite.u1, atlasSprite.v1)
    }

    /**
     * Converts the atlas into the numeric texture handle that the ImGui layer draws with.
     */
    private fun texture(location: Identifier, atlas: TextureAtlas): Long =
        TextureBindings.textureId(atlas)

    /** Switches the atlases to GL's nearest-neighbour filter. */
    fun prepare() {
        // Atlases that are not loaded yet are skipped; calling prepare again later covers them.
        for (location in atlases.values) {
            val atlas = Minecraft.getInstance().textureManager.getTexture(location) as? TextureAtlas ?: continue
            nearest(atlas.textureView?.texture())
        }
    }

    // Sets nearest-neighbour filtering on a GL texture and restores the previous binding.
    // Textures of other backends are left alone.
    private fun nearest(texture: GpuTexture?) {
        val gl = texture as? GlTexture ?: return
        // The current binding is saved so that rebinding here does not disturb other rendering.
        val previous = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D)
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, gl.glId())
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST)
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST)
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, previous)
    }
}
