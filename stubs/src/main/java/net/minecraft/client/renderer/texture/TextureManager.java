/* Stand-in for Minecraft (host program, not served): the loaded textures. */
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.opengl.GlTexture;
import com.mojang.blaze3d.textures.GpuTextureView;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.resources.Identifier;
import org.lwjgl.BufferUtils;
import org.lwjgl.opengl.GL11;

/**
 * Textures by location; only the block and item atlases are ever loaded, and only with a window.
 */
public class TextureManager {
    /** Texels across one sprite. */
    private static final int SPRITE_SIZE = 16;

    private final Map<Identifier, AbstractTexture> textures = new HashMap<>();

    public AbstractTexture getTexture(Identifier location) {
        return textures.get(location);
    }

    /**
     * Loads the block and the item atlas, with a sprite {@code <ns>:block/<path>} or
     * {@code <ns>:item/<path>} for each {@code block.<ns>.<path>} or {@code item.<ns>.<path>}
     * translation key. The stand-in has no art: every sprite is a white square. Needs a current
     * OpenGL context.
     */
    public void loadAtlases(Collection<String> keys) {
        loadAtlas(TextureAtlas.LOCATION_BLOCKS, "block", keys);
        loadAtlas(TextureAtlas.LOCATION_ITEMS, "item", keys);
    }

    private void loadAtlas(Identifier location, String form, Collection<String> keys) {
        List<Identifier> names = new ArrayList<>();
        for (String key : keys) {
            String[] parts = key.split("\\.", 3);
            if (parts.length == 3 && parts[0].equals(form)) {
                names.add(Identifier.fromNamespaceAndPath(parts[1], form + "/" + parts[2]));
            }
        }
        // A square grid of cells, one a sprite and the last the missing sprite.
        int cells = names.size() + 1;
        int columns = (int) Math.ceil(Math.sqrt(cells));
        int rows = (cells + columns - 1) / columns;
        Map<Identifier, TextureAtlasSprite> sprites = new HashMap<>();
        for (int i = 0; i < names.size(); i++) {
            sprites.put(names.get(i), cell(location, i, columns, rows));
        }
        textures.put(location, new TextureAtlas(sprites, cell(location, names.size(), columns, rows),
                new GpuTextureView(new GlTexture(whiteTexture(columns * SPRITE_SIZE, rows * SPRITE_SIZE)))));
    }

    // The sprite of cell i, counted row by row.
    private static TextureAtlasSprite cell(Identifier location, int i, int columns, int rows) {
        int column = i % columns;
        int row = i / columns;
        return new TextureAtlasSprite(location, (float) column / columns, (float) row / rows,
                (float) (column + 1) / columns, (float) (row + 1) / rows);
    }

    private static int whiteTexture(int width, int height) {
        ByteBuffer pixels = BufferUtils.createByteBuffer(width * height * 4);
        while (pixels.hasRemaining()) {
            pixels.put((byte) 0xFF);
        }
        pixels.flip();
        int id = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, id);
        // Without mipmaps, GL's default minifying filter would leave the texture incomplete.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_LINEAR);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_LINEAR);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, pixels);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
        return id;
    }
}
