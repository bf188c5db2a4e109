// Stand-in for Minecraft 1.21.1 (not the real class): the registries that the game and mods register into.
package net.minecraft.core.registries;

import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>(Registries.SOUND_EVENT);
    private static final Map<ResourceKey<?>, Registry<?>> BY_KEY = Map.of(
            Registries.ENTITY_TYPE, ENTITY_TYPE, Registries.ITEM, ITEM, Registries.SOUND_EVENT, SOUND_EVENT);

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> get(ResourceKey<? extends Registry<T>> key) {
        // Only three registries exist in this stub, unlike the game's many, so any other key makes
        // get return null.
        return (Registry<T>) BY_KEY.get(key);
    }
}
