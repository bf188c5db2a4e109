/*
 * Defines a small mob that attacks through GenericAttackGoal by calling its own
 * performRangedAttack. That method deals electricity damage and applies a strong Slowness stun
 * that stacks. When the hit lands on a mob, the server also makes that mob drop its target and
 * stop moving. The Zappies hurts itself while in water, rain or a bubble column. Its death is
 * stretched to 40 ticks so the held death animation can finish before removal, and GeckoLib
 * controllers loop walk or idle and hold triggerable attack and death animations.
 */
package org.solsabex.mineclash.entity.mob;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CRDamageSources;
import org.solsabex.mineclash.CRSoundEvents;
import org.solsabex.mineclash.entity.goal.GenericAttackGoal;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Zappies extends PathfinderMob implements GeoEntity, RangedAttackMob {

    public Zappies(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 20.0F)
                .add(Attributes.MOVEMENT_SPEED, 0.22)
                .add(Attributes.ATTACK_DAMAGE, 4.5F)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0F)
                .add(Attributes.FOLLOW_RANGE, 64.0);
    }

    protected void registerGoals() {
        // The anonymous goal fires the attack animation and then calls performRangedAttack
        // directly with a distance factor of 0.
        goalSelector.addGoal(1, new GenericAttackGoal<>(this, 9, 5, 8, 8, 1) {
            @Override
            protected void performAttack(LivingEntity target) {
                mob.triggerAnim("attack", "attack");
                mob.performRangedAttack(target, 0);
            }
        });
        goalSelector.addGoal(3, new RandomStrollGoal(this, 0.8));
        goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        goalSelector.addGoal(3, new RandomLookAroundGoal(this));
        targetSelector.addGoal(0, new HurtByTargetGoal(this));
        super.registerGoals();
    }

    public void tick() {
        // Takes electric damage while wet
        if (!level().isClientSide() && isInWaterRainOrBubble()) {
            hurt(CRDamageSources.electricity(this), 1);
        }
        super.tick();
    }

    /**
     * Ten ticks, which is half a second at the normal 20 ticks per second.
     */
    private final int STUN_DURATION = 10;

    public void performRangedAttack(LivingEntity target, float distanceFactor) {
        // The stun, sound and target reset below happen only if hurt returns true, so a rejected
        // hit has no further effect.
        if (target.hurt(CRDamageSources.electricity(this), (float) getAttributeValue(Attributes.ATTACK_DAMAGE))) {
            if (target.hasEffect(MobEffects.MOVEMENT_SLOWDOWN)) {
                // An existing slow is extended rather than reset; with 30 ticks left, the new
                // effect lasts 10 + 30 = 40 ticks. Amplifier 5 is Slowness VI.
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, STUN_DURATION +
                        target.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getDuration(), 5));
            } else {
                target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, STUN_DURATION, 5));
            }
            playSound(CRSoundEvents.ZAP_ATTACK.get());
            // On the server only, a struck mob forgets its target and stops its current path,
            // interrupting its chase; players get only the slow.
            if (target instanceof Mob mob && !level().isClientSide()) {
                mob.setTarget(null);
                mob.getNavigation().stop();
            }
        }
    }

    public void die(DamageSource damageSource) {
        super.die(damageSource);
        // Fires the "death" animation that mainController registers on the "main" controller.
        triggerAnim("main", "death");
    }

    /**
     * Replaces the default death countdown with 40 ticks, giving the held death animation two
     * seconds; the isRemoved check keeps the broadcast and removal from running twice.
     */
    protected void tickDeath() {
        ++deathTime;
        if (deathTime >= 40 && !level().isClientSide() && !isRemoved()) {
            level().broadcastEntityEvent(this, (byte) 60);
            remove(RemovalReason.KILLED);
        }
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
        controllers.add(new AnimationController<>(this, "attack", this::attackController));
    }

    private PlayState mainController(AnimationState<Zappies> animationState) {
        if (animationState.isMoving()) {
            animationState.setAnimation(RawAnimation.begin().thenLoop("walk"));
        } else {
            animationState.setAnimation(RawAnimation.begin().thenLoop("idle"));
        }
        // Registered on every call so triggerAnim("main", "death") can find it; thenPlayAndHold
        // keeps the last frame showing until the entity is removed.
        animationState.getController().triggerableAnim("death", RawAnimation.begin().thenPlayAndHold("death"));
        return PlayState.CONTINUE;
    }

    private PlayState attackController(AnimationState<Zappies> animationState) {
        // Plays the attack animation at five times its authored speed.
        animationState.getController().setAnimationSpeed(5);
        animationState.getController().triggerableAnim("attack", RawAnimation.begin().thenPlay("attack"));
        return PlayState.STOP;
    }

    protected @Nullable SoundEvent getDeathSound() {
        // Played by the vanilla death handling once die runs.
        return CRSoundEvents.ZAPPIES_DEATH.get();
    }

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
