/*
 * Draws mini pekkas with an inline GeckoLib model. The geo model and texture are chosen from
 * getPekkaType() each time they are requested, and all types share one animation file.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.mob.MiniPekka;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MiniPekkaRenderer extends GeoEntityRenderer<MiniPekka> {
    public MiniPekkaRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GeoModel<>() {
            // Only type 2 has its own geometry. Types 1, 3 and any other value use mini_pekka, so
            // a type-3 texture has to fit that model's UV layout.
            @Override public ResourceLocation getModelResource(MiniPekka animatable) { return MineClash.getGeoModelLocation(animatable.getPekkaType() == 2 ? "hero_mini_pekka" : "mini_pekka"); }
            @Override public ResourceLocation getTextureResource(MiniPekka animatable) {
                // Type 2 gives hero_mini_pekka and type 3 gives super_mini_pekka. Any other value,
                // including unexpected ones, falls back to mini_pekka.
                String texture = switch (animatable.getPekkaType()) {
                    case 2 -> "hero_mini_pekka";
                    case 3 -> "super_mini_pekka";
                    default -> "mini_pekka";
                };
                return MineClash.getTextureLocation(texture);
            }
            // A single animation file is shared by all types, so the hero geometry needs the bone
            // names this file animates.
            @Override public ResourceLocation getAnimationResource(MiniPekka animatable) { return MineClash.getAnimationLocation("mini_pekka"); }
        });
    }
}
