// Stand-in for GeckoLib 4 (not the real class): names an animatable's model, texture and animation file.
package software.bernie.geckolib.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.RenderHost;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;

public abstract class GeoModel<T extends GeoAnimatable> {
    public abstract ResourceLocation getModelResource(T animatable);

    public abstract ResourceLocation getTextureResource(T animatable);

    public abstract ResourceLocation getAnimationResource(T animatable);

    // Stand-in: the bones named in minecraft:geometry[0].bones (none if the file is missing).
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        List<GeoBone> bones = new ArrayList<>();
        JsonObject json = RenderHost.readJson(location);
        // A missing file gives no bones here, unlike GeckoLib, which throws.
        if (json != null) {
            for (JsonElement bone : json.getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject().getAsJsonArray("bones"))
                bones.add(new GeoBone(bone.getAsJsonObject().get("name").getAsString()));
        }
        return new BakedGeoModel(bones);
    }

    // Stand-in: the animations of an animation json by name; length in ticks (animation_length s x 20, default 1 s).
    public static Map<String, Animation> getAnimations(@Nullable ResourceLocation location) {
        Map<String, Animation> animations = new HashMap<>();
        JsonObject json = location == null ? null : RenderHost.readJson(location);
        if (json == null) return animations;
        for (Map.Entry<String, JsonElement> entry : json.getAsJsonObject("animations").entrySet()) {
            JsonObject animation = entry.getValue().getAsJsonObject();
            double length = animation.has("animation_length") ? animation.get("animation_length").getAsDouble() * 20 : 20;
            animations.put(entry.getKey(), new Animation(entry.getKey(), length));
        }
        return animations;
    }
}
