/*
 * A server-side area effect lasting about a second that pulls nearby living entities toward its
 * centre every tick and, on every tenth tick, damages them in its owner's name. The owner link is
 * the only saved state. After a load the UUID is kept until the owner entity is found in the
 * level, and a tornado with no resolved owner discards itself on its next server tick.
 */
package org.solsabex.mineclash.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CRDamageSources;
import org.solsabex.mineclash.CRUtils;

/**
 * 进化女武神的旋风：约一秒内把周围非友方的生物拉向中心，并不时造成旋风伤害
 */
public class Tornado extends Entity {
    private static final int LIFETIME = 20;
    private static final double RADIUS = 3.0;
    private static final double PULL_STRENGTH = 0.1;
    private static final int DAMAGE_INTERVAL = 10;
    private static final float DAMAGE = 2.0F;

    @Nullable
    public LivingEntity owner;
    @Nullable
    private UUID ownerUUID;

    public Tornado(EntityType<? extends Tornado> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (level().isClientSide()) return;
        if (owner == null && ownerUUID != null && ((ServerLevel) level()).getEntity(ownerUUID) instanceof LivingEntity living) {
            owner = living;
        }
        // The tornado survives through tickCount 20 and is removed on tick 21. Damage falls on
        // ticks 10 and 20, so an entity that stays inside is hit twice.
        if (tickCount > LIFETIME || owner == null) {
            discard();
            return;
        }
        for (LivingEntity entity : CRUtils.getNearbyEntities(this, false, RADIUS)) {
            if (entity == owner || CRUtils.isInSameTeam(owner, entity)) continue;
            // The pull is a tenth of the offset to the centre. An entity 3 blocks away gains 0.3
            // horizontal velocity that tick, and the Y part is dropped so nothing is lifted.
            Vec3 pull = position().subtract(entity.position()).scale(PULL_STRENGTH);
            entity.setDeltaMovement(entity.getDeltaMovement().add(pull.x, 0, pull.z));
            if (tickCount % DAMAGE_INTERVAL == 0) {
                entity.hurt(CRDamageSources.tornado(owner, this), DAMAGE);
            }
        }
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        if (owner != null) compound.putUUID("Owner", owner.getUUID());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        if (compound.hasUUID("Owner")) ownerUUID = compound.getUUID("Owner");
    }
}
