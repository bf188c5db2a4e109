// Stand-in for Minecraft 1.21.1 (not the real class): reads tags from data/<ns>/tags/<registry>/<path>.json on the
// class path, merging every file of one name and following "#tag" entries.
package net.minecraft.tags;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.HostResources;

public class TagLoader {
    private static final Map<String, Set<ResourceLocation>> CACHE = new HashMap<>();

    public static boolean contains(TagKey<?> tag, ResourceLocation id) {
        return entries(tag.registry().location().getPath(), tag.location()).contains(id);
    }

    public static Set<ResourceLocation> entries(String registry, ResourceLocation tag) {
        String file = "data/" + tag.getNamespace() + "/tags/" + registry + "/" + tag.getPath() + ".json";
        Set<ResourceLocation> cached = CACHE.get(file);
        if (cached != null) return cached;
        Set<ResourceLocation> values = new HashSet<>();
        CACHE.put(file, values);
        try {
            Enumeration<URL> urls = TagLoader.class.getClassLoader().getResources(file);
            while (urls.hasMoreElements()) {
                for (JsonElement value : HostResources.readJson(urls.nextElement()).getAsJsonArray("values")) {
                    String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    // A reference to a tag with no file adds nothing here, whereas Minecraft
                    // rejects the tag unless the entry is marked required false.
                    if (entry.startsWith("#")) values.addAll(entries(registry, ResourceLocation.parse(entry.substring(1))));
                    else values.add(ResourceLocation.parse(entry));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read tag " + file, e);
        }
        return values;
    }
}
