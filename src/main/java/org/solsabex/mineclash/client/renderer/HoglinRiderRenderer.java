/*
 * Draws the hoglin rider as a vanilla piglin: the piglin model baked from the PIGLIN layer, a 0.3
 * shadow radius and the vanilla piglin texture.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.model.PiglinModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.entity.mob.HoglinRider;

public class HoglinRiderRenderer extends MobRenderer<HoglinRider, PiglinModel<HoglinRider>> {

    public HoglinRiderRenderer(EntityRendererProvider.Context context) {
        super(context, new PiglinModel<>(context.bakeLayer(ModelLayers.PIGLIN)), 0.3F);
    }

    /**
     * Built once per renderer instance and returned for every entity. Field initializers run right
     * after the super call in the constructor.
     */
    private final ResourceLocation location = ResourceLocation.withDefaultNamespace("textures/entity/piglin/piglin.png");

    @Override
    public ResourceLocation getTextureLocation(HoglinRider entity) {
        return location;
    }
}
