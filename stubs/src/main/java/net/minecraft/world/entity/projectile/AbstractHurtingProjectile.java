// Stand-in for Minecraft 1.21.1 (not the real class): a projectile that flies straight, without gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractHurtingProjectile extends Projectile {
    protected AbstractHurtingProjectile(EntityType<? extends AbstractHurtingProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        // No drag or acceleration here, unlike vanilla.
        moveAndHit();
    }
}
