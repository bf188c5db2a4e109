/*
 * Wires RoyalRecruitsModel into a plain GeckoLib entity renderer. The choice between evolved and
 * normal textures is made entirely inside that model.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.solsabex.mineclash.client.model.RoyalRecruitsModel;
import org.solsabex.mineclash.entity.mob.RoyalRecruits;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RoyalRecruitsRenderer extends GeoEntityRenderer<RoyalRecruits> {
    public RoyalRecruitsRenderer(EntityRendererProvider.Context renderManager) {
        // 直接使用简单的Model类
        super(renderManager, new RoyalRecruitsModel());
    }
}
