/*
 * Gives the king tower the geo model and texture named crown_tower, through the name-based helpers
 * rather than full file names. It supplies no animation file.
 */
package org.solsabex.mineclash.client.model;

import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.building.KingTower;

import software.bernie.geckolib.model.GeoModel;

public class KingTowerModel extends GeoModel<KingTower> {

    @Override
    public ResourceLocation getModelResource(KingTower animatable) {
        return MineClash.getGeoModelLocation("crown_tower");
    }

    @Override
    public ResourceLocation getTextureResource(KingTower animatable) {
        return MineClash.getTextureLocation("crown_tower");
    }

    @Override
    public ResourceLocation getAnimationResource(KingTower animatable) {
        // 没有动画
        return null;
    }
}
