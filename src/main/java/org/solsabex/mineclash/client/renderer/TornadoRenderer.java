/*
 * Registers a renderer for tornadoes that adds no model or texture, so only what the base
 * EntityRenderer draws is shown.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.entity.Tornado;

public class TornadoRenderer extends EntityRenderer<Tornado> {
    public TornadoRenderer(EntityRendererProvider.Context context) {
        super(context);
    }
    @Override
    public ResourceLocation getTextureLocation(Tornado entity) {
        // Null is returned because this renderer binds no texture of its own.
        return null;
    }
}
