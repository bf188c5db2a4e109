// Stand-in for Minecraft 1.21.1 (not the real class): a baked model part; here it only knows the layer it was baked from.
package net.minecraft.client.model.geom;

public class ModelPart {
    private final ModelLayerLocation layer;

    public ModelPart(ModelLayerLocation layer) {
        this.layer = layer;
    }

    public ModelLayerLocation layer() {
        return layer;
    }
}
