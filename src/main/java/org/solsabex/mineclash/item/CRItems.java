/*
 * Deferred item register for the mod namespace. MUSKET_BULLET is a plain item with default
 * properties, created only when this register's registration runs, and it serves as the musket
 * bullet entity's default item.
 */
package org.solsabex.mineclash.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.solsabex.mineclash.MineClash;

public class CRItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MineClash.MODID);

    public static final DeferredHolder<Item, Item> MUSKET_BULLET = ITEMS.register("musket_bullet", () -> new Item(new Item.Properties()));
}
