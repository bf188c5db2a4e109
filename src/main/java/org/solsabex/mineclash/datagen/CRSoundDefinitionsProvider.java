/*
 * Generates the sound definitions file that binds each CRSoundEvents holder to one or more sound
 * files. registerSounds makes one call per event, and generateNewSound builds one definition whose
 * entries share a base path and differ only by a numeric suffix. The count passed in therefore has
 * to match how many numbered files exist at that path.
 */
package org.solsabex.mineclash.datagen;

import net.minecraft.data.PackOutput;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.common.data.SoundDefinition;
import net.neoforged.neoforge.common.data.SoundDefinitionsProvider;
import net.neoforged.neoforge.registries.DeferredHolder;

import org.solsabex.mineclash.CRSoundEvents;
import org.solsabex.mineclash.MineClash;

public class CRSoundDefinitionsProvider extends SoundDefinitionsProvider {
    public CRSoundDefinitionsProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, MineClash.MODID, existingFileHelper);
    }

    /**
     * Paths are relative to the sounds folder, and events sharing a folder are grouped together.
     * Evolved, hero and super variants live in a subfolder of their base mob's directory.
     */
    @Override
    public void registerSounds() {
        // A count of 3 yields entity/three_musketeers/attack1, attack2 and attack3 in one
        // definition, and the game picks one of them at random each time the event plays.
        generateNewSound(CRSoundEvents.THREE_MUSKETEERS_ATTACK, "entity/three_musketeers/attack", 3);
        generateNewSound(CRSoundEvents.THREE_MUSKETEERS_FIRE, "entity/three_musketeers/fire", 3);

        // With no count there is one file, referenced without a suffix as entity/musket/reload.
        generateNewSound(CRSoundEvents.MUSKET_RELOAD, "entity/musket/reload");

        generateNewSound(CRSoundEvents.KNIGHT_SHIELD, "entity/knight/shield");

        generateNewSound(CRSoundEvents.RECRUITS_CHARGE, "entity/royal_recruits/charge");
        generateNewSound(CRSoundEvents.RECRUITS_SHIELD_BREAK, "entity/royal_recruits/shield_break");

        generateNewSound(CRSoundEvents.SPIRITS_ATTACK, "entity/spirits/attack");

        generateNewSound(CRSoundEvents.ICE_SPIRIT_EXPLODE, "entity/spirits/ice/explode");
        generateNewSound(CRSoundEvents.ICE_SPIRIT_DEATH, "entity/spirits/ice/death", 2);

        generateNewSound(CRSoundEvents.ZAPPIES_DEATH, "entity/zappies/death");

        generateNewSound(CRSoundEvents.ZAP_ATTACK, "entity/zap/attack", 2);

        generateNewSound(CRSoundEvents.NEWSPAPER_RIP, "entity/newspaper_zombie/paperrip", 4);
        generateNewSound(CRSoundEvents.NEWSPAPER_ENRAGE, "entity/newspaper_zombie/enrage", 2);
        generateNewSound(CRSoundEvents.NEWSPAPER_RAGE, "entity/newspaper_zombie/rage", 3);

        generateNewSound(CRSoundEvents.PEKKA_ATTACK, "entity/pekka/attack");
        generateNewSound(CRSoundEvents.PEKKA_HIT, "entity/pekka/hit");
        generateNewSound(CRSoundEvents.PEKKA_STEP, "entity/pekka/step");
        generateNewSound(CRSoundEvents.PEKKA_DEATH, "entity/pekka/death");

        generateNewSound(CRSoundEvents.EVOLVED_PEKKA_ATTACK, "entity/pekka/evolution/attack");
        generateNewSound(CRSoundEvents.EVOLVED_PEKKA_HIT, "entity/pekka/evolution/hit");
        generateNewSound(CRSoundEvents.EVOLVED_PEKKA_HEAL, "entity/pekka/evolution/heal");
        generateNewSound(CRSoundEvents.EVOLVED_PEKKA_STEP, "entity/pekka/evolution/step");

        generateNewSound(CRSoundEvents.MINI_PEKKA_ATTACK, "entity/mini_pekka/attack");
        generateNewSound(CRSoundEvents.MINI_PEKKA_HIT, "entity/mini_pekka/hit");
        generateNewSound(CRSoundEvents.MINI_PEKKA_STEP, "entity/mini_pekka/step");

        generateNewSound(CRSoundEvents.HERO_MINI_PEKKA_BOOST, "entity/mini_pekka/hero/boost");
        generateNewSound(CRSoundEvents.HERO_MINI_PEKKA_SKILL, "entity/mini_pekka/hero/skill", 3);

        generateNewSound(CRSoundEvents.SUPER_MINI_PEKKA_ATTACK, "entity/mini_pekka/super/attack");

        generateNewSound(CRSoundEvents.GOLEM_ATTACK, "entity/golem/attack");
        generateNewSound(CRSoundEvents.GOLEM_HIT, "entity/golem/hit");
        generateNewSound(CRSoundEvents.GOLEM_STEP, "entity/golem/step");
        generateNewSound(CRSoundEvents.GOLEM_DEATH, "entity/golem/death");

        // Seven variants, the largest set here, numbered attack1 to attack7.
        generateNewSound(CRSoundEvents.VALKYRIE_ATTACK, "entity/valkyrie/attack", 7);
        generateNewSound(CRSoundEvents.VALKYRIE_HIT, "entity/valkyrie/hit");
        generateNewSound(CRSoundEvents.VALKYRIE_STEP, "entity/valkyrie/step");

        generateNewSound(CRSoundEvents.EVOLVED_VALKYRIE_ATTACK, "entity/valkyrie/evolution/attack", 5);

        generateNewSound(CRSoundEvents.MONK_ATTACK, "entity/monk/attack");
        generateNewSound(CRSoundEvents.MONK_HIT, "entity/monk/hit");
        generateNewSound(CRSoundEvents.MONK_REFLECT, "entity/monk/reflect");
        generateNewSound(CRSoundEvents.MONK_SKILL, "entity/monk/skill");
        generateNewSound(CRSoundEvents.MONK_DEATH, "entity/monk/death");
    }

    /**
     * Single-file shortcut that delegates with a count of 1, which the overload turns into an
     * unnumbered path.
     */
    public void generateNewSound(DeferredHolder<SoundEvent, SoundEvent> event, String baseSoundDirectory) {
        generateNewSound(event, baseSoundDirectory, 1);
    }

    /**
     * A count of zero or less skips the loop, yet the event is still added with an empty
     * definition.
     */
    public void generateNewSound(DeferredHolder<SoundEvent, SoundEvent> event, String baseSoundDirectory, int numberOfSounds) {
        // One definition collects every variant, so all of them belong to the same sound event.
        SoundDefinition definition = definition();
        // Numbered file suffixes are only used when there is more than one variant
        for(int i = 1; i <= numberOfSounds; i++) {
            // The suffix is appended straight to the last path segment with no separator, so for a
            // count of 2 the zap attack paths end in attack1 and attack2. Each entry is a plain
            // SOUND type, meaning a direct file rather than a reference to another event.
            definition.with(sound(MineClash.prefix(baseSoundDirectory + (numberOfSounds > 1 ? i : "")), SoundDefinition.SoundType.SOUND));
        }
        // The definition is attached to the event in a single call, after all its variants have
        // been collected.
        add(event, definition);
    }
}
