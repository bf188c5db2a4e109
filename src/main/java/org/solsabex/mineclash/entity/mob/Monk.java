/*
 * Defines a melee mob whose attacks run in a three-step combo, with the third step dealing triple
 * damage and throwing the target upward, and which can channel a skill that reflects projectiles.
 * Projectile hits raise projectileHurtCounts. With low health and a current target, that count
 * makes the priority-0 skill goal fire; the goal sets the synced SKILL_ACTIVE flag for part of its
 * run and starts skillCooldown when it stops. While the flag is set, hurt, deflection and push
 * change how the mob takes damage, projectiles and pushes, and the main animation controller loops
 * a skill pose. The synced COMBO counter drives both the damage step and the walk, idle and attack
 * animation variants.
 */
package org.solsabex.mineclash.entity.mob;

import java.util.EnumSet;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CRSoundEvents;
import org.solsabex.mineclash.entity.MonkHand;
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

public class Monk extends PathfinderMob implements GeoEntity
{
    /**
     * Raw count of attacks made, read through getCombo, which folds it into steps 1 to 3; synced
     * so the client can pick matching animations.
     */
    private static final EntityDataAccessor<Integer> COMBO = SynchedEntityData.defineId(Monk.class, EntityDataSerializers.INT);
    /**
     * True only during the channel window of the skill goal; synced because the client-side
     * animation controller reads it.
     */
    private static final EntityDataAccessor<Boolean> SKILL_ACTIVE = SynchedEntityData.defineId(Monk.class, EntityDataSerializers.BOOLEAN);
    private final float COMBO_DAMAGE_MODIFIER = 3.0f;
    private final float SKILL_DAMAGE_MODIFIER = 0.45f;
    /**
     * 340 ticks, or 17 seconds at 20 ticks per second; set by the skill goal when it stops and
     * counted down in tick.
     */
    private final int SKILL_COOLDOWN = 20 * 17;
    /**
     * Projectile hits taken since the skill last ended; raised in hurt, cleared by the skill
     * goal's stop, and not saved.
     */
    private int projectileHurtCounts = 0;
    private int skillCooldown = 0;

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public Monk(EntityType<? extends PathfinderMob> entityType, Level level)
    {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 90.0D)
                .add(Attributes.ATTACK_DAMAGE, 5.5)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
                .add(Attributes.FOLLOW_RANGE, 64.0f);
    }

    protected void registerGoals()
    {
        // Skill goal: holds the MOVE flag and, once started, runs for 120 ticks.
        goalSelector.addGoal(0, new Goal()
        {
            public EnumSet<Flag> getFlags()
            {
                return EnumSet.of(Flag.MOVE);
            }
            // Ticks since the goal started; reset in start and capped at 120.
            int castingTicks = 0;

            @Override
            public boolean canUse()
            {
                // Score that must reach 100. Example: four projectile hits at full health with a
                // target give (10+40)*2 = 100, so the skill fires. A single hit needs health under
                // 20% and a target, giving (20*5)*2 = 200; under 50% it only reaches 80. With no
                // projectile hits the score tops out at 20, so the skill never fires.
                int willing = 10 + projectileHurtCounts * 10;

                // Any remaining cooldown zeroes the score, so no multiplier can lift it back up.
                if(skillCooldown > 0)
                    willing = 0;

                if(projectileHurtCounts > 0)
                {
                    if(getHealth() / getMaxHealth() < 0.2f)
                        willing *= 5;
                    else if(getHealth() / getMaxHealth() < 0.5f)
                        willing *= 2;
                }
                if(getTarget() != null)
                    willing *= 2;

                return willing >= 100;
            }

            @Override
            public boolean canContinueToUse()
            {
                // Ends the goal once castingTicks reaches 120.
                return castingTicks < 6 * 20;
            }

            @Override
            public void start()
            {
                castingTicks = 0;
                // Stops any current path so the mob stands still while channeling.
                getNavigation().stop();
            }

            @Override
            public void stop()
            {
                // Restarts the cooldown and clears the hit count that raised the score.
                skillCooldown = SKILL_COOLDOWN;
                projectileHurtCounts = 0;
            }

            @Override
            public void tick()
            {
                // Timeline: tick 0 plays the start animation and sound, ticks 20 to 99 keep
                // SKILL_ACTIVE set, tick 100 clears it and plays skill_out, and the goal ends at
                // 120.
                if(castingTicks == 0)
                {
                    triggerAnim("main", "skill_start");
                    playSound(CRSoundEvents.MONK_SKILL.get());
                }
                if(castingTicks == 20)
                    entityData.set(SKILL_ACTIVE, true);
                if(castingTicks == 100)
                {
                    entityData.set(SKILL_ACTIVE, false);
                    triggerAnim("main", "skill_out");
                }

                if(castingTicks < 6 * 20)
                    castingTicks++;
                else
                    stop();
            }

            @Override
            public boolean requiresUpdateEveryTick()
            {
                // Ticks on every game tick so the tick-count timeline matches real time.
                return true;
            }
        });

        // Melee combo goal; both the animation name and the damage step come from getCombo, which
        // advances only after performAttack runs.
        goalSelector.addGoal(1, new GenericAttackGoal<Monk>(this, 1.2, 4, 6, 6, 1.2)
        {
            @Override
            public void triggerPreAnim()
            {
                // Picks attack1, attack2 or attack3 by the current combo step, which performAttack
                // advances afterwards.
                mob.triggerAnim("attack", "attack" + mob.getCombo());
            }

            @Override
            protected void performAttack(LivingEntity target)
            {
                boolean combo = false;
                float damage = (float) mob.getAttributeValue(Attributes.ATTACK_DAMAGE);

                //Damage with combo multiplier
                if(mob.getCombo() == 3)
                {
                    // Every third attack; with the base attack damage of 5.5 this gives 16.5.
                    damage *= COMBO_DAMAGE_MODIFIER;
                    combo = true;
                }
                //Deal damage and add knockback
                if(target.hurt(damageSources().mobAttack(mob), damage))
                {
                    if(combo)
                    {
                        // Horizontal direction from this mob to the target, used as the launch
                        // direction.
                        Vec3 look = target.position().subtract(mob.position()).normalize();
                        // Halves the effect of knockback resistance: resistance 0 gives strength
                        // 1, 0.5 gives 0.75, and 1 gives 0.5. Strength only goes negative above
                        // resistance 2, which the check below skips.
                        float strength = (float) (1 - target.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE) * 0.5);
                        if(strength >= 0)
                        {
                            // Replaces the target's motion instead of adding to it, with an upward
                            // kick between 0.4 and 0.6.
                            target.setDeltaMovement(
                                    look.x * strength,
                                    0.4f + random.nextFloat() * 0.2f,
                                    look.z * strength);
                        }
                    }
                }

                //Play sounds
                mob.playAttackSound();

                //Increment combo meter
                mob.entityData.set(COMBO, mob.entityData.get(COMBO) + 1);
            }
        });

        //Look at nearby players
        goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        //Stroll around
        goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0));
        //Look around
        goalSelector.addGoal(4, new RandomLookAroundGoal(this));
        //Hurt by
        targetSelector.addGoal(0, new HurtByTargetGoal(this));

        super.registerGoals();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder)
    {
        super.defineSynchedData(builder);

        builder.define(SKILL_ACTIVE, false);
        builder.define(COMBO, 0);
    }

    public void addAdditionalSaveData(CompoundTag compound)
    {
        super.addAdditionalSaveData(compound);

        // Only the cooldown and the raw combo counter are saved; SKILL_ACTIVE and the projectile
        // hit count start fresh when the entity loads.
        compound.putInt("SkillCooldown", skillCooldown);
        compound.putInt("Combo", entityData.get(COMBO));
    }

    public void readAdditionalSaveData(CompoundTag compound)
    {
        super.readAdditionalSaveData(compound);

        skillCooldown = compound.getInt("SkillCooldown");
        entityData.set(COMBO, compound.getInt("Combo"));
    }

    private int getCombo()
    {
        // Maps the counter to a step: 0 gives 1, 1 gives 2, 2 gives 3, and 3 gives 1 again.
        return getEntityData().get(COMBO) % 3 + 1; //give range of 1-3
    }

    public boolean isSkillActive()
    {
        return getEntityData().get(SKILL_ACTIVE);
    }

    public void tick()
    {
        super.tick();

        // The cooldown counts down on the server only.
        if(!level().isClientSide())
        {
            if(skillCooldown > 0)
                skillCooldown--;
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount)
    {
        Entity directEntity = source.getDirectEntity();

        // While channeling, a projectile striking directly is sent back along its reversed motion,
        // with this mob as its new owner, and causes no damage; any other damage is cut to 45%, so
        // 10 becomes 4.5.
        if(isSkillActive())
        {
            if(directEntity instanceof Projectile projectile)
            {
                projectile.setDeltaMovement(directEntity.getDeltaMovement().scale(-1.0D));
                projectile.setOwner(this);

                return false;
            }
            else
                amount *= SKILL_DAMAGE_MODIFIER;
        }
        // Counted after the skill check, so projectiles reflected above never add to the count.
        if(source.is(DamageTypeTags.IS_PROJECTILE))
            projectileHurtCounts++;

        return super.hurt(source, amount);
    }

    public ProjectileDeflection deflection(Projectile projectile)
    {
        // Reflection used during the skill: turns the projectile back at 80% speed, flips its yaw,
        // and spawns a MonkHand at its position moving at 30% of the new velocity with the same
        // facing.
        ProjectileDeflection REVERSE = (deflectedProjectile, deflector, randomSource) ->
        {
            deflectedProjectile.setDeltaMovement(deflectedProjectile.getDeltaMovement().scale(-0.8f));
            deflectedProjectile.setYRot(deflectedProjectile.getYRot() + 180.0f);
            // Marks the velocity change so it is sent to clients.
            deflectedProjectile.hasImpulse = true;

            deflector.playSound(CRSoundEvents.MONK_REFLECT.get());

            MonkHand hand = new MonkHand(deflectedProjectile.getX(), deflectedProjectile.getY(), deflectedProjectile.getZ(), deflector.level());
            hand.setDeltaMovement(deflectedProjectile.getDeltaMovement().scale(0.3f));
            hand.setYRot(deflectedProjectile.getYRot());
            hand.setXRot(deflectedProjectile.getXRot());
            deflector.level().addFreshEntity(hand);
        };

        // Projectiles with no owner, or whose owner is not allied to this mob, are reflected; all
        // others fall back to the default handling.
        if(isSkillActive() && (projectile.getOwner() == null || !isAlliedTo(projectile.getOwner())))
            return REVERSE;
        return super.deflection(projectile);
    }

    public void push(double x, double y, double z)
    {
        // Pushes routed through this method are ignored while channeling, so the mob holds its
        // place.
        if(!isSkillActive())
            super.push(x, y, z);
    }

    protected void playAttackSound()
    {
        playSound(CRSoundEvents.MONK_ATTACK.get(), 1.0f, 1.0f);
        // The hit sound's pitch varies between 0.8 and 1.2.
        playSound(CRSoundEvents.MONK_HIT.get(), 1.0f, random.nextFloat() * 0.4f + 0.8f);
    }

    @Nullable
    protected SoundEvent getDeathSound()
    {
        return CRSoundEvents.MONK_DEATH.get();
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers)
    {
        // The main controller blends over 5 ticks between its looping states; the attack
        // controller plays only triggered clips.
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
        controllers.add(new AnimationController<>(this, "attack", this::attackController));
    }

    private <T extends GeoAnimatable> PlayState mainController(AnimationState<T> state)
    {
        // The skill pose overrides walking and idling; otherwise the walk or idle variant follows
        // the current combo step.
        if(isSkillActive())
        {
            state.setAnimation(RawAnimation.begin().thenLoop("idle_skill"));
        }
        else if(state.isMoving())
        {
            state.setAnimation(RawAnimation.begin().thenLoop("walk" + getCombo()));
        }
        else
        {
            state.setAnimation(RawAnimation.begin().thenLoop("idle" + getCombo()));
        }

        // Triggers
        state.getController().triggerableAnim("skill_start", RawAnimation.begin().thenPlay("skill_start"));
        // Registering these clips here lets the skill goal's triggerAnim calls on the main
        // controller find skill_start and skill_out.
        state.getController().triggerableAnim("skill_out", RawAnimation.begin().thenPlay("skill_out"));

        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState attackController(AnimationState<T> state)
    {
        // Registers attack1 to attack3 so triggerPreAnim can start them; returning STOP keeps the
        // controller idle between triggers.
        for (int i = 1; i <= 3; i++)
        {
            String name = "attack" + i;
            state.getController().triggerableAnim(name, RawAnimation.begin().thenPlay(name));
        }

        return PlayState.STOP;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache()
    {
        return cache;
    }
}
