/* Stand-in for Minecraft (host program, not served): many sprites packed into one texture. */
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.textures.GpuTextureView;
import java.util.Map;
import net.minecraft.resources.Identifier;

/**
 * Sprites by name; a name it lacks gives its missing sprite.
 */
public class TextureAtlas extends AbstractTexture {
    public static final Identifier LOCATION_BLOCKS = Identifier.withDefaultNamespace("textures/atlas/blocks.png");
    public static final Identifier LOCATION_ITEMS = Identifier.withDefaultNamespace("textures/atlas/items.png");

    private final Map<Identifier, TextureAtlasSprite> sprites;
    private final TextureAtlasSprite missing;

    public TextureAtlas(Map<Identifier, TextureAtlasSprite> sprites, TextureAtlasSprite missing, GpuTextureView view) {
        this.sprites = sprites;
        this.missing = missing;
        this.view = view;
    }

    public TextureAtlasSprite getSprite(Identifier name) {
        return sprites.getOrDefault(name, missing);
    }
}
