/*
 * Builds damage sources for four mod damage types. Each type is named by a registry key created
 * once from the mod prefix. Each factory looks that key up in the entity's level registry at call
 * time and wraps it with the entity as source.
 */
package org.solsabex.mineclash;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;

public class CRDamageSources {
    private static ResourceKey<DamageType> create(String name) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, MineClash.prefix(name));
    }
    public static final ResourceKey<DamageType> REFLECTION_DAMAGE = create("reflection");
    public static final ResourceKey<DamageType> DEATH_RATTLE_DAMAGE = create("deathrattle");
    public static final ResourceKey<DamageType> ELECTRICITY = create("electricity");
    public static final ResourceKey<DamageType> TORNADO = create("tornado");
    public static DamageSource reflectionDamage(Entity entity) {
        // getOrThrow throws if the level's damage-type registry has no entry for the key, so each
        // of these types must exist in the loaded data.
        return new DamageSource(entity.level().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(REFLECTION_DAMAGE), entity);
    }

    public static DamageSource deathRattleDamage(Entity entity) {
        return new DamageSource(entity.level().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(DEATH_RATTLE_DAMAGE), entity);
    }

    public static DamageSource electricity(Entity entity) {
        return new DamageSource(entity.level().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(ELECTRICITY), entity);
    }

    public static DamageSource tornado(Entity entity, @Nullable Entity directEntity) {
        // Unlike the other three factories, this one separates the two roles: directEntity goes in
        // as the direct entity and entity as the causing entity, and directEntity may be null.
        return new DamageSource(entity.level().registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(TORNADO), directEntity, entity);
    }
}
