/* Stand-in for the fabric-gui-imgui mod (not fetched): game textures as ImGui texture ids. */
package cn.drabedor.fabric.imgui;

import com.mojang.blaze3d.opengl.GlTexture;
import net.minecraft.client.renderer.texture.AbstractTexture;

/**
 * ImGui draws a texture by its OpenGL name.
 */
public final class TextureBindings {
    private TextureBindings() {
    }

    /**
     * The texture's OpenGL name, or 0 when it has none.
     */
    public static long textureId(AbstractTexture texture) {
        return texture.getTextureView() != null && texture.getTextureView().texture() instanceof GlTexture gl ? gl.glId() : 0;
    }
}
