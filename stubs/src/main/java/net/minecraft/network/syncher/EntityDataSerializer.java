// Stand-in for Minecraft 1.21.1 (not the real class): the type of a synched value (no network here).
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
