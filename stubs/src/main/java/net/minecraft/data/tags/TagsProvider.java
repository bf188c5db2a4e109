// Stand-in for Minecraft 1.21.1 (not the real class): writes the tags addTags builds to
// data/<ns>/tags/<registry>/<path>.json as {"values": [...]}, entries in insertion order.
package net.minecraft.data.tags;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public abstract class TagsProvider<T> implements DataProvider {
    private final PackOutput output;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, JsonArray> tags = new LinkedHashMap<>();

    /**
     * modId and existingFileHelper are dropped here; NeoForge's provider uses the helper to check
     * that referenced tags exist.
     */
    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId, @Nullable ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return new TagAppender<>(tags.computeIfAbsent(tag, t -> new JsonArray()));
    }

    /**
     * Runs synchronously and returns nothing, unlike the game's run, which returns a
     * CompletableFuture.
     */
    @Override
    public void run() throws IOException {
        tags.clear();
        addTags(lookupProvider.join());
        for (Map.Entry<TagKey<T>, JsonArray> tag : tags.entrySet()) {
            JsonObject json = new JsonObject();
            json.add("values", tag.getValue());
            String ns = tag.getKey().location().getNamespace();
            DataProvider.saveStable(json, output.getOutputFolder().resolve("data/" + ns + "/tags/"
                    + registryKey.location().getPath() + "/" + tag.getKey().location().getPath() + ".json"));
        }
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.location();
    }

    public static class TagAppender<T> {
        protected final JsonArray entries;

        protected TagAppender(JsonArray entries) {
            this.entries = entries;
        }

        @SafeVarargs
        public final TagAppender<T> add(ResourceKey<T>... keys) {
            for (ResourceKey<T> key : keys) entries.add(key.location().toString());
            return this;
        }

        public TagAppender<T> addTag(TagKey<T> tag) {
            entries.add("#" + tag.location());
            return this;
        }
    }
}
