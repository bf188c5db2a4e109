/*
 * Generates entity-type tags that place the mod's mobs and buildings into vanilla tags such as
 * skeletons, illagers, freeze immunity and fall-damage immunity, and into four tags of its own.
 * Those own tags are public constants so other code can test membership. Each tag's members are
 * the registered types fetched from CREntities holders when addTags runs.
 */
package org.solsabex.mineclash.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.EntityTypeTagsProvider;
import net.minecraft.tags.EntityTypeTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CREntities;
import org.solsabex.mineclash.MineClash;

public class CREntityTypesProvider extends EntityTypeTagsProvider {
    public CREntityTypesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> provider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, provider, MineClash.MODID, existingFileHelper);
    }

    private static TagKey<EntityType<?>> create(String name) {
        return TagKey.create(Registries.ENTITY_TYPE, MineClash.prefix(name));
    }

    /**
     * Keys for the mod's own groups. CONDUCTIVE and BUILDING_DESTROYERS group types by role rather
     * than by origin, so CONDUCTIVE also contains the vanilla iron golem.
     */
    public static final TagKey<EntityType<?>>
            CLASH_ROYALE = create("clash_royale"),
            BUILDINGS = create("buildings"),
            BUILDING_DESTROYERS = create("building_destroyers"),
            CONDUCTIVE = create("conductive");

    @Override
    protected void addTags(HolderLookup.Provider provider) {
        super.addTags(provider);
        // get() resolves each holder to its registered EntityType, so the holders must already be
        // bound when tags are generated.
        tag(EntityTypeTags.SKELETONS)
                .add(CREntities.EVOLVED_SKELETON.get());
        tag(EntityTypeTags.FREEZE_IMMUNE_ENTITY_TYPES)
                .add(CREntities.ICE_SPIRIT.get());
        tag(EntityTypeTags.ILLAGER)
                .add(CREntities.ROYAL_RECRUITS.get());
        // addTag nests BUILDINGS by reference, so both towers count as CLASH_ROYALE members and
        // anything later added to BUILDINGS joins as well. GOLEM is listed here and again in
        // BUILDING_DESTROYERS and FALL_DAMAGE_IMMUNE, because one type can belong to many tags.
        tag(CLASH_ROYALE).add(
                CREntities.EVOLVED_SKELETON.get(),
                CREntities.ROYAL_RECRUITS.get(),
                CREntities.ELITE_MUSKETEER.get(),
                CREntities.KNIGHT_ZOMBIE_ENTITY.get(),
                CREntities.ICE_SPIRIT.get(),
                CREntities.TOWER_PRINCESS.get(),
                CREntities.PEKKA.get(),
                CREntities.ZAPPIES.get(),
                CREntities.GOLEM.get(),
                CREntities.VALKYRIE.get(),
                CREntities.MONK.get()
        ).addTag(BUILDINGS);
        tag(BUILDINGS)
                .add(CREntities.CROWN_TOWER.get(), CREntities.KING_TOWER.get());
        tag(BUILDING_DESTROYERS)
                .add(CREntities.HOGLIN_RIDER.get(), CREntities.GOLEM.get());
        tag(CONDUCTIVE)
                .add(EntityType.IRON_GOLEM, CREntities.PEKKA.get(), CREntities.MINI_PEKKA.get());
        // Membership in this vanilla tag is what makes the game's fall-damage check skip these
        // types.
        tag(EntityTypeTags.FALL_DAMAGE_IMMUNE)
                .add(CREntities.PEKKA.get(), CREntities.GOLEM.get(), CREntities.MONK.get());
    }
}
