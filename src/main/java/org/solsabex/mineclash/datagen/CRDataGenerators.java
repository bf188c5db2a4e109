/*
 * Hooks data generation on the mod event bus and registers four providers against the generator's
 * pack output. Entity type tags and damage types are added only when server data is being
 * gathered, and item models and sound definitions only when client assets are. The two server
 * providers also receive the registry lookup future, because their output depends on registry
 * contents that resolve asynchronously.
 */
package org.solsabex.mineclash.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

import org.solsabex.mineclash.MineClash;

@EventBusSubscriber(modid = MineClash.MODID, bus = EventBusSubscriber.Bus.MOD)
public class CRDataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();

        generator.addProvider(event.includeServer(), new CREntityTypesProvider(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeServer(), new CRDamageTypesProvider(output, lookupProvider, existingFileHelper));
        generator.addProvider(event.includeClient(), new CRItemModelProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new CRSoundDefinitionsProvider(output, existingFileHelper));
    }
}
