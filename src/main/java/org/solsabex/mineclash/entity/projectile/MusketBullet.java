/*
 * A thrown projectile whose damage is set by its spawner through setBaseDamage and saved with it.
 * A hit on an entity deals that damage as thrown damage credited to the owner. onHit then discards
 * the bullet on the server after any hit. Because super.onHit dispatches to onHitEntity first, the
 * damage lands before removal.
 */
package org.solsabex.mineclash.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import org.solsabex.mineclash.CREntities;
import org.solsabex.mineclash.item.CRItems;

/**
 * 火枪子弹：命中实体造成基础伤害（记在射手名下），命中任何东西后消失
 */
public class MusketBullet extends ThrowableItemProjectile {
    /**
     * Zero until setBaseDamage is called. It is also zero after loading a tag without BaseDamage,
     * because getFloat returns 0 for a missing key.
     */
    private float baseDamage;

    public MusketBullet(EntityType<? extends MusketBullet> entityType, Level level) {
        super(entityType, level);
    }

    public MusketBullet(double x, double y, double z, Level level) {
        super(CREntities.MUSKET_BULLET.get(), x, y, z, level);
    }

    public void setBaseDamage(float baseDamage) {
        this.baseDamage = baseDamage;
    }

    @Override
    protected Item getDefaultItem() {
        return CRItems.MUSKET_BULLET.get();
    }

    @Override
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        result.getEntity().hurt(damageSources().thrown(this, getOwner()), baseDamage);
    }

    @Override
    protected void onHit(HitResult result) {
        super.onHit(result);
        if (!level().isClientSide()) discard();
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putFloat("BaseDamage", baseDamage);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        baseDamage = compound.getFloat("BaseDamage");
    }
}
