// Stand-in host (not NeoForge): the launcher's `render` command; renders an entity once and logs what its renderer resolved.
package net.neoforged.fml.loading;

import java.net.URL;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public class RenderHost {
    // Logs `render #id type renderer=<class>`; the renderer then logs its own lines through line().
    @SuppressWarnings("unchecked")
    public static void render(Entity entity) {
        EntityRendererProvider<Entity> provider = (EntityRendererProvider<Entity>) EntityRenderers.PROVIDERS.get(entity.getType());
        EntityRenderer<Entity> renderer = provider == null ? null : provider.create(new EntityRendererProvider.Context());
        HostLog.log("render " + HostLog.name(entity) + " renderer=" + (renderer == null ? "none" : renderer.getClass().getSimpleName()));
        if (renderer != null) renderer.render(entity, entity.getYRot(), 1.0F, new PoseStack(), renderType -> new VertexConsumer() {
        }, 0xF000F0);
    }

    public static void line(Entity entity, String item) {
        HostLog.log("render " + HostLog.name(entity) + " " + item);
    }

    // The id, or `none`; one outside `minecraft` that is not a class-path resource `assets/<ns>/<path>` is marked MISSING.
    public static String resource(@Nullable ResourceLocation location) {
        if (location == null) return "none";
        return location + (location.getNamespace().equals("minecraft") || find(location) != null ? "" : " MISSING");
    }

    public static String scale(PoseStack poseStack) {
        float[] scale = poseStack.getScale();
        return "scale " + scale[0] + " " + scale[1] + " " + scale[2];
    }

    @Nullable
    public static JsonObject readJson(ResourceLocation location) {
        URL url = find(location);
        return url == null ? null : HostResources.readJson(url);
    }

    @Nullable
    private static URL find(ResourceLocation location) {
        return HostResources.find("assets/" + location.getNamespace() + "/" + location.getPath());
    }
}
