/* Stand-in for Minecraft (host program, not served): a texture on the GPU. */
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.textures.GpuTextureView;

/**
 * A loaded texture.
 */
public class AbstractTexture {
    protected GpuTextureView view;

    public GpuTextureView getTextureView() {
        return view;
    }
}
