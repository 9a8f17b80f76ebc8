/* Stand-in for Minecraft (host program, not served): the model of each block state. */
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Particle materials by block state; the stand-in loads none.
 */
public class BlockStateModelSet {
    private final Map<BlockState, Material> particles = new HashMap<>();

    public Material getParticleMaterial(BlockState state) {
        return particles.get(state);
    }
}
