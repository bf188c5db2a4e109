// Stand-in for Minecraft 1.21.1 (not the real class): an illager.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public abstract class AbstractIllager extends Raider {
    protected AbstractIllager(EntityType<? extends AbstractIllager> type, Level level) {
        super(type, level);
    }

    /** Opens doors on the way; the flat stand-in world has no doors. */
    public static class RaiderOpenDoorGoal extends Goal {
        public RaiderOpenDoorGoal(Raider raider) {
        }

        @Override
        public boolean canUse() {
            return false;
        }
    }
}
