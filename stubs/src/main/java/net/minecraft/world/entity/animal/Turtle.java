// Stand-in for Minecraft 1.21.1 (not the real class): only named as a target class (no turtles here).
package net.minecraft.world.entity.animal;

import java.util.function.Predicate;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class Turtle extends PathfinderMob {
    /**
     * Vanilla also requires the entity to be out of water.
     */
    public static final Predicate<LivingEntity> BABY_ON_LAND_SELECTOR = entity -> entity.isBaby();

    protected Turtle(EntityType<? extends Turtle> type, Level level) {
        super(type, level);
    }
}
