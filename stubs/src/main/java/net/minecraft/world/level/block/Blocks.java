// Stand-in for Minecraft 1.21.1 (not the real class): the blocks of the flat stand-in world and those the mod names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final Block AIR = new Block(ResourceLocation.withDefaultNamespace("air"), 0);
    public static final Block STONE = new Block(ResourceLocation.withDefaultNamespace("stone"), 1.5F);
    public static final Block DRIPSTONE_BLOCK = new Block(ResourceLocation.withDefaultNamespace("dripstone_block"), 1.5F);
}
