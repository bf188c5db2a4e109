// Stand-in for Minecraft 1.21.1 (not the real class): a block kind, known by its id.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final ResourceLocation id;
    private final float destroySpeed;
    private final BlockState defaultState = new BlockState(this);

    public Block(ResourceLocation id, float destroySpeed) {
        this.id = id;
        this.destroySpeed = destroySpeed;
    }

    public ResourceLocation getId() {
        return id;
    }

    public float getDestroySpeed() {
        return destroySpeed;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
