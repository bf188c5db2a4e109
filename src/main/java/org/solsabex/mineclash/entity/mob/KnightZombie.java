/*
 * A zombie that exposes the fraction of damage its shield lets through and plays a shield sound
 * only on hits that super.hurt accepts. In the damage test, 10 damage leaves 20 − 10 × 0.6 = 14
 * health.
 */
package org.solsabex.mineclash.entity.mob;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;

import org.solsabex.mineclash.CRSoundEvents;

/**
 * 骑士僵尸：盾牌只让每次伤害的一部分通过（伤害倍率由 CREvents 应用）
 */
public class KnightZombie extends Zombie {
    private static final float HURT_MODIFIER = 0.6F;

    public KnightZombie(EntityType<? extends Zombie> entityType, Level level) {
        super(entityType, level);
    }

    public float getHurtModifier() {
        return HURT_MODIFIER;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        boolean hurt = super.hurt(source, amount);
        if (hurt) {
            playSound(CRSoundEvents.KNIGHT_SHIELD.get(), 1.0F, 1.0F);
        }
        return hurt;
    }
}
