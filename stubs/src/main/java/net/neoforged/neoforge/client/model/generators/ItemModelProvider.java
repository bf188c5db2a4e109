// Stand-in for NeoForge 21.1 (not the real class): writes the item models built in registerModels() to
// assets/<ns>/models/item/<name>.json.
package net.neoforged.neoforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, ItemModelBuilder> builders = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    public ItemModelBuilder getBuilder(String path) {
        // NeoForge honours a namespace given as ns:path and an item/ prefix already present, but
        // this stub always uses modid and prepends item/.
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath(modid, "item/" + path);
        return builders.computeIfAbsent(location, l -> new ItemModelBuilder(l, existingFileHelper));
    }

    /**
     * NeoForge throws for a model it cannot find, but this stub checks nothing.
     */
    public ModelFile getExistingFile(ResourceLocation path) {
        return new ModelFile(path);
    }

    public ItemModelBuilder withExistingParent(String name, String parent) {
        return getBuilder(name).parent(getExistingFile(ResourceLocation.parse(parent)));
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    @Override
    public void run() throws IOException {
        builders.clear();
        registerModels();
        for (ItemModelBuilder builder : builders.values()) {
            ResourceLocation location = builder.getLocation();
            DataProvider.saveStable(builder.toJson(), output.getOutputFolder()
                    .resolve("assets/" + location.getNamespace() + "/models/" + location.getPath() + ".json"));
        }
    }

    @Override
    public String getName() {
        return "Item Models: " + modid;
    }
}
