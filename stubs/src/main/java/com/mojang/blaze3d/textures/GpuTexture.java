/* Stand-in for Minecraft's blaze3d renderer (host program, not served): a texture of any backend. */
package com.mojang.blaze3d.textures;

/**
 * A texture on the GPU.
 */
public abstract class GpuTexture {
}
