/*
 * Declares the mod's sound events as deferred registry entries under the mineclash namespace. Each
 * field calls the single helper during class initialisation, which queues a supplier on the shared
 * register and hands back a holder. The events themselves are only built when that register,
 * attached to the mod event bus at startup, fires its registration. A holder can give its sound
 * only after that registration has run.
 */
package org.solsabex.mineclash;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class CRSoundEvents {
    /**
     * Must stay declared above every sound field, because static fields initialise top to bottom
     * and each createEvent call below reads this register.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, MineClash.MODID);
    /**
     * Sounds
     */
    //三重剑客
    public static final DeferredHolder<SoundEvent, SoundEvent> THREE_MUSKETEERS_ATTACK = createEvent("entity.three_musketeers.attack");
    /**
     * The same dotted id serves as both registry name and sound location, so it has to match an
     * entry of that name in the mod's sounds definition.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> THREE_MUSKETEERS_FIRE = createEvent("entity.three_musketeers.fire");
    //火枪手
    public static final DeferredHolder<SoundEvent, SoundEvent> MUSKET_RELOAD = createEvent("entity.musket.reload");
    /**
     * Ids follow an entity, mob name, action pattern, and the prefix is what groups them rather
     * than the comment above.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> KNIGHT_SHIELD = createEvent("entity.knight.shield");
    //皇家亡灵战士
    public static final DeferredHolder<SoundEvent, SoundEvent> RECRUITS_SHIELD_BREAK = createEvent("entity.royal_recruits.shield_break");
    public static final DeferredHolder<SoundEvent, SoundEvent> RECRUITS_CHARGE = createEvent("entity.royal_recruits.charge");
    //精怪
    public static final DeferredHolder<SoundEvent, SoundEvent> SPIRITS_ATTACK = createEvent("entity.spirits.attack");
    /**
     * Ids may nest deeper, as in these ice spirit entries, and the whole path is passed through
     * unchanged.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ICE_SPIRIT_EXPLODE = createEvent("entity.spirits.ice.explode");
    public static final DeferredHolder<SoundEvent, SoundEvent> ICE_SPIRIT_DEATH = createEvent("entity.spirits.ice.death");
    /**
     * These entries sit in the spirits group but carry their own entity prefixes, so renaming the
     * group changes none of them.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> ZAPPIES_DEATH = createEvent("entity.zappies.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> ZAP_ATTACK = createEvent("entity.zap.attack");
    //报纸僵尸
    public static final DeferredHolder<SoundEvent, SoundEvent> NEWSPAPER_RIP = createEvent("entity.newspaper_zombie.paperrip");
    /**
     * Each action gets its own holder, so code plays exactly the one it references and sharing a
     * sound means pointing two ids at the same files in the sounds definition.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> NEWSPAPER_RAGE = createEvent("entity.newspaper_zombie.rage");
    public static final DeferredHolder<SoundEvent, SoundEvent> NEWSPAPER_ENRAGE = createEvent("entity.newspaper_zombie.enrage");
    //皮卡
    public static final DeferredHolder<SoundEvent, SoundEvent> PEKKA_ATTACK = createEvent("entity.pekka.attack");
    /**
     * The Pekka variants below keep separate ids, so each variant's attack, hit or step sound can
     * differ without touching the others.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> PEKKA_HIT = createEvent("entity.pekka.hit");
    public static final DeferredHolder<SoundEvent, SoundEvent> PEKKA_DEATH = createEvent("entity.pekka.death");
    public static final DeferredHolder<SoundEvent, SoundEvent> PEKKA_STEP = createEvent("entity.pekka.step");
    //进化皮卡
    public static final DeferredHolder<SoundEvent, SoundEvent> EVOLVED_PEKKA_ATTACK = createEvent("entity.evolved_pekka.attack");
    public static final DeferredHolder<SoundEvent, SoundEvent> EVOLVED_PEKKA_HIT = createEvent("entity.evolved_pekka.hit");
    public static final DeferredHolder<SoundEvent, SoundEvent> EVOLVED_PEKKA_HEAL = createEvent("entity.evolved_pekka.heal");
    public static final DeferredHolder<SoundEvent, SoundEvent> EVOLVED_PEKKA_STEP = createEvent("entity.evolved_pekka.step");
    //迷你皮卡
    public static final DeferredHolder<SoundEvent, SoundEvent> MINI_PEKKA_ATTACK = createEvent("entity.mini_pekka.attack");
    public static final DeferredHolder<SoundEvent, SoundEvent> MINI_PEKKA_HIT = createEvent("entity.mini_pekka.hit");
    public static final DeferredHolder<SoundEvent, SoundEvent> MINI_PEKKA_STEP = createEvent("entity.mini_pekka.step");
    /**
     * Hero and super variants use their own prefixes rather than reusing the mini Pekka ids.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> HERO_MINI_PEKKA_BOOST = createEvent("entity.hero_mini_pekka.boost");
    public static final DeferredHolder<SoundEvent, SoundEvent> HERO_MINI_PEKKA_SKILL = createEvent("entity.hero_mini_pekka.skill");
    public static final DeferredHolder<SoundEvent, SoundEvent> SUPER_MINI_PEKKA_ATTACK = createEvent("entity.super_mini_pekka.attack");
    //巨石
    public static final DeferredHolder<SoundEvent, SoundEvent> GOLEM_ATTACK = createEvent("entity.golem.attack");
    public static final DeferredHolder<SoundEvent, SoundEvent> GOLEM_HIT = createEvent("entity.golem.hit");
    public static final DeferredHolder<SoundEvent, SoundEvent> GOLEM_STEP = createEvent("entity.golem.step");
    public static final DeferredHolder<SoundEvent, SoundEvent> GOLEM_DEATH = createEvent("entity.golem.death");
    //女武神
    public static final DeferredHolder<SoundEvent, SoundEvent> VALKYRIE_ATTACK = createEvent("entity.valkyrie.attack");
    public static final DeferredHolder<SoundEvent, SoundEvent> VALKYRIE_HIT = createEvent("entity.valkyrie.hit");
    public static final DeferredHolder<SoundEvent, SoundEvent> VALKYRIE_STEP = createEvent("entity.valkyrie.step");
    //进化女武神
    public static final DeferredHolder<SoundEvent, SoundEvent> EVOLVED_VALKYRIE_ATTACK = createEvent("entity.evolved_valkyrie.attack");
    //僧侣
    public static final DeferredHolder<SoundEvent, SoundEvent> MONK_ATTACK = createEvent("entity.monk.attack");
    public static final DeferredHolder<SoundEvent, SoundEvent> MONK_HIT = createEvent("entity.monk.hit");
    /**
     * The reflect and skill entries are ordinary sound ids; nothing here ties them to any
     * behaviour.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> MONK_REFLECT = createEvent("entity.monk.reflect");
    public static final DeferredHolder<SoundEvent, SoundEvent> MONK_SKILL = createEvent("entity.monk.skill");
    public static final DeferredHolder<SoundEvent, SoundEvent> MONK_DEATH = createEvent("entity.monk.death");

    /**
     * Adds one entry named by the given path and returns its holder. A path used twice is rejected
     * by the register as a duplicate.
     */
    private static DeferredHolder<SoundEvent, SoundEvent> createEvent(String sound) {
        // Variable range makes the hearing distance grow with the volume a sound is played at,
        // instead of using a fixed range. The supplier delays creation until the registry event.
        return SOUND_EVENTS.register(sound, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MineClash.MODID, sound)));
    }
}
