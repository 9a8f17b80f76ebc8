/* Stand-in for Minecraft (host program, not served): a kind of block. */
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

/**
 * A block with its default state.
 */
public class Block {
    private final BlockState defaultState = new BlockState(this);

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
