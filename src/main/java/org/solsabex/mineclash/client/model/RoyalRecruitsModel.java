/*
 * Gives GeckoLib the royal recruits' resources. Only the texture depends on the entity: it is read
 * from isEvolved() on each call, so evolving takes effect without rebuilding the model.
 */
package org.solsabex.mineclash.client.model;

import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.mob.RoyalRecruits;

import software.bernie.geckolib.model.GeoModel;

public class RoyalRecruitsModel extends GeoModel<RoyalRecruits> {
    @Override
    public ResourceLocation getModelResource(RoyalRecruits entity) {
        // 无论什么形态，模型都是一样的
        return MineClash.getLocations(MineClash.GEO_MODELS, "royal_recruits.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(RoyalRecruits entity) {
        // 根据是否进化，切换纹理
        return MineClash.getLocations(MineClash.TEXTURES_ENTITY, (entity.isEvolved() ? "evolved_" : "") + "royal_recruits.png");
    }

    @Override
    public ResourceLocation getAnimationResource(RoyalRecruits entity) {
        // 动画文件也是通用的
        return MineClash.getLocations(MineClash.GEO_ANIMATIONS, "royal_recruits.animation.json");
    }
}
