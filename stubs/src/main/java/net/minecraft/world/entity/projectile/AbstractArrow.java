// Stand-in for Minecraft 1.21.1 (not the real class): an arrow: it falls as it flies, hurts what it hits by its
// base damage x speed (then is removed), or sticks in the ground for a minute.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    private double baseDamage = 2.0;
    private boolean inGround;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (inGround) {
            if (++life >= 1200) discard();
            return;
        }
        moveAndHit();
        Vec3 d = getDeltaMovement();
        if (!inGround) setDeltaMovement(d.x * 0.99, d.y * 0.99 - 0.05, d.z * 0.99);
    }

    @Override
    protected void onHitEntity(EntityHitResult hit) {
        Entity entity = hit.getEntity();
        // No random critical bonus is added here, unlike vanilla.
        int damage = (int) Math.ceil(Math.max(getDeltaMovement().length() * baseDamage, 0));
        DamageSource source = damageSources().arrow(this, getOwner() != null ? getOwner() : this);
        // The arrow is discarded even when the hurt call fails; vanilla turns it back instead.
        if (entity.hurt(source, damage) && entity instanceof LivingEntity living) doKnockback(living, source);
        discard();
    }

    @Override
    protected void onHitBlock(BlockHitResult hit) {
        inGround = true;
        setDeltaMovement(Vec3.ZERO);
        setPos(hit.getLocation());
    }

    /** Knockback from the bow's enchantments; a plain arrow has none. */
    protected void doKnockback(LivingEntity entity, DamageSource source) {
    }

    protected abstract ItemStack getDefaultPickupItem();

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putDouble("damage", baseDamage);
        compound.putBoolean("inGround", inGround);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        if (compound.contains("damage")) baseDamage = compound.getDouble("damage");
        inGround = compound.getBoolean("inGround");
    }
}
