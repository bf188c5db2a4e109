// Stand-in for Minecraft 1.21.1 (not the real class): the zombie model.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.monster.Zombie;

public class ZombieModel<T extends Zombie> extends EntityModel<T> {
    public ZombieModel(ModelPart root) {
        super(root);
    }
}
