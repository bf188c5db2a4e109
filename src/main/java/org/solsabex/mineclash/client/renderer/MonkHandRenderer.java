/*
 * Draws the monk's hand entity with the monk_hand model, texture and animation. Its render type is
 * fixed to a cutout type bound to the monk_hand texture.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.MonkHand;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MonkHandRenderer extends GeoEntityRenderer<MonkHand> {
    public MonkHandRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GeoModel<>() {
            @Override public ResourceLocation getModelResource(MonkHand animatable) { return MineClash.getGeoModelLocation("monk_hand"); }
            @Override public ResourceLocation getTextureResource(MonkHand animatable) { return MineClash.getTextureLocation("monk_hand"); }
            @Override public ResourceLocation getAnimationResource(MonkHand animatable) { return MineClash.getAnimationLocation("monk_hand"); }
        });
    }

    @Nullable
    @Override
    public RenderType getRenderType(MonkHand animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // entityCutout draws each pixel either fully opaque or not at all, with no blending. Fully
        // transparent texels in monk_hand therefore leave holes instead of darkened areas.
        return RenderType.entityCutout(MineClash.getTextureLocation("monk_hand"));
    }
}
