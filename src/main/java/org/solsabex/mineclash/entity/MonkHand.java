/*
 * A short-lived hand entity that keeps moving at whatever velocity its spawner gives it, plays one
 * push animation, and is removed by the server after LIFETIME ticks. It has no synced or saved
 * state. Each tick depends only on its position, delta movement and tick counter, so the client
 * copy moves the same way and stays in step until the server's removal reaches it.
 */
package org.solsabex.mineclash.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

import org.solsabex.mineclash.CREntities;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * 僧侣反弹投射物时出现的手掌：沿自身速度飞出，短时间后消失，不造成伤害
 */
public class MonkHand extends Entity implements GeoEntity {
    /**
     * Life in ticks: tickCount reaches 10 on the tenth tick, and the server discards the hand on
     * that tick.
     */
    private static final int LIFETIME = 10;
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public MonkHand(EntityType<? extends MonkHand> entityType, Level level) {
        super(entityType, level);
    }

    public MonkHand(double x, double y, double z, Level level) {
        this(CREntities.MONK_HAND.get(), level);
        setPos(x, y, z);
    }

    @Override
    public void tick() {
        super.tick();
        // Moves by the full velocity every tick with no gravity, drag or collision, so the
        // velocity set at spawn carries it in a straight line.
        setPos(position().add(getDeltaMovement()));
        if (!level().isClientSide() && tickCount >= LIFETIME) {
            discard();
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController<>(this, "main", this::mainController));
    }

    private PlayState mainController(AnimationState<MonkHand> state) {
        state.setAnimation(RawAnimation.begin().thenPlay("push"));
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
