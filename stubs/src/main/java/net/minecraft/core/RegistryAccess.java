// Stand-in for Minecraft 1.21.1 (not the real class): the level's data registries; here the damage types,
// loaded from data/ on the class path the first time each is asked for.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess implements HolderLookup.Provider {
    private final Map<ResourceKey<?>, Holder.Reference<?>> damageTypes = new HashMap<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registry) {
        // Only the damage type registry exists here; the game holds every registry.
        if (!registry.equals(Registries.DAMAGE_TYPE)) throw new IllegalStateException("Missing registry: " + registry);
        return key -> (Holder.Reference<T>) damageTypes.computeIfAbsent(key,
                k -> new Holder.Reference<>((ResourceKey<DamageType>) k, DamageType.load(k.location())));
    }
}
