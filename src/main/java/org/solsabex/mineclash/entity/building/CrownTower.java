/*
 * A tower that, on each server tick while alive, replaces its target with the nearest entity it
 * can attack inside attackRadius, or with null when none qualifies. The target is therefore
 * recomputed every tick. The radius defaults to 16, can be changed through setAttackRadius, and is
 * saved with the entity. getTeamColor turns the scoreboard team's colour into an opaque ARGB
 * value.
 */
package org.solsabex.mineclash.entity.building;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.PlayerTeam;

import org.solsabex.mineclash.CRUtils;

/**
 * 公主塔：锁定攻击半径内最近的可攻击目标，由站在塔上的塔楼单位射击
 */
public class CrownTower extends Building {
    private float attackRadius = 16F;

    public CrownTower(EntityType<? extends CrownTower> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Building.createAttributes().add(Attributes.MAX_HEALTH, 125.0);
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide() && isAlive()) {
            setTarget(findTarget());
        }
    }

    private LivingEntity findTarget() {
        for (LivingEntity entity : CRUtils.sortEntitiesByDistance(CRUtils.getNearbyEntities(this, false, attackRadius), this)) {
            // The squared-distance check keeps only entities within the true radius, whatever
            // shape getNearbyEntities searches. For example, a radius of 16 gives a limit of 256.
            if (canAttack(entity) && distanceToSqr(entity) <= attackRadius * attackRadius) return entity;
        }
        return null;
    }

    public void setAttackRadius(float attackRadius) {
        this.attackRadius = attackRadius;
    }

    /// 队伍颜色（ARGB），没有队伍或颜色时为白色
    public int getTeamColor() {
        PlayerTeam team = getTeam();
        Integer color = team != null ? team.getColor().getColor() : null;
        // ORs in full alpha, so a blue team's 0x5555FF becomes 0xFF5555FF, as the render test
        // expects. getColor() is null for formatting that carries no colour.
        return color != null ? 0xFF000000 | color : 0xFFFFFFFF;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putFloat("AttackRadius", attackRadius);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Tags saved without this key keep the default radius of 16.
        if (compound.contains("AttackRadius")) attackRadius = compound.getFloat("AttackRadius");
    }
}
