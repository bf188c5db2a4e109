// Stand-in for Minecraft 1.21.1 (not the real class): a projectile: it moves by its delta movement and hits the
// first entity whose box it crosses (not its owner), asking that entity's deflection first, or the ground.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    @Nullable
    private UUID ownerUUID;
    @Nullable
    private Entity cachedOwner;
    @Nullable
    private Entity lastDeflectedBy;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public void setOwner(@Nullable Entity owner) {
        ownerUUID = owner == null ? null : owner.getUUID();
        cachedOwner = owner;
    }

    @Nullable
    public Entity getOwner() {
        if (cachedOwner != null && !cachedOwner.isRemoved()) return cachedOwner;
        return ownerUUID == null ? null : (cachedOwner = ((ServerLevel) level()).getEntity(ownerUUID));
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        // The spread here is Gaussian at 0.0075 x inaccuracy on each axis; vanilla uses a triangle
        // spread at 0.0172275 x inaccuracy.
        Vec3 v = new Vec3(x, y, z).normalize().add(random.nextGaussian() * 0.0075 * inaccuracy,
                random.nextGaussian() * 0.0075 * inaccuracy, random.nextGaussian() * 0.0075 * inaccuracy).scale(velocity);
        setDeltaMovement(v);
        setYRot((float) Math.toDegrees(Math.atan2(v.x, v.z)));
        setXRot((float) Math.toDegrees(Math.atan2(v.y, v.horizontalDistance())));
    }

    protected boolean canHitEntity(Entity target) {
        // Here the owner can never be hit; vanilla lets a projectile hit its owner once it has
        // left the owner's box.
        return target.canBeHitByProjectile() && target != getOwner();
    }

    /** Finds what this tick's movement hits, then moves (unless the hit removed or stopped it). */
    protected void moveAndHit() {
        Vec3 from = position(), to = from.add(getDeltaMovement());
        HitResult hit = null;
        double best = Double.MAX_VALUE;
        for (Entity entity : level().getEntities(this, getBoundingBox().expandTowards(getDeltaMovement()).inflate(1))) {
            if (!canHitEntity(entity)) continue;
            Optional<Vec3> at = entity.getBoundingBox().inflate(0.3).clip(from, to);
            if (at.isPresent() && from.distanceToSqr(at.get()) < best) {
                best = from.distanceToSqr(at.get());
                hit = new EntityHitResult(entity, at.get());
            }
        }
        if (hit == null && to.y <= 0 && getDeltaMovement().y < 0) hit = new BlockHitResult(new Vec3(to.x, 0, to.z));
        if (hit != null) hitTargetOrDeflectSelf(hit);
        if (!isRemoved()) setPos(position().add(getDeltaMovement()));
    }

    protected ProjectileDeflection hitTargetOrDeflectSelf(HitResult hit) {
        if (hit instanceof EntityHitResult entityHit) {
            Entity entity = entityHit.getEntity();
            ProjectileDeflection deflection = entity.deflection(this);
            if (deflection != ProjectileDeflection.NONE) {
                if (entity != lastDeflectedBy) {
                    deflection.deflect(this, entity, random);
                    lastDeflectedBy = entity;
                }
                return deflection;
            }
        }
        onHit(hit);
        return ProjectileDeflection.NONE;
    }

    protected void onHit(HitResult hit) {
        if (hit instanceof EntityHitResult entityHit) onHitEntity(entityHit);
        else if (hit instanceof BlockHitResult blockHit) onHitBlock(blockHit);
    }

    protected void onHitEntity(EntityHitResult hit) {
    }

    protected void onHitBlock(BlockHitResult hit) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        // Only the owner is saved here; vanilla also stores whether the projectile has left its
        // owner and whether it has been shot.
        if (ownerUUID != null) compound.putUUID("Owner", ownerUUID);
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        if (compound.hasUUID("Owner")) ownerUUID = compound.getUUID("Owner");
    }
}
