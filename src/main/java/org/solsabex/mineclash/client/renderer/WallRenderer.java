/*
 * Draws Wall building entities with GeckoLib, taking their geometry, texture and animation
 * locations from the separate WallModel class instead of an inline model.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.solsabex.mineclash.client.model.WallModel;
import org.solsabex.mineclash.entity.building.Wall;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WallRenderer extends GeoEntityRenderer<Wall> {
    public WallRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new WallModel());
    }
}
