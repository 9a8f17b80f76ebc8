/* Stand-in for Minecraft (host program, not served): the loaded models. */
package net.minecraft.client.resources.model;

/**
 * Holds the block models.
 */
public class ModelManager {
    private final BlockStateModelSet blockStateModelSet = new BlockStateModelSet();

    public BlockStateModelSet getBlockStateModelSet() {
        return blockStateModelSet;
    }
}
