/*
 * Renders the Valkyrie mob through GeckoLib with an anonymous GeoModel. All three lookups choose
 * between the evolved_valkyrie and valkyrie assets using the entity's isEvolved() state, so
 * geometry, texture and animations always switch together.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.mob.Valkyrie;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ValkyrieRenderer extends GeoEntityRenderer<Valkyrie> {
    public ValkyrieRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GeoModel<Valkyrie>() {
            @Override
            public ResourceLocation getModelResource(Valkyrie animatable) {
                // The choice is made for the entity being drawn rather than fixed in the
                // constructor, so one renderer serves both forms of the mob.
                return MineClash.getGeoModelLocation(animatable.isEvolved() ? "evolved_valkyrie" : "valkyrie");
            }

            @Override
            public ResourceLocation getTextureResource(Valkyrie animatable) {
                return MineClash.getTextureLocation(animatable.isEvolved() ? "evolved_valkyrie" : "valkyrie");
            }

            @Override
            public ResourceLocation getAnimationResource(Valkyrie animatable) {
                return MineClash.getAnimationLocation(animatable.isEvolved() ? "evolved_valkyrie" : "valkyrie");
            }
        });
    }
}
