// Stand-in for Minecraft 1.21.1 (not the real class): an effect that changes one attribute per level.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.LivingEntity;

public record MobEffect(Holder<Attribute> attribute, ResourceLocation id, double amountPerLevel, AttributeModifier.Operation operation) {
    public void addAttributeModifiers(LivingEntity entity, int amplifier) {
        AttributeInstance instance = entity.getAttribute(attribute);
        if (instance != null) instance.addOrReplacePermanentModifier(new AttributeModifier(id, amountPerLevel * (amplifier + 1), operation));
    }

    public void removeAttributeModifiers(LivingEntity entity) {
        AttributeInstance instance = entity.getAttribute(attribute);
        if (instance != null) instance.removeModifier(id);
    }
}
