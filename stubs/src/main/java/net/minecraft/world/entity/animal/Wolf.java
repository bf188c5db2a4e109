// Stand-in for Minecraft 1.21.1 (not the real class): only named as a class to avoid (no wolves here).
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

public abstract class Wolf extends PathfinderMob {
    protected Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }
}
