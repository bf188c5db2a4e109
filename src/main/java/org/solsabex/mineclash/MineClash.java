/*
 * Mod entry point: the constructor wires the mod into both event buses and attaches the deferred
 * registers, while static helpers build resource locations in the mineclash namespace.
 */
package org.solsabex.mineclash;

import com.mojang.logging.LogUtils;

import java.util.Locale;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;

import org.solsabex.mineclash.item.CRItems;
import org.slf4j.Logger;

@Mod(MineClash.MODID)
public class MineClash{
    public static final String MODID = "mineclash";
    public static final String TEXTURES_ENTITY = "textures/entity/";
    public static final String GEO_MODELS = "geo/";
    public static final String GEO_ANIMATIONS = "animations/";

    private static final Logger LOGGER = LogUtils.getLogger();

    public MineClash(IEventBus modEventBus, ModContainer modContainer) {
        // Registering the instance lets its non-static @SubscribeEvent methods, such as the
        // server-starting hook, receive game events.
        NeoForge.EVENT_BUS.register(this);
        modEventBus.addListener(this::commonSetup);

        // Registers must be attached here, during construction, so their entries exist when
        // registry events fire.
        CRItems.ITEMS.register(modEventBus);
        CREntities.SPAWN_EGGS.register(modEventBus);
        CRSoundEvents.SOUND_EVENTS.register(modEventBus);
        CREntities.ENTITY_TYPES.register(modEventBus);
    }

    public static ResourceLocation prefix(String name) {
        // Lowercases with the root locale because resource paths must be lowercase, which
        // getLocations below does not do.
        return ResourceLocation.fromNamespaceAndPath(MODID, name.toLowerCase(Locale.ROOT));
    }

    public static ResourceLocation getLocations(String path,String name){
        return ResourceLocation.fromNamespaceAndPath(MODID, path + name);
    }

    public static ResourceLocation getTextureLocation(String name) {
        // For example "pekka" becomes mineclash:textures/entity/pekka.png, and the model and
        // animation helpers follow the same pattern with their own folders and suffixes.
        return ResourceLocation.fromNamespaceAndPath(MODID, TEXTURES_ENTITY + name +".png");
    }

    public static ResourceLocation getGeoModelLocation(String name) {
        return ResourceLocation.fromNamespaceAndPath(MODID, GEO_MODELS + name + ".geo.json");
    }

    public static ResourceLocation getAnimationLocation(String name) {
        return ResourceLocation.fromNamespaceAndPath(MODID, GEO_ANIMATIONS + name + ".animation.json");
    }

    private void commonSetup(final FMLCommonSetupEvent event){}

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {}

}
