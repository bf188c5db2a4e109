// Stand-in for Minecraft 1.21.1 (not the real class): the key of one synched value of an entity.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
