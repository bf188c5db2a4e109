/*
 * Draws elite musketeers with an inline GeckoLib model. All musketeers share the three_musketeers
 * geometry and animation, and the texture is picked by the entity's musketeer type. Dying
 * musketeers do not tip over.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.mob.EliteMusketeer;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class EliteMusketeerRenderer extends GeoEntityRenderer<EliteMusketeer> {
    public EliteMusketeerRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GeoModel<>() {
            @Override public ResourceLocation getModelResource(EliteMusketeer animatable) { return MineClash.getGeoModelLocation("three_musketeers"); }
            // The type is appended as text to "three_musketeers_", so each value getMusketeerType
            // can return needs a matching texture file. For a type of 1, the texture is
            // three_musketeers_1.
            @Override public ResourceLocation getTextureResource(EliteMusketeer animatable) { return MineClash.getTextureLocation("three_musketeers_" + animatable.getMusketeerType()); }
            @Override public ResourceLocation getAnimationResource(EliteMusketeer animatable) { return MineClash.getAnimationLocation("three_musketeers"); }
        });
    }

    @Override
    protected float getDeathMaxRotation(EliteMusketeer animatable) {
        return 0.0F;
    }
}
