/*
 * Draws evolved skeletons with EvolvedSkeletonModel at a smaller size. An emissive layer is added
 * in the constructor, so a glow mask texture lights up parts of the model.
 */
package org.solsabex.mineclash.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.solsabex.mineclash.client.model.EvolvedSkeletonModel;
import org.solsabex.mineclash.entity.mob.EvolvedSkeleton;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class EvolvedSkeletonRenderer extends GeoEntityRenderer<EvolvedSkeleton> {
    public EvolvedSkeletonRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new EvolvedSkeletonModel());

        // 为实体添加“自动发光”的渲染层
        // 这会自动查找带有发光蒙版的纹理（最简单）
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, EvolvedSkeleton animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // 缩小进化版骷髅，宽高都缩放为 0.8
        super.scaleModelForRender(0.8f, 0.8f, poseStack, animatable, model, isReRender, partialTick, packedLight, packedOverlay);
    }
}
