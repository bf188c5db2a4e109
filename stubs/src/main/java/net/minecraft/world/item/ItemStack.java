// Stand-in for Minecraft 1.21.1 (not the real class): a stack of one item.
package net.minecraft.world.item;

import javax.annotation.Nullable;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    @Nullable
    private final Item item;

    public ItemStack(@Nullable Item item) {
        this.item = item;
    }

    @Nullable
    public Item getItem() {
        // Null when empty; Minecraft gives Items.AIR instead.
        return item;
    }

    public boolean isEmpty() {
        return item == null;
    }
}
