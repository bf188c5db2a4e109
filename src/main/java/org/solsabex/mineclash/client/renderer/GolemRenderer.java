/*
 * Draws golems from one golem geo model, texture and animation, and scales both the drawn model
 * and its ground shadow by the golem's size. The model and shadow are scaled by different rules:
 * the model grows by half its size step from a base of 0.5, while the shadow grows directly with
 * size.
 */
package org.solsabex.mineclash.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.mob.Golem;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GolemRenderer extends GeoEntityRenderer<Golem> {
    public GolemRenderer(EntityRendererProvider.Context renderManager) {
        // The raw GeoModel type is used, so each getter takes GeoAnimatable instead of Golem. None
        // of them reads the entity.
        super(renderManager, new GeoModel() {
            @Override public ResourceLocation getModelResource(GeoAnimatable animatable) { return MineClash.getGeoModelLocation("golem"); }
            @Override public ResourceLocation getTextureResource(GeoAnimatable animatable) { return MineClash.getTextureLocation("golem"); }
            @Override public ResourceLocation getAnimationResource(GeoAnimatable animatable) { return MineClash.getAnimationLocation("golem"); }
        });
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, Golem animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // The caller's scales are replaced by 0.5 + 0.5 × size on both axes. A size of 1 gives
        // 1.0, a size of 2 gives 1.5, and a size of 0 gives 0.5.
        super.scaleModelForRender(0.5f+0.5f*animatable.getSize(), 0.5f+0.5f*animatable.getSize(), poseStack, animatable, model, isReRender, partialTick, packedLight, packedOverlay);
    }

    @Override
    protected float getShadowRadius(Golem entity) {
        // Unlike the model, the shadow scales linearly with size. A size of 2 doubles the base
        // radius, and a size of 0 gives no shadow.
        return entity.getSize() * super.getShadowRadius(entity);
    }
}
