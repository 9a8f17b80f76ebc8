/* Stand-in for Minecraft (host program, not served): one state of a block. */
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;

/**
 * A state of its block.
 */
public record BlockState(Block block) {
}
