/*
 * Draws monks with an inline GeckoLib model that has fixed monk geometry and animation. The
 * texture swaps to monk_skill while isSkillActive() is true and back to monk otherwise.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.mob.Monk;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MonkRenderer extends GeoEntityRenderer<Monk> {
    public MonkRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GeoModel<>() {
            @Override public ResourceLocation getModelResource(Monk animatable) { return MineClash.getGeoModelLocation("monk"); }
            // This is checked each time the texture is requested, so the swap follows the entity's
            // skill flag frame by frame without any extra event.
            @Override public ResourceLocation getTextureResource(Monk animatable) { return MineClash.getTextureLocation(animatable.isSkillActive() ? "monk_skill" : "monk"); }
            @Override public ResourceLocation getAnimationResource(Monk animatable) { return MineClash.getAnimationLocation("monk"); }
        });
    }
}
