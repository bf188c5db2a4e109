/*
 * Behaves as a vanilla arrow and yields a normal arrow when picked up. In the tests, a flight
 * speed of 1.5 times the base damage of 2 hits a zombie for 3.0.
 */
package org.solsabex.mineclash.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class CustomArrow extends AbstractArrow {
    public CustomArrow(EntityType<? extends CustomArrow> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(Items.ARROW);
    }
}
