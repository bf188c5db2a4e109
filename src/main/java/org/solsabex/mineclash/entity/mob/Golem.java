/*
 * Makes a golem that attacks Building entities and whose integer size, synced and saved and
 * clamped to 1–64, scales its health, speed, damage, reach, hitbox, sound, hit particles and
 * display name. Unless killed by damage that bypasses invulnerability, it damages everything
 * around it when it dies. A golem larger than size 1 then splits into two golems of half its size
 * and discards itself instead of dying normally. One melee goal, whose reach follows the current
 * size, alternates between right and left attack animations.
 */
package org.solsabex.mineclash.entity.mob;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.event.EventHooks;
import net.neoforged.neoforge.fluids.FluidType;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CREntities;
import org.solsabex.mineclash.CRSoundEvents;
import org.solsabex.mineclash.CRUtils;
import org.solsabex.mineclash.entity.building.Building;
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

public class Golem extends PathfinderMob implements GeoEntity  {
    AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Defaults to 2 in defineSynchedData.
     */
    private static final EntityDataAccessor<Integer> SIZE = SynchedEntityData.defineId(Golem.class,
            EntityDataSerializers.INT);
    /**
     * Picks the right or left swing, flipping after each attack.
     */
    private boolean attackAnim = true;

    public Golem(EntityType<? extends PathfinderMob> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // These values equal what setSize(2) would set: 2×160−120 is 200 health, 0.15+0.02 is 0.17
        // speed, and 2×3 is 6 damage. So a golem that setSize never touches matches the default
        // size 2.
        return Skeleton.createAttributes()
                .add(Attributes.MAX_HEALTH, 200.0)
                .add(Attributes.ATTACK_DAMAGE, 6.0)
                .add(Attributes.MOVEMENT_SPEED, 0.17)
                .add(Attributes.FOLLOW_RANGE, 64.0)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
    }

    @Override
    protected void registerGoals() {
        // Reach is 0.5 × size − 0.25, so 0.75 at size 2 and 1.75 at size 4. At construction the
        // size is still 2, so tick() recomputes the reach each tick to follow later size changes.
        this.goalSelector.addGoal(0, new GenericAttackGoal<Golem>(this, 0.5 * getSize() - 0.25, 20, 15,
                15, 1.2) {
            @Override
            protected void performAttack(LivingEntity target) {
                // Flips the side only after an attack lands, so the next triggerPreAnim picks the
                // other arm.
                super.performAttack(target);
                mob.attackAnim = !mob.attackAnim;
            }

            @Override
            public void triggerPreAnim() {
                mob.triggerAnim("attack", mob.attackAnim ? "attack_right" : "attack_left");
            }

            @Override
            public void tick() {
                attackRange = 0.5 * getSize() - 0.25;
                super.tick();
            }
        });
        // The only target goal: this golem seeks Building entities alone.
        this.targetSelector.addGoal(0, new NearestAttackableTargetGoal<>(this, Building.class, true));
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(SIZE, 2);
    }

    @Override
    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
        // Clients resize the hitbox when a new size arrives from the server.
        if (SIZE.equals(key)) {
            this.refreshDimensions();
        }

