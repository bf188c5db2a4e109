/*
 * Draws pekkas with an inline GeckoLib model. isEvolved() switches both the geometry and the
 * texture between evolved_pekka and pekka, while both forms share the pekka animation file.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.mob.Pekka;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PekkaRenderer extends GeoEntityRenderer<Pekka> {
    public PekkaRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GeoModel<>() {
            // Model and texture test the same flag, so an evolved pekka always gets evolved
            // geometry with its matching texture.
            @Override public ResourceLocation getModelResource(Pekka animatable) { return MineClash.getGeoModelLocation(animatable.isEvolved() ? "evolved_pekka" : "pekka"); }
            @Override public ResourceLocation getTextureResource(Pekka animatable) { return MineClash.getTextureLocation(animatable.isEvolved() ? "evolved_pekka" : "pekka"); }
            // One animation file serves both forms, so the evolved geometry must use the bone
            // names it animates.
            @Override public ResourceLocation getAnimationResource(Pekka animatable) { return MineClash.getAnimationLocation("pekka"); }
        });
    }
}
