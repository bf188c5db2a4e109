// Stand-in for Minecraft 1.21.1 (not the real class): the piglin model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Mob;

public class PiglinModel<T extends Mob> extends EntityModel<T> {
    public PiglinModel(ModelPart root) {
        super(root);
    }
}
