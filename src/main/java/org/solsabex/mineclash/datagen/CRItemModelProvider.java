/*
 * Generates item model files. Each SpawnEggItem registered through CREntities.SPAWN_EGGS gets a
 * model parented to the vanilla spawn egg template, and the musket bullet gets a flat generated
 * model built by the buildItem helper.
 */
package org.solsabex.mineclash.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.loaders.ItemLayerModelBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.solsabex.mineclash.CREntities;
import org.solsabex.mineclash.MineClash;

public class CRItemModelProvider extends ItemModelProvider {
    public CRItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, MineClash.MODID, existingFileHelper);
    }

    @Override
    protected void registerModels() {
        for (DeferredHolder<Item, ?> item : CREntities.SPAWN_EGGS.getEntries()) {
            // Entries that are not SpawnEggItem are skipped, so the register can hold other items
            // without them getting a template model.
            if (item.get() instanceof SpawnEggItem) {
                getBuilder(item.getId().getPath())
                        .parent(getExistingFile(ResourceLocation.withDefaultNamespace("item/template_spawn_egg")));
            }
        }
        // Goes through generated with emissivity 0, giving parent item/generated, layer0 set to
        // the mod's item/musket_bullet texture, and no custom loader.
        generated("musket_bullet", modLoc("item/musket_bullet"));
    }

    private ItemModelBuilder generated(String name, ResourceLocation... layers) {
        return buildItem(name, "item/generated", 0, layers);
    }

    private ItemModelBuilder buildItem(String name, String parent, int emissivity, ResourceLocation... layers) {
        var builder = withExistingParent(name, parent);

        // Textures are named layer0, layer1 and so on in argument order; with no layers the model
        // keeps only its parent.
        for (int i = 0; i < layers.length; i++) {
            builder = builder.texture("layer" + i, layers[i]);
        }
        if (emissivity > 0) {
            // Any positive emissivity switches to NeoForge's item layer loader. It sets both block
            // and sky light to that value and uses translucent rendering, but only on layer 0.
            builder = builder.customLoader(ItemLayerModelBuilder::begin).emissive(emissivity, emissivity, 0).renderType("minecraft:translucent", 0).end();
        }

        return builder;
    }
}
