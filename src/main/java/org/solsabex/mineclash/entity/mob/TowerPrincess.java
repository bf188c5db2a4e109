/*
 * Defines a tower archer that fires arrows at its target through a ranged goal registered ahead of
 * the parent's goals. Each arrow leaves from eye height and aims one tick ahead of the target's
 * current motion, raised as distance grows. The arrow deals no knockback and cannot hit the
 * troop's own tower.
 */
package org.solsabex.mineclash.entity.mob;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.level.Level;

public class TowerPrincess extends TowerTroop implements RangedAttackMob {

    public TowerPrincess(EntityType<? extends TowerPrincess> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        // The 1.0 speed, an 8-tick gap between shots and a 32-block range; priority 0 puts it
        // ahead of the parent's goals.
        this.goalSelector.addGoal(0, new RangedAttackGoal(this, 1.0D, 8, 32.0F));
        super.registerGoals();
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {
        double spawnx = this.getX();
        double spawny = this.getEyeY();
        double spawnz = this.getZ();
        // Adding the target's current velocity leads the shot by one tick of movement.
        double dx = target.getX() + target.getDeltaMovement().x - spawnx;
        // Aims at the target's top and adds squared distance over 250 to counter arrow drop: at 20
        // blocks, 400 / 250 raises the aim by 1.6.
        double dy = target.getY(1.0) + this.distanceToSqr(target) / 250 + target.getDeltaMovement().y - spawny;
        double dz = target.getZ() + target.getDeltaMovement().z - spawnz;
        // Anonymous arrow subclass: no knockback on hit, and it skips the tower this troop stands
        // on.
        Arrow arrow = new Arrow(EntityType.ARROW, this.level()) {
            @Override
            protected void doKnockback(LivingEntity livingEntity, DamageSource damageSource) {
            }

            @Override
            protected boolean canHitEntity(Entity target) {
                return super.canHitEntity(target) && target != TowerPrincess.this.getTower();
            }
        };
        arrow.setBaseDamage(4.5D);
        arrow.setOwner(this);
        arrow.setPos(spawnx, spawny, spawnz);
        // Speed 2 with zero inaccuracy, so every shot follows the computed vector exactly.
        arrow.shoot(dx, dy, dz, 2F, 0);
        this.level().addFreshEntity(arrow);
    }

}
