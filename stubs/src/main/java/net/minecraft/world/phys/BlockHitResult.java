// Stand-in for Minecraft 1.21.1 (not the real class): a projectile hit the ground.
package net.minecraft.world.phys;

public class BlockHitResult extends HitResult {
    public BlockHitResult(Vec3 location) {
        super(location);
    }

    @Override
    public Type getType() {
        return Type.BLOCK;
    }
}
