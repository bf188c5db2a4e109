/*
 * A building that adds nothing to Building's immobility.
 */
package org.solsabex.mineclash.entity.building;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Wall extends Building {
    public Wall(EntityType<? extends Wall> entityType, Level level) {
        super(entityType, level);
    }
}
