/*
 * Defines a mob that fights with a close-range melee swing and a longer-range musket shot, each
 * driven by its own GenericAttackGoal, and plays GeckoLib animations for walking, idling, attacks,
 * blinking and death. Two synced values are shared with clients. One is an integer variant, chosen
 * at spawn and saved to NBT, that also selects a special display name. The other is a flag telling
 * whether the gun is prepared, which switches the idle loop. The goals trigger named animations on
 * the "attack" controller, so the names passed to triggerAnim must match those registered in the
 * controller handlers.
 */
package org.solsabex.mineclash.entity.mob;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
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
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CRSoundEvents;
import org.solsabex.mineclash.entity.goal.GenericAttackGoal;
import org.solsabex.mineclash.entity.projectile.MusketBullet;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EliteMusketeer extends PathfinderMob implements RangedAttackMob, GeoEntity
{
    /**
     * Holds GeckoLib's per-instance animation state and is returned from
     * getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private static final EntityDataAccessor<Integer> MUSKETEER_TYPE =  // 燧发枪手类型
            SynchedEntityData.defineId(EliteMusketeer.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> PREPARED =   // 枪管是否加热
            SynchedEntityData.defineId(EliteMusketeer.class, EntityDataSerializers.BOOLEAN);

    public EliteMusketeer(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 36.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.2D)
                .add(Attributes.ATTACK_DAMAGE, 13.5D)// 子弹伤害 13.5*2/3=9
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.5D)
                .add(Attributes.FOLLOW_RANGE, 64D);
    }

    /**
     * Both values must be defined here before entityData can get or set them; a new mob starts as
     * variant 0 and not prepared.
     */
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(MUSKETEER_TYPE, 0);
        builder.define(PREPARED, false);
        super.defineSynchedData(builder);
    }

    /**
     * Only the variant is written here, so PREPARED returns to its default of false after the
     * entity is reloaded.
     */
    public void addAdditionalSaveData(CompoundTag compound) {
        compound.putInt("MusketeerType", this.getMusketeerType());
        super.addAdditionalSaveData(compound);
    }

    public void readAdditionalSaveData(CompoundTag compound) {
        // A tag without the key reads as 0, the default variant.
        this.setMusketeerType(compound.getInt("MusketeerType"));
        super.readAdditionalSaveData(compound);
    }

    protected void registerGoals() {
        // Melee goal with range 2, windup 10, recovery 8, cooldown 8 and speed modifier 0. Its
        // priority 0 and MOVE and LOOK flags let it take precedence over the ranged goal at
        // priority 1 whenever both can run.
        this.goalSelector.addGoal(0,new GenericAttackGoal<EliteMusketeer>(this,2D,10,8,8,0D){
            @Override/// 只有在近距离才有效
            public boolean canUse() {
                // The squared-distance limit of 5 means the melee goal starts only within about
                // 2.24 blocks.
                if(mob.getTarget() != null)
                    return mob.distanceToSqr(mob.getTarget()) <= 5 && super.canUse();
                return false;
            }
            @Override
            protected void performAttack(LivingEntity target) {
                super.performAttack(target);
            }
            @Override
            public void triggerPreAnim() {
                mob.triggerAnim("attack","attack");
            }
        });
        // Ranged goal with range 12 and the same 10, 8 and 8 timing; it chases at 1.2 times
        // movement speed while the target is out of range.
        this.goalSelector.addGoal(1,new GenericAttackGoal<EliteMusketeer>(this,12D,10,8,8,1.2D){
            @Override
            protected void performAttack(LivingEntity target) {
                mob.triggerAnim("attack","fire");
                mob.performRangedAttack(target,0.0f);
            }
            @Override
            public void triggerPreAnim() {
                // The reload sound plays at the start of every windup, but the prepare animation
                // and flag are set only while the gun is not yet prepared.
                mob.playSound(CRSoundEvents.MUSKET_RELOAD.get(),1,1);
                if(!mob.isPrepared()){
                    mob.triggerAnim("attack","prepare");
                    mob.prepare(true);
                }
            }
        });

        // Lower numbers win, so these wandering and looking goals give way to the attack goals
        // when their flags conflict.
        this.goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0D));
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
        // The mob's targets come from HurtByTargetGoal, which picks the entity that hurt it.
        this.targetSelector.addGoal(0, new HurtByTargetGoal(this));
        super.registerGoals();
    }

    @Override
    public void tick() {
        // On the client, a 1% chance each tick gives a blink about once every 100 ticks on
        // average.
        if(this.level().isClientSide && this.random.nextFloat() < 0.01f)
            this.triggerAnim("eyes","blink");
        super.tick();
    }

    @Override
    public void die(DamageSource damageSource) {
        super.die(damageSource);
        // The death animation is triggered after super.die, and tickDeath below keeps the body in
        // the world while it plays.
        this.triggerAnim("main","death");
    }

    @Override
    protected void tickDeath() {
        ++this.deathTime;

        // Removal waits 30 ticks and happens only on the server, which broadcasts entity event 60
        // to clients just before removing the mob.
        if (this.deathTime >= 30 && !this.level().isClientSide() && !this.isRemoved()) {
            this.level().broadcastEntityEvent(this, (byte)60);
            this.remove(Entity.RemovalReason.KILLED);
        }
    }
    /**
     * 远程攻击，但是这里没有加热
     */
    public void performRangedAttack(LivingEntity target, float velocity) {
        // The bullet spawns 1.5 blocks ahead along the horizontal look direction, at half the
        // mob's height, and aims at the top of the target's bounding box.
        double spawnx = this.getX() + 1.5 * this.getLookAngle().x;
        double spawny = this.getY(0.5);
        double spawnz = this.getZ() + 1.5 * this.getLookAngle().z;
        double dx = target.getX() - spawnx;
        double dy = target.getY(1.0) - spawny;
        double dz = target.getZ() - spawnz;
        MusketBullet bullet = new MusketBullet(spawnx, spawny, spawnz, this.level());
        // Damage is read from the attribute at firing time, so modifiers on ATTACK_DAMAGE change
        // the bullet's damage.
        bullet.setBaseDamage((float)this.getAttributeValue(Attributes.ATTACK_DAMAGE) * 2.0F / 3.0F);
        bullet.setOwner(this);
        // Bullet speed is random between 1.5 and 2.5, with zero inaccuracy; the velocity parameter
        // is not used.
        bullet.shoot(dx, dy, dz, 1.5f + this.random.nextFloat(), 0);
        this.level().addFreshEntity(bullet);

        // The pitch is 1 divided by a value between 0.8 and 1.2, giving roughly 0.83 to 1.25.
        this.playSound(CRSoundEvents.THREE_MUSKETEERS_FIRE.get(), 1,
                1.0F / (this.getRandom().nextFloat() * 0.4F + 0.8F));
    }

    @Nullable
    public SpawnGroupData finalizeSpawn(
            ServerLevelAccessor level, DifficultyInstance difficulty,
            MobSpawnType spawnType,@Nullable SpawnGroupData spawnGroupData)
    {
        // A 1% roll sets variant 91; otherwise the variant is 0, 1 or 2 with equal chance.
        if(this.random.nextFloat() < 0.01F) this.setMusketeerType(91);
        else this.setMusketeerType(this.random.nextInt(3));

        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    protected Component getTypeName() {
        // Variant 91 gets its own translatable name; every other variant keeps the entity type's
        // default name.
        return (this.getMusketeerType() == 91) ?
                Component.translatable("entity.mineclash.yangxvkun_musketeer") :
                super.getTypeName();
    }

    public int getMusketeerType() {
        return this.entityData.get(MUSKETEER_TYPE);
    }

    public void setMusketeerType(int type) {
        this.entityData.set(MUSKETEER_TYPE, type);
    }

    /// true -> 枪管已加热，无需重新加热
    public boolean isPrepared() {
        return this.entityData.get(PREPARED);
    }

    /**
     * Setting the synced value sends it to clients, where mainController reads it to choose the
     * idle loop.
     */
    public void prepare(Boolean prepared) {
        this.entityData.set(PREPARED, prepared);
    }

    protected void playAttackSound() {
        this.makeSound(CRSoundEvents.THREE_MUSKETEERS_ATTACK.get());
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // "main" and "eyes" blend over 5 ticks between animations, while "attack" switches with no
        // transition.
        controllers.add(new AnimationController<>(this,"main",5,this::mainController));
        controllers.add(new AnimationController<>(this,"attack",this::attackController));
        controllers.add(new AnimationController<>(this,"eyes",5,this::eyesController));
    }

    private <T extends EliteMusketeer> PlayState mainController(AnimationState<T> state) {
        // Walking takes precedence over the prepared fireidle loop, which in turn takes precedence
        // over the plain idle loop.
        if(state.isMoving()) state.setAnimation(RawAnimation.begin().thenLoop("walk"));
        else if(state.getAnimatable().isPrepared()) state.setAnimation(RawAnimation.begin().thenLoop("fireidle"));
        else state.setAnimation(RawAnimation.begin().thenLoop("idle"));
        // Registering "death" here lets die() trigger it by name, and thenPlayAndHold keeps its
        // last frame until the mob is removed.
        state.getController().triggerableAnim("death",RawAnimation.begin().thenPlayAndHold("death"));
        return PlayState.CONTINUE;
    }
    private <T extends EliteMusketeer> PlayState attackController(AnimationState<T> state) {
        // Playback runs at double speed, and returning STOP means this controller plays only
        // animations that are triggered on it.
        state.getController().setAnimationSpeed(2);
        state.getController().triggerableAnim("prepare",RawAnimation.begin().thenPlay("startattack"));
        // These names are the keys the goals pass to triggerAnim: "prepare" plays startattack,
        // "attack" plays the melee swing and "fire" plays the shot.
        state.getController().triggerableAnim("attack",RawAnimation.begin().thenPlay("attack"));
        state.getController().triggerableAnim("fire",RawAnimation.begin().thenPlay("fire"));
        return PlayState.STOP;
    }
    private <T extends EliteMusketeer> PlayState eyesController(AnimationState<T> state) {
        // Blink plays only when tick() triggers it on the client.
        state.getController().triggerableAnim("blink",RawAnimation.begin().thenPlay("blink"));
        return PlayState.STOP;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
