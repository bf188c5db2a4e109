// Stand-in for Minecraft 1.21.1 (not the real class): a damage type, read from data/<ns>/damage_type/<path>.json.
package net.minecraft.world.damagesource;

import java.net.URL;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.HostResources;

public record DamageType(String msgId, float exhaustion) {
    public static DamageType load(ResourceLocation id) {
        URL url = HostResources.find("data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json");
        if (url == null) throw new IllegalStateException("Missing element ResourceKey[minecraft:damage_type / " + id + "]");
        JsonObject json = HostResources.readJson(url);
        // Reads only message_id and exhaustion; Minecraft's type also carries scaling and effects.
        return new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
    }
}
