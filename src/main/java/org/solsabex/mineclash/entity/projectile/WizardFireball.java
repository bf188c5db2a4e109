/*
 * A fireball that deals 5 fireball damage credited to its owner, and passes FIRE_TICKS to
 * CRUtils.addFireTicks only when that hit was accepted. It disappears on the server after any hit.
 * In the tests the zombie first takes 5.0 and then 1.0 from burning.
 */
package org.solsabex.mineclash.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.solsabex.mineclash.CRUtils;

/**
 * 法师火球：命中实体造成火焰伤害并点燃，命中后消失
 */
public class WizardFireball extends Fireball {
    private static final float DAMAGE = 5.0F;
    private static final int FIRE_TICKS = 100;

    public WizardFireball(EntityType<? extends WizardFireball> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        if (target.hurt(damageSources().fireball(this, getOwner()), DAMAGE)) {
            CRUtils.addFireTicks(target, FIRE_TICKS);
        }
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!level().isClientSide()) discard();
    }
}
