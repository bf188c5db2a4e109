/*
 * Renders the Zappies mob with GeckoLib from fixed zappies asset locations. It then overrides two
 * rendering hooks: the render type is built as a cutout from the same texture, and the death
 * animation has no tip-over rotation.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.MineClash;
import org.solsabex.mineclash.entity.mob.Zappies;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZappiesRenderer extends GeoEntityRenderer<Zappies> {
    public ZappiesRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GeoModel<Zappies>() {
            @Override
            public ResourceLocation getModelResource(Zappies animatable) {
                return MineClash.getGeoModelLocation("zappies");
            }

            @Override
            public ResourceLocation getTextureResource(Zappies animatable) {
                return MineClash.getTextureLocation("zappies");
            }

            @Override
            public ResourceLocation getAnimationResource(Zappies animatable) {
                return MineClash.getAnimationLocation("zappies");
            }
        });
    }

    @Nullable
    @Override
    public RenderType getRenderType(Zappies animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        // The texture argument is ignored and the location is rebuilt here, so it has to stay
        // identical to getTextureResource. entityCutout discards see-through pixels instead of
        // blending them.
        return RenderType.entityCutout(MineClash.getTextureLocation("zappies"));
    }

    @Override
    protected float getDeathMaxRotation(Zappies animatable) {
        // A zero maximum keeps the body upright while it dies, instead of tilting it onto its side
        // as GeckoLib's death rotation normally does.
        return 0.0F;
    }
}
