// Stand-in for Minecraft 1.21.1 (not the real class): how an entity turns a projectile away.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface ProjectileDeflection {
    ProjectileDeflection NONE = (projectile, entity, random) -> {
    };

    void deflect(Projectile projectile, @Nullable Entity entity, RandomSource random);
}
