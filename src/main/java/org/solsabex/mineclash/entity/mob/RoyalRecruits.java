/*
 * Defines an illager soldier whose synced shield health absorbs incoming damage until it falls to
 * zero, then plays a break sound and lowers knockback resistance. At spawn it may become evolved,
 * with a chance that rises with difficulty. Once an evolved recruit's shield is broken, tick
 * counts how long it keeps moving with a target. After CHARGE_PREPARE_TICKS the higher-priority
 * ChargeAttackGoal takes over from the ordinary attack goal and sets the synced CHARGING flag.
 * Client-side particles and the GeckoLib controllers read the synced values to pick charge, walk,
 * idle, attack and shield-break animations.
 */
package org.solsabex.mineclash.entity.mob;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CRSoundEvents;
import org.solsabex.mineclash.CRUtils;
import org.solsabex.mineclash.entity.goal.GenericAttackGoal;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RoyalRecruits extends AbstractIllager implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Shield health of a new recruit; it is also kept on load when the save has no ShieldHealth
     * key.
     */
    private static final float DEFAULT_SHIELD_HEALTH = 10.0F;
    /**
     * Applied once the shield breaks: adds -0.5 to knockback resistance, so the 1.0 from
     * createAttributes drops to 0.5.
     */
    private static final AttributeModifier SHIELD_MODIFIER = new AttributeModifier(
            ResourceLocation.withDefaultNamespace("shield"), -0.5, AttributeModifier.Operation.ADD_VALUE);
    /**
     * Added as a transient step-height modifier only while ChargeAttackGoal runs, and removed in
     * its stop.
     */
    private static final AttributeModifier CHARGE_MODIFIER = new AttributeModifier(
            ResourceLocation.withDefaultNamespace("charge"), 0.8, AttributeModifier.Operation.ADD_VALUE);

    /**
     * These three values live in synced entity data so the client-side particles and animation
     * controllers can read the server's state.
     */
    private static final EntityDataAccessor<Boolean> EVOLVED =
            SynchedEntityData.defineId(RoyalRecruits.class, EntityDataSerializers.BOOLEAN);
    private static final EntityDataAccessor<Float> SHIELD_HEALTH =
            SynchedEntityData.defineId(RoyalRecruits.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Boolean> CHARGING =
            SynchedEntityData.defineId(RoyalRecruits.class, EntityDataSerializers.BOOLEAN);

    /**
     * A charge needs preChargeTicks to reach this count, so it comes after about one second of
     * chasing with a broken shield.
     */
    private static final int CHARGE_PREPARE_TICKS = 20;

    /**
     * Changed only in tick and never written by addAdditionalSaveData, so it starts again from 0
     * after a reload.
     */
    public int preChargeTicks = 0;

    public RoyalRecruits(EntityType<? extends RoyalRecruits> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();

        // Lower numbers win, so once canCharge holds, the charge goal at 2 takes over from the
        // attack goal at 3.
        goalSelector.addGoal(2, new ChargeAttackGoal(this));
        goalSelector.addGoal(3, new GenericAttackGoal<>(this, 1.6, 10, 8, 8, 1.2) {
            @Override
            public void triggerPreAnim() {
                // Fires the one-shot animation that attackController registers under the key
                // "attack".
                mob.triggerAnim("attack", "attack");
            }
        });
        goalSelector.addGoal(0, new FloatGoal(this));
        goalSelector.addGoal(1, new RaiderOpenDoorGoal(this));
        // Damage from other raiders does not make this mob retaliate; when it is hurt, nearby
        // allies are alerted to the attacker.
        targetSelector.addGoal(1, new HurtByTargetGoal(this, Raider.class).setAlertOthers());
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        goalSelector.addGoal(8, new RandomStrollGoal(this, 1.0));
        goalSelector.addGoal(9, new LookAtPlayerGoal(this, Player.class, 3.0F, 1.0F));
        goalSelector.addGoal(10, new LookAtPlayerGoal(this, Mob.class, 8.0F));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from the vindicator's attributes and overrides the listed values; full knockback
        // resistance lasts only while the shield holds.
        return Vindicator.createAttributes()
                .add(Attributes.MAX_HEALTH, 20.0)
                .add(Attributes.ATTACK_DAMAGE, 5.5)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.FOLLOW_RANGE, 64.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        compound.putFloat("ShieldHealth", entityData.get(SHIELD_HEALTH));
        compound.putBoolean("Evolved", entityData.get(EVOLVED));
        super.addAdditionalSaveData(compound);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        // Without the key the default 10 stays; a missing Evolved key reads as false, so old saves
        // load unevolved.
        if (compound.contains("ShieldHealth")) {
            this.entityData.set(SHIELD_HEALTH, compound.getFloat("ShieldHealth"));
        }
        setEvolved(compound.getBoolean("Evolved"));
        super.readAdditionalSaveData(compound);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(EVOLVED, false);
        builder.define(SHIELD_HEALTH, DEFAULT_SHIELD_HEALTH);
        builder.define(CHARGING, false);
        super.defineSynchedData(builder);
    }

    @Override
    public void applyRaidBuffs(ServerLevel level, int wave, boolean unused) {
    }

    @Override
    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
        float nextFloat = random.nextFloat();

        // Evolve chance by difficulty. For a roll of 0.07, HARD (0.1) evolves the recruit while
        // NORMAL (0.05) does not; peaceful falls to the default 5%.
        float evolveChance = switch (level().getDifficulty()) {
            case EASY -> 0.01F;
            case NORMAL -> 0.05F;
            case HARD -> 0.1F;
            default -> 0.05F;
        };

        setEvolved(nextFloat < evolveChance);

        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public SoundEvent getCelebrateSound() {
        return SoundEvents.VINDICATOR_CELEBRATE;
    }

    private float currentShieldHealth() {
        // Clamps at 0 because an overkill hit stores a negative value.
        return Math.max(0, entityData.get(SHIELD_HEALTH));
    }

    private void setShieldHealth(float health) {
        entityData.set(SHIELD_HEALTH, health);
    }

    public boolean isEvolved() {
        return entityData.get(EVOLVED);
    }

    private void setEvolved(boolean evolved) {
        entityData.set(EVOLVED, evolved);
    }

    private boolean isShieldBroken() {
        // A dying recruit counts as unshielded, so hits during death go straight to the base
        // damage handling.
        return currentShieldHealth() <= 0 || isDeadOrDying();
    }

    private boolean canCharge() {
        // Only evolved recruits charge, however high the counter gets.
        return preChargeTicks >= CHARGE_PREPARE_TICKS && isEvolved();
    }

    public boolean isCharging() {
        return entityData.get(CHARGING);
    }

    @Override
    public int getCurrentSwingDuration() {
        // Swing lasts 13 ticks.
        return 13;
    }

    /**
     * Charge multiplier by difficulty: 1.5 on easy, 3.0 on hard, and 2.0 otherwise, which includes
     * peaceful.
     */
    public static float getChargeModifier(Entity entity) {
        Difficulty difficulty = entity.level().getDifficulty();
        return switch (difficulty) {
            case EASY -> 1.5F;
            case HARD -> 3.0F;
            default -> 2.0F;
        };
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // A broken shield, or damage tagged to bypass shields, sends the full amount to health.
        if (isShieldBroken() || source.is(DamageTypeTags.BYPASSES_SHIELD)) {
            return super.hurt(source, amount);
        }

        // Example: with 10 shield, a 4 hit leaves 6 and plays the block sound. A 12 hit stores -2,
        // breaks the shield, and the extra 2 never reaches health.
        setShieldHealth(currentShieldHealth() - amount);
        if (isShieldBroken()) {
            CRUtils.applyAttributeModifier(this, Attributes.KNOCKBACK_RESISTANCE, SHIELD_MODIFIER);
            playSound(CRSoundEvents.RECRUITS_SHIELD_BREAK.get());
        } else {
            playSound(SoundEvents.SHIELD_BLOCK, 1f, 1f);
        }
        // The base handling still runs with zero damage, so the hit registers while health is
        // untouched.
        return super.hurt(source, 0);
    }

    @Override
    public void tick() {
        // The counter rises each tick the recruit moves with a target and otherwise falls by one,
        // never below 0. If it falls under 20, ChargeAttackGoal stops.
        if (isShieldBroken() && isEvolved()) {
            if (getTarget() != null && CRUtils.isMoving(this)) {
                preChargeTicks++;
            } else if (preChargeTicks > 0) {
                preChargeTicks--;
            }
        }

        // Particles are purely visual, so they are added only on the client, where CHARGING
        // arrives through synced data.
        if (level().isClientSide() && isCharging()) {
            double x = getRandomX(0.8D);
            double y = getRandomY();
            double z = getRandomZ(0.8D);
            level().addParticle(ParticleTypes.ANGRY_VILLAGER, x, y, z, 0, random.nextDouble(), 0);
        }

        super.tick();
    }

    @Override
    protected Component getTypeName() {
        // Evolved recruits show a separate translated name.
        return isEvolved()
                ? Component.translatable("entity.mineclash.evolved_royal_recruits")
                : Component.translatable("entity.mineclash.royal_recruits");
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The main controller blends over 5 ticks; the other two switch instantly.
        controllers.add(
                new AnimationController<>(this, "main", 5, this::mainController),
                new AnimationController<>(this, "attack", this::attackController),
                new AnimationController<>(this, "shield", this::shieldController)
        );
    }

    private <T extends GeoAnimatable> PlayState mainController(AnimationState<T> state) {
        if (state.isMoving()) {
            if (isCharging()) {
                state.setAnimation(RawAnimation.begin().thenLoop("charge"));
            } else {
                state.setAnimation(RawAnimation.begin().thenLoop("walk"));
            }
        } else {
            state.setAnimation(RawAnimation.begin().thenLoop("idle"));
        }
        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState attackController(AnimationState<T> state) {
        // Only registers the triggerable clip and returns STOP, so this controller plays only when
        // triggerAnim fires it.
        state.getController()
                .triggerableAnim("attack", RawAnimation.begin().thenPlay("attack"));
        return PlayState.STOP;
    }

    private <T extends GeoAnimatable> PlayState shieldController(AnimationState<T> state) {
        // Until the shield breaks no clip is set here; afterwards "break" plays once and "broken"
        // then loops.
        if (isShieldBroken()) {
            state.setAnimation(RawAnimation.begin().then("break", Animation.LoopType.PLAY_ONCE).thenLoop("broken"));
        }
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Melee chase at twice normal speed that keeps following an unseen target, allowed only while
     * canCharge holds.
     */
    static public class ChargeAttackGoal extends MeleeAttackGoal {
        private final RoyalRecruits royalRecruits;

        public ChargeAttackGoal(RoyalRecruits royalRecruits) {
            super(royalRecruits, 2.0, true);
            this.royalRecruits = royalRecruits;
        }

        @Override
        public void start() {
            // Sets the synced flag that drives the charge animation and particles, and adds the
            // step-height boost before the base start.
            royalRecruits.entityData.set(CHARGING, true);
            royalRecruits.getAttribute(Attributes.STEP_HEIGHT).addTransientModifier(CHARGE_MODIFIER);
            royalRecruits.playSound(CRSoundEvents.RECRUITS_CHARGE.get(), 1f, 1f);
            super.start();
        }

        @Override
        public void stop() {
            royalRecruits.entityData.set(CHARGING, false);
            // Undoes both changes from start, so the flag and modifier last only while the goal
            // runs.
            royalRecruits.getAttribute(Attributes.STEP_HEIGHT).removeModifier(CHARGE_MODIFIER);
            super.stop();
        }

        @Override
        public boolean canUse() {
            // Both the base melee checks and canCharge must hold, both to start the charge and to
            // keep it going.
            return super.canUse() && royalRecruits.canCharge();
        }

        @Override
        public boolean canContinueToUse() {
            return super.canContinueToUse() && royalRecruits.canCharge();
        }
    }
}
