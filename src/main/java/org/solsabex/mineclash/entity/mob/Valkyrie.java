/*
 * Defines a melee mob with a rare "evolved" variant that changes its attack sound, display name
 * and attack effect. The variant is rolled once at spawn, synced to clients and saved with the
 * entity. Combat runs through a private goal built on GenericAttackGoal. That goal starts the
 * attack animation, and its performAttack damages nearby entities, spawns a Tornado when the mob
 * is evolved, then plays the sounds. Two GeckoLib controllers keep the looping movement animation
 * separate from the one-shot attack animation, which the goal fires by name.
 */
package org.solsabex.mineclash.entity.mob;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CREntities;
import org.solsabex.mineclash.CRSoundEvents;
import org.solsabex.mineclash.CRUtils;
import org.solsabex.mineclash.entity.Tornado;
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

public class Valkyrie extends PathfinderMob implements GeoEntity {

    /**
     * Synced so clients can read the variant for naming and rendering; it starts false and is
     * changed only by finalizeSpawn or by loading saved data.
     */
    private static final EntityDataAccessor<Boolean> EVOLVED = SynchedEntityData.defineId(Valkyrie.class, EntityDataSerializers.BOOLEAN);

    public Valkyrie(EntityType<? extends PathfinderMob> type, Level level) {
        super(type, level);
    }

    /**
     * Follow range is raised to 64 from the generic mob default of 16, so once it has a target it
     * can track it across a wide area.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 75.0F)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.ATTACK_DAMAGE, 10.5F)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5F)
                .add(Attributes.FOLLOW_RANGE, 64.0);
    }

    /**
     * Lower numbers take precedence, so the attack goal overrides looking and wandering; the only
     * target source registered here is HurtByTargetGoal, so the mob picks a target only when
     * something hurts it.
     */
    protected void registerGoals() {
        goalSelector.addGoal(0, new ValkyrieAttackGoal(this));
        goalSelector.addGoal(3, new RandomStrollGoal(this, 1));
        goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        goalSelector.addGoal(3, new RandomLookAroundGoal(this));
        targetSelector.addGoal(0, new HurtByTargetGoal(this));
        super.registerGoals();
    }

    protected void defineSynchedData(SynchedEntityData.Builder pBuilder) {
        super.defineSynchedData(pBuilder);
        // The accessor has to be defined in this builder before isEvolved or any set call can read
        // or write it.
        pBuilder.define(EVOLVED, false);
    }

    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putBoolean("Evolved", isEvolved());
    }

    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // A tag without the key reads as false, so such an entity loads as the normal variant.
        entityData.set(EVOLVED, compound.getBoolean("Evolved"));
    }

    public boolean isEvolved() {
        return entityData.get(EVOLVED);
    }

    @Nullable
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData) {
        // Chance to spawn evolved depends on difficulty
        entityData.set(EVOLVED, random.nextFloat() < switch (level().getDifficulty()) {
            // nextFloat is in [0,1), so on Hard a roll of 0.07 is under 0.1 and the mob spawns
            // evolved, while on Easy only rolls under 0.01 do; Normal and Peaceful fall through to
            // the 0.05 default.
            case EASY -> 0.01F;
            case HARD -> 0.1F;
            default -> 0.05F;
        });
        return super.finalizeSpawn(level, difficulty, reason, spawnData);
    }

    /**
     * Returning true lets this mob's hits disable a player's raised shield.
     */
    public boolean canDisableShield() {
        return true;
    }

    protected void playAttackSound() {
        playSound(isEvolved() ? CRSoundEvents.EVOLVED_VALKYRIE_ATTACK.get() : CRSoundEvents.VALKYRIE_ATTACK.get(), 1.0F, 1.0F);
        // The hit sound's pitch is nextFloat()*0.4+0.8, so it varies from 0.8 up to just under 1.2
        // on each attack.
        playSound(CRSoundEvents.VALKYRIE_HIT.get(), 1.0F, random.nextFloat() * 0.4F + 0.8F);
    }

    protected void playStepSound(BlockPos pPos, BlockState pBlock) {
        playSound(CRSoundEvents.VALKYRIE_STEP.get(), 0.5F, 1.0F);
    }

    protected Component getTypeName() {
        // The evolved variant uses its own translation key, and the normal one keeps the entity
        // type's default name.
        return isEvolved() ? Component.translatable("entity.mineclash.evolved_valkyrie") : super.getTypeName();
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The main controller blends between walk and idle over 5 ticks, while the attack
        // controller runs beside it so attacks can play during movement.
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
        controllers.add(new AnimationController<>(this, "attack", this::attackController));
    }

    private <T extends GeoAnimatable> PlayState mainController(AnimationState<T> animationState) {
        if (animationState.isMoving()) {
            animationState.setAnimation(RawAnimation.begin().thenLoop("walk"));
        } else {
            animationState.setAnimation(RawAnimation.begin().thenLoop("idle"));
        }
        return PlayState.CONTINUE;
    }

    /**
     * Returning STOP keeps this controller inactive until triggerAnim("attack", "attack") plays
     * the registered one-shot animation.
     */
    private <T extends GeoAnimatable> PlayState attackController(AnimationState<T> animationState) {
        animationState.getController().triggerableAnim("attack", RawAnimation.begin().thenPlay("attack"));
        return PlayState.STOP;
    }

    /**
     * Per-entity GeckoLib animation state, handed out by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Supplies the Valkyrie's animation and damage step to the shared attack goal; the constructor
     * numbers go straight to GenericAttackGoal.
     */
    private static class ValkyrieAttackGoal extends GenericAttackGoal<Valkyrie> {

        public ValkyrieAttackGoal(Valkyrie mob) {
            super(mob, 1.20, 2, 14, 14, 1.2);
        }

        @Override
        public void triggerPreAnim() {
            // Plays the one-shot animation registered by attackController, addressed by controller
            // name and animation name.
            mob.triggerAnim("attack", "attack");
        }

        @Override
        protected void performAttack(LivingEntity target) {
            // Damages every entity the helper returns within attackRange of the Valkyrie, not just
            // target, so one swing can hit a crowd. Each entity takes the current ATTACK_DAMAGE
            // attribute, which is 10.5 unless modified.
            List<LivingEntity> nearest = CRUtils.getNearbyEntities(mob, false, attackRange, 0.0, attackRange);
            nearest.forEach(entity -> {
                entity.hurt(mob.damageSources().mobAttack(mob), (float) mob.getAttributeValue(Attributes.ATTACK_DAMAGE));
            });
            if (mob.isEvolved()) {
                Level level = mob.level();
                final Tornado tornado = CREntities.TORNADO.get().create(level);
                // Owner and position are set before addFreshEntity, so the tornado enters the
                // world already linked to this Valkyrie and placed where it stands.
                tornado.owner = mob;
                tornado.setPos(mob.position());
                level.addFreshEntity(tornado);
            }
            // Sounds play once per attack, however many entities were hit.
            mob.playAttackSound();
        }
    }
}
