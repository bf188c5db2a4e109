/*
 * Generates damage-type tag data that attaches the mod's ELECTRICITY and TORNADO damage types to
 * vanilla damage-type tags. The game's existing tag checks then give these types their behaviour,
 * with no special handling at the damage site.
 */
package org.solsabex.mineclash.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.DamageTypeTagsProvider;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CRDamageSources;
import org.solsabex.mineclash.MineClash;

public class CRDamageTypesProvider extends DamageTypeTagsProvider {

    public CRDamageTypesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, MineClash.MODID, existingFileHelper);
    }

    /**
     * Builds a damage-type tag key from a name passed through MineClash.prefix.
     */
    private static TagKey<DamageType> create(String name) {
        return TagKey.create(Registries.DAMAGE_TYPE, MineClash.prefix(name));
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        // Keeps any tags the parent provider defines before the mod's entries are added.
        super.addTags(provider);
        // Both types skip armour and shield blocking and cause no knockback. TORNADO alone also
        // skips wolf armour and makes the mobs it hits panic.
        tag(DamageTypeTags.BYPASSES_ARMOR)
                .add(CRDamageSources.ELECTRICITY, CRDamageSources.TORNADO);
        tag(DamageTypeTags.BYPASSES_SHIELD)
                .add(CRDamageSources.ELECTRICITY, CRDamageSources.TORNADO);
        tag(DamageTypeTags.BYPASSES_WOLF_ARMOR).add(CRDamageSources.TORNADO);
        tag(DamageTypeTags.NO_KNOCKBACK)
                .add(CRDamageSources.ELECTRICITY, CRDamageSources.TORNADO);
        tag(DamageTypeTags.PANIC_CAUSES).add(CRDamageSources.TORNADO);
    }
}
