// Stand-in for Minecraft 1.21.1 (not the real class): an entity's width and height.
package net.minecraft.world.entity;

public record EntityDimensions(float width, float height) {
    public EntityDimensions scale(float factor) {
        return new EntityDimensions(width * factor, height * factor);
    }
}
