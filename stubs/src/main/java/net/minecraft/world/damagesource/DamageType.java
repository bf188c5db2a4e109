// Stand-in for Minecraft 1.21.1 (not the real class): a damage type, read from data/<ns>/damage_type/<path>.json.
package net.minecraft.world.damagesource;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public record DamageType(String msgId, float exhaustion) {
    public static DamageType load(ResourceLocation id) {
        String file = "data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json";
        try (InputStream in = DamageType.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) throw new IllegalStateException("Missing element ResourceKey[minecraft:damage_type / " + id + "]");
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
