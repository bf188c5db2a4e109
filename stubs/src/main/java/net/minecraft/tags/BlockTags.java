// Stand-in for Minecraft 1.21.1 (not the real class): the vanilla block tag the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static final TagKey<Block> WITHER_IMMUNE = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("wither_immune"));
}
