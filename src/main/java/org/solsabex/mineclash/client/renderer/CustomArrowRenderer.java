/*
 * Draws CustomArrow with vanilla's arrow renderer, using the vanilla spectral arrow texture for
 * every arrow.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.solsabex.mineclash.entity.projectile.CustomArrow;

public class CustomArrowRenderer extends ArrowRenderer<CustomArrow> {
    public CustomArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(CustomArrow entity) {
        // 返回原版光灵箭的纹理
        return ResourceLocation.withDefaultNamespace("textures/entity/projectiles/spectral_arrow.png");
    }

}
