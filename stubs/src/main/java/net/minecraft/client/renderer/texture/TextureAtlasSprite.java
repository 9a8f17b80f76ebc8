/* Stand-in for Minecraft (host program, not served): one sprite's place in its atlas. */
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

/**
 * The sprite's atlas and its uv corners in it.
 */
public class TextureAtlasSprite {
    private final Identifier atlasLocation;
    public final float u0;
    public final float v0;
    public final float u1;
    public final float v1;

    public TextureAtlasSprite(Identifier atlasLocation, float u0, float v0, float u1, float v1) {
        this.atlasLocation = atlasLocation;
        this.u0 = u0;
        this.v0 = v0;
        this.u1 = u1;
        this.v1 = v1;
    }

    public Identifier atlasLocation() {
        return atlasLocation;
    }
}
