// Stand-in for Minecraft 1.21.1 (not the real class): a player (no players join the stand-in world).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    protected Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }

    public abstract boolean isCreative();

    public abstract boolean isSpectator();
}
