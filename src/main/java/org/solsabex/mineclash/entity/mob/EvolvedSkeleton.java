/*
 * Makes a skeleton that fights in melee and is animated with GeckoLib. On spawn it may become
 * "evolved", using a chance that depends on difficulty. The evolved flag is synced to clients and
 * saved to NBT. Once setSpawnDelay pushes spawnDelay to zero or above, the server tick counts it
 * down and calls trySpawnChild every fourth tick. Each child is placed near this skeleton, or
 * halfway to its target, and is itself evolved. While a child is "emerging" it cannot attack, and
 * clients show dirt-burst particles, a sound and an emerge animation. Two animation controllers
 * run side by side: "main" handles emerge, walk and idle, and "attack" alternates between two
 * swing clips.
 */
package org.solsabex.mineclash.entity.mob;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Turtle;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CREntities;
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

public class EvolvedSkeleton extends Skeleton implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private GenericAttackGoal<EvolvedSkeleton> meleeAttackGoal;

    // 这些变量用来控制骷髅兵的生成
    private static final EntityDataAccessor<Boolean> EVOLVED = SynchedEntityData.defineId(EvolvedSkeleton.class, EntityDataSerializers.BOOLEAN);
    /**
     * trySpawnChild gives up once 7 or more living evolved skeletons are nearby, one less than
     * this value.
     */
    private final int SPAWN_MAX_COUNT = 8;
    /**
     * Ticks between child spawns; tick() spawns whenever the counter is a multiple of this.
     */
    private final int SPAWN_DELAY = 4;
    /**
     * -1 means no spawn is pending, and tick() only counts down while the value is zero or above.
     */
    private int spawnDelay = -1;
    /**
     * Compared with tickCount, so an evolved skeleton is emerging for its first 8 ticks; children
     * are given 20 instead.
     */
    private int emergingTicks = 8;

    // 动画相关
    private boolean attackAnim = true;

    /**
     * Empties the main hand, so the skeleton carries no bow.
     */
    public EvolvedSkeleton(EntityType<? extends Skeleton> entityType, Level level) {
        super(entityType, level);
        this.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
    }

    /**
     * Keeps the skeleton's base attributes but lowers max health to 3 and sets melee damage to 3.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return Skeleton.createAttributes()
                .add(Attributes.FOLLOW_RANGE, 64.0)
                .add(Attributes.ATTACK_DAMAGE, 3.0)
                .add(Attributes.MAX_HEALTH, 3)
                .add(Attributes.MOVEMENT_SPEED, 0.3);
    }

    @Override
    protected void registerGoals() {
        this.meleeAttackGoal = new GenericAttackGoal<>(this, 0.5, 10, 6, 6, 1.2);
        // Fleeing wolves has priority 3, which outranks the melee goal at 4.
        this.goalSelector.addGoal(3, new AvoidEntityGoal<>(this, Wolf.class, 6.0F, 1.0, 1.2));
        this.goalSelector.addGoal(4, meleeAttackGoal);
        this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
        // Retaliation comes first, then players, then iron golems and baby turtles on land.
        this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
        this.targetSelector.addGoal(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        this.targetSelector.addGoal(3, new NearestAttackableTargetGoal<>(this, Turtle.class, 10, true,
                false, Turtle.BABY_ON_LAND_SELECTOR));
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        // Same key that readAdditionalSaveData reads; a missing key loads as false.
        tag.putBoolean("Evolved", entityData.get(EVOLVED));
        super.addAdditionalSaveData(tag);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        entityData.set(EVOLVED, tag.getBoolean("Evolved"));
        super.readAdditionalSaveData(tag);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        // Defaults to false, so only finalizeSpawn or trySpawnChild makes a skeleton evolved.
        builder.define(EVOLVED, false);
        super.defineSynchedData(builder);
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor world, DifficultyInstance difficultyInstance, MobSpawnType reason, @Nullable SpawnGroupData groupData) {
        // Roll is 1% on easy, 10% on hard, and 5% otherwise. Example: on hard, a roll of 0.07 is
        // below 0.1, so the skeleton is evolved.
        entityData.set(EVOLVED, random.nextFloat() < switch (level().getDifficulty()) {
            case EASY -> 0.01F;
            case HARD -> 0.1F;
            default -> 0.05F;
        });
        return super.finalizeSpawn(world, difficultyInstance, reason, groupData);
    }

    public boolean isEvolved() {
        return entityData.get(EVOLVED);
    }

    @Override
    protected Component getTypeName() {
        // Only evolved skeletons use the custom name; plain ones keep the skeleton name.
        return isEvolved() ? Component.translatable("entity.mineclash.evolved_skeleton") : super.getTypeName();
    }

    @Override
    protected void populateDefaultEquipmentSlots(RandomSource random, DifficultyInstance difficulty) {
        // 不生成默认装备
    }

    @Override
    protected boolean isSunBurnTick() {
        // Always false, so this skeleton never catches fire in daylight.
        return false;
    }

    public int getCurrentSwingDuration() {
        return 11;
    }

    @Override
    public boolean canAttack(LivingEntity target) {
        // An emerging skeleton cannot attack, even when it already has a target.
        return !isEmerging() && super.canAttack(target);
    }

    public void setEmergingTicks(int emergingTicks) {
        this.emergingTicks = emergingTicks;
    }

    private boolean isEmerging() {
        // Non-evolved skeletons are never emerging, whatever emergingTicks holds.
        return tickCount < emergingTicks && isEvolved();
    }

    @Override
    public void tick() {
        super.tick();
        // Spawning is server-side only. Example: from -1, one setSpawnDelay call gives 3; the
        // counter then goes 2, 1, 0, and at 0 a child spawns before it settles back at -1.
        if (!level().isClientSide && spawnDelay >= 0) {
            spawnDelay -= 1;
            // The counter keeps running after death, but a dead skeleton spawns nothing.
            if (spawnDelay % SPAWN_DELAY == 0 && isAlive()) {
                trySpawnChild();
            }
        }

        // Client-only effect, run every tick while emerging: 16 block particles of the block it
        // stands on, within half a block on each side, rising at 0.1 to 0.3, plus a gravel sound
        // each tick.
        if (isEmerging() && level().isClientSide) {
            BlockState blockBelowEvolvedSkeleton = getBlockStateOn();
            for (int i = 0; i <= 15; i++) {
                double offsetX = (random.nextDouble() - 0.5);
                double offsetZ = (random.nextDouble() - 0.5);
                double x = this.getX() + offsetX;
                double y = this.getY() + 0.2;
                double z = this.getZ() + offsetZ;

                double velocityY = 0.1 + random.nextDouble() * 0.2;
                BlockParticleOption blockParticleData = new BlockParticleOption(ParticleTypes.BLOCK, blockBelowEvolvedSkeleton);

                level().addParticle(blockParticleData, x, y, z, 0, velocityY, 0);
            }
            level().playLocalSound(this, SoundEvents.GRAVEL_BREAK, getSoundSource(), 1.0F, 1.0F);
        }
    }

    @Override
    public void reassessWeaponGoal() {
    }

    public void setSpawnDelay() {
        // Each call adds one more spawn, four ticks apart. Example: two calls from -1 give 7, and
        // children spawn at 4 and at 0.
        this.spawnDelay += SPAWN_DELAY;
    }

    private void trySpawnChild() {
        int nearbyEvolvedSkeletonCount = 0;

        double range = 16.0;
        // Counts only living skeletons of this class that are evolved; other mobs in the 16-block
        // range are ignored.
        for (LivingEntity otherEvolvedSkeleton : CRUtils.getNearbyEntities(this, getTeam() != null, range)) {
            if (!(otherEvolvedSkeleton instanceof EvolvedSkeleton) || !otherEvolvedSkeleton.isAlive()) continue;
            if (!((EvolvedSkeleton) otherEvolvedSkeleton).isEvolved()) continue;
            nearbyEvolvedSkeletonCount++;
        }
        // The cap is checked before the evolved check, but either one ends the attempt with
        // nothing spawned.
        if (nearbyEvolvedSkeletonCount >= SPAWN_MAX_COUNT - 1) return;
        if (!isEvolved()) return;

        EvolvedSkeleton child = CREntities.EVOLVED_SKELETON.get().create(this.level());

        int centerX = 0;
        int centerY = 0;
        int centerZ = 0;
        LivingEntity target = getTarget();

        // With a target, the centre is the midpoint, cut to an int. Example: x 10.7 and 3.2 give
        // 6.95, which becomes 6. A negative midpoint is cut toward zero.
        if (target != null) {
            centerX = (int) ((this.getX() + target.getX()) / 2);
            centerY = (int) ((this.getY() + target.getY()) / 2);
            centerZ = (int) ((this.getZ() + target.getZ()) / 2);
        } else {
            centerX = (int) this.getX();
            centerY = (int) this.getY();
            centerZ = (int) this.getZ();
        }

        // 尝试放置
        for (int i = 0; i <= 50; i++) {
            // Up to 51 random tries in the 3×3×3 block cube around the centre, each checked with
            // the vanilla skeleton placement rules. If every try fails, no child is added.
            BlockPos spawnPos = new BlockPos(centerX + Mth.nextInt(random, -1, 1),
                    centerY + Mth.nextInt(random, -1, 1),
                    centerZ + Mth.nextInt(random, -1, 1));
            if (SpawnPlacements.isSpawnPositionOk(EntityType.SKELETON, level(), spawnPos)) {
                // Centred in the block, facing a random yaw from 0 to 180 degrees.
                child.moveTo(spawnPos.getX() + 0.5, spawnPos.getY(), spawnPos.getZ() + 0.5, random.nextFloat() * 180.0F, 0.0F);
                if (target != null && target.isAlive()) {
                    child.setTarget(target);
                }
                // Children join this skeleton's team only when it has one.
                if (getTeam() != null) {
                    CRUtils.addEntityToTeam(child, this);
                }
                // The child comes from create() rather than finalizeSpawn, so its flag is still
                // false. The next lines give it the longer emerge window and make it evolved, so
                // it can spawn children of its own.
                this.level().addFreshEntity(child);
                child.setEmergingTicks(20);
                child.entityData.set(EVOLVED, true);
                // Stops after the first position that works.
                return;
            }
        }
    }

    // GeckoLib animations
    private <T extends GeoAnimatable> PlayState mainController(final AnimationState<T> event) {
        // While emerging, the one-shot emerge clip takes priority over everything else.
        if (isEmerging()) {
            event.setAnimation(RawAnimation.begin().then("emerge", Animation.LoopType.PLAY_ONCE));
            return PlayState.CONTINUE;
        }

        // Allow the other controller to handle the animation if we're currently swinging
        if (this.swinging) return PlayState.CONTINUE;

        // When not swinging, the main controller loops walk or idle, depending on movement.
        if (event.isMoving()) {
            event.setAnimation(RawAnimation.begin().thenLoop("walk"));
        } else event.setAnimation(RawAnimation.begin().thenLoop("idle"));
        return PlayState.CONTINUE;
    }

    /**
     * Returning STOP when not swinging lets the main controller drive the pose between attacks.
     */
    private <T extends GeoAnimatable> PlayState attackController(final AnimationState<T> event) {
        if (this.swinging) {
            // Play the attack animation once per swing
            event.setAnimation(RawAnimation.begin().then(attackAnim ? "attack_1" : "attack_2", Animation.LoopType.PLAY_ONCE));
            return PlayState.CONTINUE;
        }
        // Alternate between the two attack animations
        if (event.getController().hasAnimationFinished()) attackAnim = !attackAnim;
        // Reset the controller so the next swing starts from the beginning
        event.getController().forceAnimationReset();

        return PlayState.STOP;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Both controllers blend over zero ticks and run together, so the attack clip plays over
        // the main one during a swing.
        controllers
                .add(new AnimationController<>(this, "main", 0, this::mainController))
                .add(new AnimationController<>(this, "attack", 0, this::attackController));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Cache made once per instance when the entity is constructed.
        return this.cache;
    }
}
