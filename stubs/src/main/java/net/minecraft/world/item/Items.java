// Stand-in for Minecraft 1.21.1 (not the real class): the vanilla items the mod and the stand-in name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item ARROW = register("arrow");
    public static final Item DIAMOND_AXE = register("diamond_axe");
    public static final Item FIRE_CHARGE = register("fire_charge");

    private static Item register(String name) {
        return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
