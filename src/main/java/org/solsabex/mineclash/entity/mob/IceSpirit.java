/*
 * A suicide attacker that targets whoever hurt it, or else the nearest visible player, and strolls
 * when it has no target. When the attack goal fires, triggerPreAnim plays the triggerable attack
 * animation and sound. performAttack then calls burst, which damages every living entity around
 * the target except the spirit itself and its teammates, and then kills the spirit. Two GeckoLib
 * controllers split the animation: main loops walk or idle, and attack plays only when triggered
 * by name.
 */
package org.solsabex.mineclash.entity.mob;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CRSoundEvents;
import org.solsabex.mineclash.CRUtils;
import org.solsabex.mineclash.entity.goal.GenericAttackGoal;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * 冰精灵：冲向目标，攻击时爆开，冰冻目标周围的非友方实体，然后死亡
 */
public class IceSpirit extends Monster implements GeoEntity {
    private static final double BURST_RADIUS = 1.5;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public IceSpirit(EntityType<? extends IceSpirit> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 10.0)
                .add(Attributes.ATTACK_DAMAGE, 4.0)
                .add(Attributes.MOVEMENT_SPEED, 0.35)
                .add(Attributes.FOLLOW_RANGE, 32.0);
    }

    @Override
    protected void registerGoals() {
        // The goal's mob field takes the IceSpirit type through the generic parameter. That is
        // what lets the overrides below call the private burst method.
        this.goalSelector.addGoal(0, new GenericAttackGoal<>(this, 0.8, 5, 0, 0, 1.3) {
            @Override
            public void triggerPreAnim() {
                mob.triggerAnim("attack", "attack");
                mob.playSound(CRSoundEvents.SPIRITS_ATTACK.get());
            }

            @Override
            protected void performAttack(LivingEntity target) {
                mob.burst(target);
            }
        });
        this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0));
        this.targetSelector.addGoal(0, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, true));
    }

    private void burst(LivingEntity target) {
        // The area is the target's hitbox grown by 1.5 on every side. The target itself is
        // therefore included, along with anything up to 1.5 blocks beyond its edges.
        AABB area = target.getBoundingBox().inflate(BURST_RADIUS);
        for (LivingEntity entity : level().getEntitiesOfClass(LivingEntity.class, area, e -> e != this && !CRUtils.isInSameTeam(this, e))) {
            // Each victim takes freeze damage equal to the attack damage attribute, which defaults
            // to 4.
            entity.hurt(damageSources().freeze(), (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
        }
        playSound(CRSoundEvents.ICE_SPIRIT_EXPLODE.get());
        // Runs after the damage loop and the sound, so the spirit dies even when nothing was
        // caught in the area.
        kill();
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        return CRSoundEvents.ICE_SPIRIT_DEATH.get();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The main controller blends walk and idle over 5 ticks, while the attack controller
        // starts its animation with no transition.
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
        controllers.add(new AnimationController<>(this, "attack", this::attackController));
    }

    private <T extends GeoAnimatable> PlayState mainController(AnimationState<T> state) {
        if (state.isMoving())
            state.setAnimation(RawAnimation.begin().thenLoop("walk"));
        else
            state.setAnimation(RawAnimation.begin().thenLoop("idle"));
        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState attackController(AnimationState<T> state) {
        state.getController().triggerableAnim("attack", RawAnimation.begin().thenPlay("attack"));
        // Returning STOP keeps this controller idle until triggerAnim names it. The animation is
        // registered under the key "attack", which matches the call in triggerPreAnim.
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
