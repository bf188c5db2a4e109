// Stand-in for Minecraft 1.21.1 (not the real class): shows a projectile as the item it supplies; reports item, its texture, scale.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.neoforged.fml.loading.RenderHost;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    public ThrownItemRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(T entity) {
        return ResourceLocation.withDefaultNamespace("textures/atlas/blocks.png");
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        ResourceLocation item = BuiltInRegistries.ITEM.getKey(entity.getItem().getItem());
        RenderHost.line(entity, "item " + (item == null ? "none" : item));
        if (item != null)
            RenderHost.line(entity, "texture " + RenderHost.resource(ResourceLocation.fromNamespaceAndPath(item.getNamespace(), "textures/item/" + item.getPath() + ".png")));
        RenderHost.line(entity, RenderHost.scale(poseStack));
    }
}
