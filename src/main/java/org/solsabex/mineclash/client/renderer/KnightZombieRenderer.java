/*
 * Draws KnightZombie as a vanilla zombie at 1.2 times normal size, using the mod's ghoul.png
 * texture.
 */
package org.solsabex.mineclash.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ZombieRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.monster.Zombie;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.solsabex.mineclash.MineClash;

@OnlyIn(Dist.CLIENT)
public class KnightZombieRenderer extends ZombieRenderer {

    /**
     * Static, so the location is built once when the class loads and shared by every renderer
     * instance.
     */
    private static final ResourceLocation GHOUL_LOCATION = MineClash.getLocations(MineClash.TEXTURES_ENTITY, "ghoul.png");

    public KnightZombieRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected void scale(Zombie livingEntity, PoseStack poseStack, float partialTickTime) {
       // The pose stack is scaled before super.scale, so any scaling done by the parent is
       // multiplied on top of the 1.2 factor.
       poseStack.scale(1.2F, 1.2F, 1.2F);
       super.scale(livingEntity, poseStack, partialTickTime);
    }

    @Override
    public ResourceLocation getTextureLocation(Zombie entity) {
        // Every zombie drawn by this renderer gets the same texture, whatever its variant.
        return GHOUL_LOCATION;
    }
}
