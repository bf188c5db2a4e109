/*
 * Wires KingTowerModel into a plain GeckoLib entity renderer, with no changes to scaling, colour
 * or layers.
 */
package org.solsabex.mineclash.client.renderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import org.solsabex.mineclash.client.model.KingTowerModel;
import org.solsabex.mineclash.entity.building.KingTower;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KingTowerRenderer extends GeoEntityRenderer<KingTower> {
    /**
     * 渲染器的构造函数
     *
     * @param renderManager 渲染管理器的上下文
     */
    public KingTowerRenderer(EntityRendererProvider.Context renderManager) {
        // 调用父类构造函数，并传入模型实例
        super(renderManager, new KingTowerModel());
    }
}
