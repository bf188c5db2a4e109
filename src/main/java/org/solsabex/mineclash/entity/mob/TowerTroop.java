/*
 * Defines a stationary troop tied by UUID to a CrownTower entity. On the server each tick it finds
 * the tower, copies its target and team, stands on top of it and cancels its own motion. It is
 * discarded once the tower dies. If no tower is found within the first 10 ticks it builds one at
 * its own spot, using getTowerHealth and its saved attack radius. Damage is passed on to the
 * tower, and is() treats the tower as this entity. The troop also can't be picked, isn't seen as
 * an enemy and never despawns for distance.
 */
package org.solsabex.mineclash.entity.mob;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.solsabex.mineclash.CREntities;
import org.solsabex.mineclash.CRUtils;
import org.solsabex.mineclash.entity.building.CrownTower;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * 和国王塔切身相关的不会移动的单位
 */
public abstract class TowerTroop extends PathfinderMob implements GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private UUID towerUUID;
    /**
     * Given to the tower only when this troop creates it; it is saved and restored so a reloaded
     * troop passes the same value.
     */
    private float attackRadius = 16F;

    protected TowerTroop(EntityType<? extends PathfinderMob> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void registerGoals() {
        super.registerGoals();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 20.0);
    }

    public CrownTower getTower() {
        // The tower is looked up by UUID on the server only; on the client this always returns
        // null.
        if (level().isClientSide()) return null;
        Entity entity = ((ServerLevel) level()).getEntity(towerUUID);
        if (entity instanceof CrownTower tower) return tower;
        return null;
    }

    public void setTower(CrownTower tower) {
        // A null tower clears the link, which on a later tick leads to a new tower or to discard.
        this.towerUUID = tower != null ? tower.getUUID() : null;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // The key is written only when a tower is linked, so readAdditionalSaveData's hasUUID
        // check leaves the field null otherwise.
        if (towerUUID != null) compound.putUUID("tower", this.towerUUID);
        compound.putFloat("AttackRadius", attackRadius);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        if (compound.hasUUID("tower")) this.towerUUID = compound.getUUID("tower");
        if (compound.contains("AttackRadius")) this.attackRadius = compound.getFloat("AttackRadius");
    }

    @Override
    public void tick() {
        if (!level().isClientSide()) {
            // getTower is a fresh UUID lookup each time, not a cached reference.
            if (getTower() != null) {
                if (!getTower().isAlive()) {
                    discard();
                }
                // Adopting the tower's target and team makes the troop attack what the tower
                // attacks.
                setTarget(getTower().getTarget());
                CRUtils.addEntityToTeam(this, getTower());
                // getY(1.0) is the top of the tower's bounding box; resetting position and motion
                // each tick keeps the troop fixed there.
                setPos(getTower().getX(), getTower().getY(1.0), getTower().getZ());
                setDeltaMovement(Vec3.ZERO);
            } else if (this.tickCount < 10) {
                // tick count小于10的话再生成一段时间
                CrownTower crownTower = new CrownTower(CREntities.CROWN_TOWER.get(), level());
                crownTower.setPos(getX(), getY(), getZ());
                crownTower.setYRot(getYRot());
                // Tower health comes from getTowerHealth (125 unless a subclass overrides it) and
                // starts full.
                crownTower.getAttribute(Attributes.MAX_HEALTH).setBaseValue(getTowerHealth());
                crownTower.setHealth(crownTower.getMaxHealth());
                crownTower.setAttackRadius(attackRadius);
                CRUtils.addEntityToTeam(crownTower, this);
                level().addFreshEntity(crownTower);
                setTower(crownTower);
                setPos(getTower().getX(), getTower().getY(1.0), getTower().getZ());
            } else {
                // Past the first 10 ticks, a troop whose tower can't be found is removed.
                discard();
            }
        }
        super.tick();
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // While a tower exists the troop itself never loses health; the tower's result is
        // returned.
        if (getTower() == null)
            return super.hurt(source, amount);
        else
            return getTower().hurt(source, amount);
    }

    @Override
    public boolean is(Entity entity) {
        // Counts the tower as the same entity, so checks made with is() treat troop and tower as
        // one.
        return super.is(entity) || (getTower() != null && getTower().is(entity));
    }

    @Override
    public boolean canBeSeenAsEnemy() {
        // Neither seen as an enemy nor pickable, so the tower stays the thing to fight and click.
        return false;
    }

    @Override
    public boolean isPickable() {
        return false;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    /**
     * Returning false keeps the troop when no player is near.
     */
    public boolean removeWhenFarAway(double distanceToClosestPlayer) {
        return false;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * Subclasses may override this to set their tower's health; it is read only when the tower is
     * created.
     */
    protected double getTowerHealth() {
        return 125.0;
    }
}
