// Stand-in for Minecraft 1.21.1 (not the real class): an item kind.
package net.minecraft.world.item;

public class Item {
    /**
     * Properties are ignored here.
     */
    public Item(Properties properties) {
    }

    public static class Properties {
    }
}
