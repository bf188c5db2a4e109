/*
 * Gives the tower princess the geo model and texture named tower_princess, looked up by name for
 * every instance. No animation file is supplied.
 */
package org.solsabex.mineclash.client.model;

import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.mob.TowerPrincess;

import software.bernie.geckolib.model.GeoModel;

public class TowerPrincessModel extends GeoModel<TowerPrincess> {

    @Override
    public ResourceLocation getModelResource(TowerPrincess animatable) {
        return MineClash.getGeoModelLocation("tower_princess");
    }

    @Override
    public ResourceLocation getTextureResource(TowerPrincess animatable) {
        return MineClash.getTextureLocation("tower_princess");
    }

    @Override
    public ResourceLocation getAnimationResource(TowerPrincess animatable) {
        // 没有动画
        return null;
    }
}
