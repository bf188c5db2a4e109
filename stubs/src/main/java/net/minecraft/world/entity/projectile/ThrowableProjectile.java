// Stand-in for Minecraft 1.21.1 (not the real class): a thrown projectile that falls as it flies.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) {
        super(type, level);
    }

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, double x, double y, double z, Level level) {
        this(type, level);
        setPos(x, y, z);
    }

    @Override
    public void tick() {
        super.tick();
        moveAndHit();
        Vec3 d = getDeltaMovement();
        // Drag is fixed at 0.99 and the fall at 0.03 a tick here; Minecraft uses 0.8 drag in water
        // and lets each projectile type set its own gravity.
        setDeltaMovement(d.x * 0.99, d.y * 0.99 - 0.03, d.z * 0.99);
    }
}
