// Stand-in for Minecraft 1.21.1 (not the real class): walks a mob in a straight line on the flat ground, at
// MOVEMENT_SPEED x the speed modifier blocks a tick, to a point or to an entity until their boxes meet.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    @Nullable
    private Entity targetEntity;
    @Nullable
    private Vec3 targetPos;
    private double speedModifier;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    /**
     * This always returns true and walks straight; vanilla builds a block path and returns false
     * when none can be made.
     */
    public boolean moveTo(double x, double y, double z, double speedModifier) {
        targetEntity = null;
        targetPos = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
        return true;
    }

    public boolean moveTo(Entity entity, double speedModifier) {
        targetEntity = entity;
        targetPos = null;
        this.speedModifier = speedModifier;
        return true;
    }

    public void stop() {
        targetEntity = null;
        targetPos = null;
    }

    public boolean isDone() {
        return targetEntity == null && targetPos == null;
    }

    public boolean isInProgress() {
        return !isDone();
    }

    /**
     * Each tick only sets the delta movement and yaw toward the goal; no path is followed.
     */
    public void tick() {
        if (isDone()) return;
        if (targetEntity != null && !targetEntity.isAlive()) {
            stop();
            return;
        }
        Vec3 goal = targetEntity != null ? targetEntity.position() : targetPos;
        double reach = targetEntity != null ? (mob.getBbWidth() + targetEntity.getBbWidth()) / 2 : 0.5;
        double dx = goal.x - mob.getX(), dz = goal.z - mob.getZ(), dist = Math.sqrt(dx * dx + dz * dz);
        if (dist <= reach) {
            stop();
            return;
        }
        double step = Math.min(dist - reach, mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * speedModifier);
        mob.setDeltaMovement(dx / dist * step, mob.getDeltaMovement().y, dz / dist * step);
        mob.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
    }
}
