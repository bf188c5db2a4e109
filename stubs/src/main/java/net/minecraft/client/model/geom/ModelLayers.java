// Stand-in for Minecraft 1.21.1 (not the real class): the vanilla model layers the mod's renderers use.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
    public static final ModelLayerLocation PIGLIN = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("piglin"), "main");
    public static final ModelLayerLocation ZOMBIE = new ModelLayerLocation(ResourceLocation.withDefaultNamespace("zombie"), "main");
}
