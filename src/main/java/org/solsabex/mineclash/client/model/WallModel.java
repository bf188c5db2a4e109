/*
 * Gives wall entities a mod geo model named wall, dressed in a vanilla block texture. No animation
 * file is given.
 */
package org.solsabex.mineclash.client.model;

import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.building.Wall;

import software.bernie.geckolib.model.GeoModel;

public class WallModel extends GeoModel<Wall> {
    @Override
    public ResourceLocation getModelResource(Wall animatable) {
        return MineClash.getGeoModelLocation("wall");
    }
    @Override
    public ResourceLocation getTextureResource(Wall animatable) {
        // withDefaultNamespace resolves the path in the minecraft namespace, so the vanilla
        // reinforced deepslate side texture is used and the mod ships none.
        return ResourceLocation.withDefaultNamespace("textures/block/reinforced_deepslate_side.png");
    }
    @Override
    public ResourceLocation getAnimationResource(Wall animatable) {
        return null;
    }
}
