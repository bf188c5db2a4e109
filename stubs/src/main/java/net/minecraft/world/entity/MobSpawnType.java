// Stand-in for Minecraft 1.21.1 (not the real class): why a mob spawned.
package net.minecraft.world.entity;

public enum MobSpawnType {
    NATURAL, SPAWN_EGG, COMMAND, MOB_SUMMONED
}
