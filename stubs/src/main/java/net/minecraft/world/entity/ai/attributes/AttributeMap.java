// Stand-in for Minecraft 1.21.1 (not the real class): an entity's attributes; saved with their bases and
// permanent modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class AttributeMap {
    private final Map<Holder<Attribute>, AttributeInstance> instances = new LinkedHashMap<>();

    AttributeMap(Map<Holder<Attribute>, Double> defaults) {
        defaults.forEach((attribute, value) -> instances.put(attribute, new AttributeInstance(attribute, value)));
    }

    @Nullable
    public AttributeInstance getInstance(Holder<Attribute> attribute) {
        return instances.get(attribute);
    }

    /**
     * Writes a compound keyed by attribute name, with each operation stored as its ordinal; the
     * real save writes a list of entries keyed by registry id, with each operation stored by name.
     */
    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        for (AttributeInstance instance : instances.values()) {
            CompoundTag entry = new CompoundTag();
            entry.putDouble("base", instance.getBaseValue());
            List<Object> modifiers = new ArrayList<>();
            for (AttributeModifier m : instance.getPermanentModifiers()) {
                CompoundTag mod = new CompoundTag();
                mod.putString("id", m.id().toString());
                mod.putDouble("amount", m.amount());
                mod.putInt("operation", m.operation().ordinal());
                modifiers.add(mod);
            }
            entry.put("modifiers", modifiers);
            tag.put(instance.getAttribute().value().name(), entry);
        }
        return tag;
    }

    public void load(CompoundTag tag) {
        for (AttributeInstance instance : instances.values()) {
            if (!tag.contains(instance.getAttribute().value().name())) continue;
            CompoundTag entry = tag.getCompound(instance.getAttribute().value().name());
            instance.setBaseValue(entry.getDouble("base"));
            for (Object o : entry.getList("modifiers")) {
                CompoundTag mod = (CompoundTag) o;
                instance.addOrReplacePermanentModifier(new AttributeModifier(ResourceLocation.parse(mod.getString("id")),
                        mod.getDouble("amount"), AttributeModifier.Operation.values()[mod.getInt("operation")]));
            }
        }
    }
}
