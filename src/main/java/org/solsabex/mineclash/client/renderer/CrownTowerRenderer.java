/*
 * Draws crown towers with CrownTowerModel, tinting one bone with the tower's team colour. While
 * GeckoLib walks the bones, each is drawn with the incoming colour, except the bone named "flag".
 * For that bone the colour comes from the entity currently being rendered.
 */
package org.solsabex.mineclash.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.solsabex.mineclash.client.model.CrownTowerModel;
import org.solsabex.mineclash.entity.building.CrownTower;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CrownTowerRenderer extends GeoEntityRenderer<CrownTower> {
    public CrownTowerRenderer(EntityRendererProvider.Context context) {
        super(context, new CrownTowerModel());
    }
    @Override
    public void renderCubesOfBone(PoseStack poseStack, GeoBone bone, VertexConsumer buffer, int packedLight, int packedOverlay, int colour) {
        // 检查这个骨骼是否是我们想要改变颜色的那个
        if (bone.getName().equals("flag")) { // 旗帜模型的骨骼名叫 "flag"
            // 从动画实体获取队伍颜色
            int teamColor = this.animatable.getTeamColor();

            // The team colour replaces the incoming colour rather than blending with it. The
            // return stops the flag from being drawn a second time by the default call below.
            super.renderCubesOfBone(poseStack, bone, buffer, packedLight, packedOverlay, teamColor);
            return;
        }

        super.renderCubesOfBone(poseStack, bone, buffer, packedLight, packedOverlay, colour);
    }
}
