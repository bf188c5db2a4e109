/*
 * Wires TowerPrincessModel into a plain GeckoLib entity renderer, with no custom scaling, layers
 * or death rotation.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.solsabex.mineclash.client.model.TowerPrincessModel;
import org.solsabex.mineclash.entity.mob.TowerPrincess;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TowerPrincessRenderer extends GeoEntityRenderer<TowerPrincess> {
    public TowerPrincessRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new TowerPrincessModel());
    }
}
