/*
 * Draws ice spirits with an inline GeckoLib model using the ice_spirit model, texture and
 * animation. A glowing layer is added so a glow mask texture shows as emissive.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.mob.IceSpirit;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.layer.AutoGlowingGeoLayer;

public class IceSpiritRenderer extends GeoEntityRenderer<IceSpirit> {
    public IceSpiritRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GeoModel<>() {
            @Override public ResourceLocation getModelResource(IceSpirit animatable) { return MineClash.getGeoModelLocation("ice_spirit"); }
            @Override public ResourceLocation getTextureResource(IceSpirit animatable) { return MineClash.getTextureLocation("ice_spirit"); }
            @Override public ResourceLocation getAnimationResource(IceSpirit animatable) { return MineClash.getAnimationLocation("ice_spirit"); }
        });
        // The layer is added after super() returns, because it needs this renderer to exist.
        this.addRenderLayer(new AutoGlowingGeoLayer<>(this));
    }

    @Override
    protected float getDeathMaxRotation(IceSpirit animatable) {
        return 0.0F;
    }
}
