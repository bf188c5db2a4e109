/*
 * Gives GeckoLib the crown tower's geo model, texture and animation files. Every getter ignores
 * the entity passed in, so all crown towers share one set of resources. Team colouring is applied
 * later by the renderer.
 */
package org.solsabex.mineclash.client.model;

import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.building.CrownTower;

import software.bernie.geckolib.model.GeoModel;

public class CrownTowerModel extends GeoModel<CrownTower> {
    @Override
    public ResourceLocation getModelResource(CrownTower animatable) {
        // Each getter passes MineClash.getLocations a folder constant and a full file name with
        // its extension.
        return MineClash.getLocations(MineClash.GEO_MODELS, "crown_tower.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrownTower animatable) {
        return MineClash.getLocations(MineClash.TEXTURES_ENTITY, "crown_tower.png");
    }

    @Override
    public ResourceLocation getAnimationResource(CrownTower animatable) {
        return MineClash.getLocations(MineClash.GEO_ANIMATIONS, "crown_tower.animation.json");
    }
}
