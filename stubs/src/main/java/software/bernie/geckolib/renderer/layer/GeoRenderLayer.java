// Stand-in for GeckoLib 4 (not the real class): an extra pass drawn after a GeckoLib model.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.world.entity.Entity;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public abstract class GeoRenderLayer<T extends Entity & GeoAnimatable> {
    protected final GeoEntityRenderer<T> renderer;

    public GeoRenderLayer(GeoEntityRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public abstract void render(PoseStack poseStack, T animatable, BakedGeoModel bakedModel);
}
