// Stand-in for Minecraft 1.21.1 (not the real class): a free spot on solid ground is a place to spawn.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class SpawnPlacements {
    /**
     * The type is ignored here; the real class checks that type's placement rules.
     */
    public static boolean isSpawnPositionOk(EntityType<?> type, Level level, BlockPos pos) {
        return level.getBlockState(pos).isAir() && !level.getBlockState(pos.below()).isAir();
    }
}
