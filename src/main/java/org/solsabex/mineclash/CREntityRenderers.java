/*
 * Binds a renderer factory to each of the 21 entity types held in CREntities, on the client only.
 * The subscriber is limited to Dist.CLIENT so these client renderer classes are not loaded on a
 * dedicated server. It listens on the mod bus for the renderer-registration event, by which time
 * the entity-type holders are bound and get is valid. An entity type added to CREntities without a
 * matching line here is left with no renderer.
 */
package org.solsabex.mineclash;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.solsabex.mineclash.client.renderer.CrownTowerRenderer;
import org.solsabex.mineclash.client.renderer.CustomArrowRenderer;
import org.solsabex.mineclash.client.renderer.EliteMusketeerRenderer;
import org.solsabex.mineclash.client.renderer.EvolvedSkeletonRenderer;
import org.solsabex.mineclash.client.renderer.GolemRenderer;
import org.solsabex.mineclash.client.renderer.HoglinRiderRenderer;
import org.solsabex.mineclash.client.renderer.IceSpiritRenderer;
import org.solsabex.mineclash.client.renderer.KingTowerRenderer;
import org.solsabex.mineclash.client.renderer.KnightZombieRenderer;
import org.solsabex.mineclash.client.renderer.MiniPekkaRenderer;
import org.solsabex.mineclash.client.renderer.MonkHandRenderer;
import org.solsabex.mineclash.client.renderer.MonkRenderer;
import org.solsabex.mineclash.client.renderer.PekkaRenderer;
import org.solsabex.mineclash.client.renderer.RoyalRecruitsRenderer;
import org.solsabex.mineclash.client.renderer.TornadoRenderer;
import org.solsabex.mineclash.client.renderer.TowerPrincessRenderer;
import org.solsabex.mineclash.client.renderer.ValkyrieRenderer;
import org.solsabex.mineclash.client.renderer.WallRenderer;
import org.solsabex.mineclash.client.renderer.ZappiesRenderer;

@EventBusSubscriber(modid = MineClash.MODID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CREntityRenderers {
    @SubscribeEvent
    private static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(CREntities.KNIGHT_ZOMBIE_ENTITY.get(), KnightZombieRenderer::new);
        event.registerEntityRenderer(CREntities.EVOLVED_SKELETON.get(), EvolvedSkeletonRenderer::new);
        event.registerEntityRenderer(CREntities.ROYAL_RECRUITS.get(), RoyalRecruitsRenderer::new);
        event.registerEntityRenderer(CREntities.HOGLIN_RIDER.get(), HoglinRiderRenderer::new);
        // The arrow type gets a dedicated renderer class, while the bullet and fireball further
        // down share a vanilla one.
        event.registerEntityRenderer(CREntities.CUSTOM_ARROW.get(), CustomArrowRenderer::new);
        event.registerEntityRenderer(CREntities.CROWN_TOWER.get(), CrownTowerRenderer::new);
        event.registerEntityRenderer(CREntities.KING_TOWER.get(), KingTowerRenderer::new);
        event.registerEntityRenderer(CREntities.TOWER_PRINCESS.get(), TowerPrincessRenderer::new);
        event.registerEntityRenderer(CREntities.WALL.get(), WallRenderer::new);
        event.registerEntityRenderer(CREntities.ICE_SPIRIT.get(), IceSpiritRenderer::new);
        event.registerEntityRenderer(CREntities.ELITE_MUSKETEER.get(), EliteMusketeerRenderer::new);
        event.registerEntityRenderer(CREntities.ZAPPIES.get(), ZappiesRenderer::new);
        // The vanilla thrown-item renderer draws a flat item sprite. It works only for entity
        // classes that supply the item to show, so any type routed here must provide one.
        event.registerEntityRenderer(CREntities.MUSKET_BULLET.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(CREntities.WIZARD_FIREBALL.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(CREntities.PEKKA.get(), PekkaRenderer::new);
        event.registerEntityRenderer(CREntities.MINI_PEKKA.get(), MiniPekkaRenderer::new);
        event.registerEntityRenderer(CREntities.GOLEM.get(), GolemRenderer::new);
        event.registerEntityRenderer(CREntities.VALKYRIE.get(), ValkyrieRenderer::new);
        event.registerEntityRenderer(CREntities.TORNADO.get(), TornadoRenderer::new);
        event.registerEntityRenderer(CREntities.MONK.get(), MonkRenderer::new);
        event.registerEntityRenderer(CREntities.MONK_HAND.get(), MonkHandRenderer::new);
    }
}