        super.onSyncedDataUpdated(key);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag pCompound) {
        super.addAdditionalSaveData(pCompound);
        pCompound.putInt("Size", this.getSize());
    }

    @Override
    public void readAdditionalSaveData(CompoundTag pCompound) {
        super.readAdditionalSaveData(pCompound);
        // A missing key reads as 0, which setSize clamps to 1. Health is not reset, so the saved
        // health remains.
        this.setSize(pCompound.getInt("Size"), false);
    }

    public void setSize(int pSize, boolean pResetHealth) {
        // Example: size 4 gives 520 max health, 0.19 speed and 12 damage; size 1 gives 40, 0.16
        // and 3.
        int i = Mth.clamp(pSize, 1, 64);
        this.entityData.set(SIZE, i);
        this.reapplyPosition();
        this.refreshDimensions();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(i * 160 - 120);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.15 + 0.01 * i);
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(i * 3);

        // Only golems from a split ask for full health here; loading keeps the stored health.
        if (pResetHealth) {
            this.setHealth(this.getMaxHealth());
        }
    }

    public int getSize() {
        return this.entityData.get(SIZE);
    }

    @Override
    public boolean hurt(DamageSource pSource, float pAmount) {
        if (level().isClientSide()) {
            AABB box = getBoundingBox();
            // Particle count scales with the cube of the visual scale and with log10 of the
            // damage. Example: size 2 taking 10 damage gives 30 × 3.375 × 2, which is 202. Damage
            // of 0.1 or less makes the count zero or negative, so no particles appear.
            int n = (int) (30 * Math.pow(0.5f + getSize() * 0.5f, 3) * (Math.log10(pAmount) + 1));
            for (int i = 0; i < n; i++) {
                double x = box.minX + random.nextDouble() * (box.maxX - box.minX);
                double y = box.minY + random.nextDouble() * (box.maxY - box.minY);
                double z = box.minZ + random.nextDouble() * (box.maxZ - box.minZ);
                level().addParticle(new BlockParticleOption(ParticleTypes.BLOCK, Blocks.DRIPSTONE_BLOCK.defaultBlockState()),
                        x, y, z, 0, 0, 0
                );
            }
        }
        return super.hurt(pSource, pAmount);
    }

    @Override
    public void die(DamageSource pCause) {
        playSound(CRSoundEvents.GOLEM_DEATH.get(), getSoundsVolume(), getSoundsPitch());
        // Damage that bypasses invulnerability, and every client-side call, gives a plain death
        // with no area damage and no split.
        if (pCause.is(DamageTypeTags.BYPASSES_INVULNERABILITY) || this.level().isClientSide) {
            super.die(pCause);
            return;
        }
        // 伤害周围的实体
        for (LivingEntity living : CRUtils.getNearbyEntities(this, false, 2.0 * getSize())) {
            living.hurt(damageSources().mobAttack(this), 5 * getSize() - 1);
        }
        if (this.getSize() > 1) {
            Component customName = this.getCustomName();
            float width = this.getDimensions(this.getPose()).width();
            float halfWidth = width / 2.0F;
            ArrayList<Mob> children = new ArrayList<>();
            // Both children get offsetZ of −0.5 × halfWidth, because i / 2 is 0 for both. offsetX
            // is −0.5 × halfWidth for one and +0.5 × halfWidth for the other.
            for (int i = 0; i < 2; ++i) {
                float offsetX = (i % 2 - 0.5F) * halfWidth;
                float offsetZ = (i / 2 - 0.5F) * halfWidth;
                Golem golem = CREntities.GOLEM.get().create(this.level());
                if (golem != null) {
                    if (this.isPersistenceRequired()) {
                        golem.setPersistenceRequired();
                    }

                    golem.setCustomName(customName);
                    golem.setNoAi(this.isNoAi());
                    golem.setInvulnerable(this.isInvulnerable());
                    golem.setTarget(getTarget());
                    CRUtils.addEntityToTeam(golem, this);
                    // Integer halving: size 3 gives two size-1 golems, and 64 gives two of size
                    // 32. Each child starts at full health.
                    golem.setSize(this.getSize() / 2, true);
                    golem.moveTo(this.getX() + offsetX, this.getY() + 0.5D, this.getZ() + offsetZ, this.random.nextFloat() * 360.0F, 0.0F);
                    children.add(golem);
                }
            }

            // If the NeoForge mob-split event is cancelled, no children are added, but the parent
            // is still discarded below.
            if (!EventHooks.onMobSplit(this, children).isCanceled()) {
                children.forEach(this.level()::addFreshEntity);
            }
            // On the split path the parent is removed with discard, not super.die.
            this.discard();
        } else {
            super.die(pCause);
        }
    }

    @Override
    protected Component getTypeName() {
        // Name tier is floor(log2(size)). Example: sizes 2 and 3 both map to golem_1, and 64 maps
        // to golem_6.
        int level = (int) Math.floor(Math.log(getSize()) / Math.log(2));
        return Component.translatable("entity.mineclash.golem_" + level);
    }

    @Override
    public boolean isPushedByFluid(FluidType type) {
        // Fluids never push the golem.
        return false;
    }

    @Override
    public boolean canBeCollidedWith() {
        // Other entities collide with this golem as if it were solid.
        return true;
    }

    @Override
    public void push(double pX, double pY, double pZ) {

    }

    private float getSoundsVolume() {
        // Volume grows with size, and pitch is 2 / size. Example: pitch 2.0 at size 1, 1.0 at size
        // 2, 0.5 at size 4.
        return 1.0F * this.getSize();
    }

    private float getSoundsPitch() {
        return 2.0F / this.getSize();
    }

    @Override
    protected void playAttackSound() {
        playSound(CRSoundEvents.GOLEM_ATTACK.get(), getSoundsVolume(), getSoundsPitch());
        playSound(CRSoundEvents.GOLEM_HIT.get(), getSoundsVolume(), 1.0F);
    }

    @Override
    protected void playStepSound(BlockPos pPos, BlockState pState) {
        super.playStepSound(pPos, pState);
        playSound(CRSoundEvents.GOLEM_STEP.get(), getSoundsVolume(), getSoundsPitch());
    }

    @Nullable
    @Override
    protected SoundEvent getDeathSound() {
        // No vanilla death sound, because die() already plays the golem death sound.
        return null;
    }

    @Override
    public EntityDimensions getDefaultDimensions(Pose pPose) {
        EntityDimensions defaultDimensions = super.getDefaultDimensions(pPose);
        // The hitbox scales by 0.5 + 0.5 × size, so 1.0 at size 1, 1.5 at size 2 and 2.5 at size
        // 4.
        return defaultDimensions.scale(0.5F + this.getSize() * 0.5F);
    }

    @Override
    public void onAddedToLevel() {
        super.onAddedToLevel();
        // Resizes once the golem is in the world, so a saved or set size applies to the hitbox.
        this.refreshDimensions();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Walk and idle blend over 5 ticks. The attack controller only plays clips triggered by
        // name.
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
        controllers.add(new AnimationController<>(this, "attack", this::attackController));
    }

    private <T extends GeoAnimatable> PlayState mainController(final AnimationState<T> event) {
        if (event.isMoving()) {
            event.setAnimation(RawAnimation.begin().thenLoop("walk"));
        } else event.setAnimation(RawAnimation.begin().thenLoop("idle"));
        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState attackController(final AnimationState<T> event) {
        // Links the trigger names used by triggerPreAnim to the two clips. Returning STOP means
        // nothing plays until a trigger fires.
        event.getController().triggerableAnim("attack_right", RawAnimation.begin().thenPlay("attack_1"));
        event.getController().triggerableAnim("attack_left", RawAnimation.begin().thenPlay("attack_2"));
        return PlayState.STOP;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the cache that is created for each instance when it is constructed.
        return this.cache;
    }
}
