// Stand-in for Minecraft 1.21.1 (not the real class): the vanilla attributes the mod and the stand-in use.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;

public class Attributes {
    static final Map<String, Holder<Attribute>> BY_NAME = new LinkedHashMap<>();
    public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20);
    public static final Holder<Attribute> FOLLOW_RANGE = register("follow_range", 32);
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", 0);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.7);
    public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2);
    public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", 0);
    public static final Holder<Attribute> ARMOR = register("armor", 0);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness", 0);
    public static final Holder<Attribute> STEP_HEIGHT = register("step_height", 0.6);
    public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("entity_interaction_range", 3);

    private static Holder<Attribute> register(String name, double defaultValue) {
        // These are direct holders outside any registry and with no value range; the real
        // attributes are registered and ranged.
        Holder<Attribute> holder = Holder.direct(new Attribute(name, defaultValue));
        BY_NAME.put(name, holder);
        return holder;
    }
}
