/*
 * Gives GeckoLib fixed resources for the evolved skeleton: one geo model, one texture and one
 * animation file. The entity argument is never read, so every instance looks the same.
 */
package org.solsabex.mineclash.client.model;

import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.mob.EvolvedSkeleton;

import software.bernie.geckolib.model.GeoModel;

public class EvolvedSkeletonModel extends GeoModel<EvolvedSkeleton> {
    @Override
    public ResourceLocation getModelResource(EvolvedSkeleton animatable) {
        // Full file names with extensions are passed. A glow-mask texture next to
        // evolved_skeleton.png is picked up by the renderer's glowing layer.
        return MineClash.getLocations(MineClash.GEO_MODELS, "evolved_skeleton.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(EvolvedSkeleton animatable) {
        return MineClash.getLocations(MineClash.TEXTURES_ENTITY, "evolved_skeleton.png");
    }

    @Override
    public ResourceLocation getAnimationResource(EvolvedSkeleton animatable) {
        return MineClash.getLocations(MineClash.GEO_ANIMATIONS, "evolved_skeleton.animation.json");
    }
}
