/*
 * A crown tower with the same targeting. Its attribute builder sets max health to 200, replacing
 * the 125 inherited from CrownTower.createAttributes.
 */
package org.solsabex.mineclash.entity.building;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * 国王塔：和公主塔一样锁定目标，但更大更耐打
 */
public class KingTower extends CrownTower {
    public KingTower(EntityType<? extends KingTower> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return CrownTower.createAttributes().add(Attributes.MAX_HEALTH, 200.0);
    }
}
