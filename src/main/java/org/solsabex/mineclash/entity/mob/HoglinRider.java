/*
 * A melee monster whose only target goal looks for Building entities, so its own goals never pick
 * players or other mobs. It has no retaliation goal either. GenericAttackGoal drives the approach
 * and the hit once a building is targeted.
 */
package org.solsabex.mineclash.entity.mob;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

import org.solsabex.mineclash.entity.building.Building;
import org.solsabex.mineclash.entity.goal.GenericAttackGoal;

/**
 * 野猪骑士：只冲向最近的建筑进行近战攻击
 */
public class HoglinRider extends Monster {
    public HoglinRider(EntityType<? extends HoglinRider> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 40.0)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.3)
                .add(Attributes.FOLLOW_RANGE, 64.0);
    }

    @Override
    protected void registerGoals() {
        this.goalSelector.addGoal(0, new GenericAttackGoal<>(this, 1.0, 10, 10, 10, 1.2));
        // The true flag requires line of sight, and the FOLLOW_RANGE of 64 bounds how far away a
        // building can be found.
        this.targetSelector.addGoal(0, new NearestAttackableTargetGoal<>(this, Building.class, true));
    }
}
