// Stand-in for NeoForge 21.1 (not the real class): one item model's JSON: parent, textures, custom loader.
package net.neoforged.neoforge.client.model.generators;

import java.util.function.BiFunction;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ItemModelBuilder extends ModelFile {
    private final ExistingFileHelper existingFileHelper;
    private final JsonObject json = new JsonObject();

    public ItemModelBuilder(ResourceLocation location, ExistingFileHelper existingFileHelper) {
        super(location);
        this.existingFileHelper = existingFileHelper;
    }

    public ItemModelBuilder parent(ModelFile parent) {
        json.addProperty("parent", parent.getLocation().toString());
        return this;
    }

    /**
     * NeoForge throws when its ExistingFileHelper cannot find the texture, but this stub adds any
     * texture unchecked.
     */
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        if (!json.has("textures")) json.add("textures", new JsonObject());
        json.getAsJsonObject("textures").addProperty(key, texture.toString());
        return this;
    }

    public <L> L customLoader(BiFunction<ItemModelBuilder, ExistingFileHelper, L> factory) {
        return factory.apply(this, existingFileHelper);
    }

    public JsonObject toJson() {
        return json;
    }
}
