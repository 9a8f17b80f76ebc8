/* Stand-in for Minecraft's blaze3d renderer (host program, not served): an OpenGL texture. */
package com.mojang.blaze3d.opengl;

import com.mojang.blaze3d.textures.GpuTexture;

/**
 * A texture with its OpenGL name.
 */
public class GlTexture extends GpuTexture {
    private final int glId;

    public GlTexture(int glId) {
        this.glId = glId;
    }

    public int glId() {
        return glId;
    }
}
