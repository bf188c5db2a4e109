/*
 * Boots the mod through the launcher with its log output discarded, then counts what landed in the
 * registries: entity types, items, sound events, spawn eggs, default attribute suppliers and
 * renderer providers.
 */
package org.solsabex.mineclash;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.fml.loading.HostLog;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;

/** Loading the mod fills the registries, the attributes and the renderers. */
class LoadTest {
    /**
     * Counts the registry keys whose namespace is the mod's.
     */
    private static <T> long mine(Registry<T> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(MineClash.MODID)).count();
    }

    @Test
    void bootRegistersEverything() {
        HostLog.out = new PrintStream(new ByteArrayOutputStream());
        Launcher.start();
        assertEquals(21, mine(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(12, mine(BuiltInRegistries.ITEM));
        // This count covers spawn eggs in every namespace, not only the mod's.
        assertEquals(11, BuiltInRegistries.ITEM.keySet().stream().filter(id -> BuiltInRegistries.ITEM.get(id) instanceof SpawnEggItem).count());
        assertEquals(41, mine(BuiltInRegistries.SOUND_EVENT));
        var types = BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(id -> id.getNamespace().equals(MineClash.MODID))
                .map(BuiltInRegistries.ENTITY_TYPE::get).toList();
        // 16 of the 21 mod entity types have default attributes, while all 21 have a renderer
        // provider.
        assertEquals(16, types.stream().filter(DefaultAttributes::hasSupplier).count());
        assertEquals(21, types.stream().filter(EntityRenderers.PROVIDERS::containsKey).count());
    }
}
