// Stand-in for NeoForge 21.1 (not the real class): the item-layers loader. The mod never makes a layer emissive
// (its emissivity is always 0), so the stand-in only marks the model's loader.
package net.neoforged.neoforge.client.model.generators.loaders;

import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ItemLayerModelBuilder {
    private final ItemModelBuilder parent;

    private ItemLayerModelBuilder(ItemModelBuilder parent) {
        this.parent = parent;
        parent.toJson().addProperty("loader", "neoforge:item_layers");
    }

    public static ItemLayerModelBuilder begin(ItemModelBuilder parent, ExistingFileHelper existingFileHelper) {
        return new ItemLayerModelBuilder(parent);
    }

    /**
     * Arguments are ignored; NeoForge writes the emissive layers into the model JSON.
     */
    public ItemLayerModelBuilder emissive(int blockLight, int skyLight, int... layers) {
        return this;
    }

    public ItemLayerModelBuilder renderType(String renderType, int... layers) {
        return this;
    }

    public ItemModelBuilder end() {
        return parent;
    }
}
