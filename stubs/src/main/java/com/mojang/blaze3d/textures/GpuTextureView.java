/* Stand-in for Minecraft's blaze3d renderer (host program, not served): a view of a texture. */
package com.mojang.blaze3d.textures;

/**
 * A view of one texture.
 */
public record GpuTextureView(GpuTexture texture) {
}
