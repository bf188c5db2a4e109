// Stand-in for GeckoLib 4 (not the real class): renders a GeckoLib entity; here it reports what it resolved and drew.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.loading.RenderHost;
import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Instead of drawing, render logs the resolved model, texture, animation file and render type, the
 * pose scale, a death rotation for dying living entities, each controller's current animation
 * (flagged MISSING when the loaded animation file lacks it), each top-level bone and then each
 * layer. It calls scaleModelForRender with fixed scales of 1 and overlay 0, unlike GeckoLib, which
 * passes the renderer's configured scale and the entity's overlay.
 */
public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;
    protected T animatable;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    @Override
    public ResourceLocation getTextureLocation(T animatable) {
        return model.getTextureResource(animatable);
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        renderLayers.add(layer);
        return this;
    }

    @Nullable
    public RenderType getRenderType(T animatable, ResourceLocation texture, @Nullable MultiBufferSource bufferSource, float partialTick) {
        return RenderType.entityCutoutNoCull(texture);
    }

    protected float getDeathMaxRotation(T animatable) {
        return 90.0F;
    }

    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, T animatable, BakedGeoModel model,
                                    boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        if (!isReRender && (widthScale != 1 || heightScale != 1)) poseStack.scale(widthScale, heightScale, widthScale);
    }

    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer buffer, int packedLight, int packedOverlay, int colour) {
        RenderHost.line(animatable, "bone " + bone.getName() + " " + String.format("%08X", colour));
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        animatable = entity;
        ResourceLocation modelResource = model.getModelResource(entity);
        ResourceLocation texture = getTextureLocation(entity);
        ResourceLocation animationResource = model.getAnimationResource(entity);
        RenderHost.line(entity, "model " + RenderHost.resource(modelResource));
        RenderHost.line(entity, "texture " + RenderHost.resource(texture));
        RenderHost.line(entity, "animation " + RenderHost.resource(animationResource));
        RenderType renderType = getRenderType(entity, texture, bufferSource, partialTick);
        RenderHost.line(entity, "rendertype " + renderType);
        BakedGeoModel bakedModel = model.getBakedModel(modelResource);
        poseStack.pushPose();
        scaleModelForRender(1, 1, poseStack, entity, bakedModel, false, partialTick, packedLight, 0);
        RenderHost.line(entity, RenderHost.scale(poseStack));
        if (entity instanceof LivingEntity living && living.isDeadOrDying())
            RenderHost.line(entity, "death_rotation " + getDeathMaxRotation(entity));
        double dx = entity.getX() - entity.xo, dz = entity.getZ() - entity.zo;
        Map<String, Animation> animations = GeoModel.getAnimations(animationResource);
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManagerForId(entity.getId()).getAnimationControllers().values()) {
            controller.process(dx * dx + dz * dz > 1.0E-6, entity.level().getGameTime(), animations);
            String playing = controller.getCurrentAnimationName();
            String missing = playing != null && animationResource != null && !animations.containsKey(playing) ? " MISSING" : "";
            RenderHost.line(entity, "controller " + controller.getName() + " = " + (playing == null ? "stopped" : playing) + missing);
        }
        VertexConsumer buffer = bufferSource.getBuffer(renderType);
        for (GeoBone bone : bakedModel.topLevelBones()) renderCubesOfBone(poseStack, bone, buffer, packedLight, 0, 0xFFFFFFFF);
        for (GeoRenderLayer<T> layer : renderLayers) layer.render(poseStack, entity, bakedModel);
        poseStack.popPose();
    }
}
