/* Stand-in for Minecraft (host program, not served): a sprite a model is drawn with. */
package net.minecraft.client.resources.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/**
 * A model's sprite.
 */
public record Material(TextureAtlasSprite sprite) {
}
