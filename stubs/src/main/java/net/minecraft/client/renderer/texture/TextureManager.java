/* Stand-in for Minecraft (host program, not served): the loaded textures. */
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

/**
 * Textures by location; the stand-in loads none, so every lookup gives null.
 */
public class TextureManager {
    private final Map<Identifier, AbstractTexture> textures = new HashMap<>();

    public AbstractTexture getTexture(Identifier location) {
        return textures.get(location);
    }
}
