/*
 * Summons troops by text command, often damages one by its foe with "damage A N by B" to start a
 * fight, runs ticks, then checks the log's hurt, sound, animation, spawn and removal lines along
 * with health and attributes. Entity numbers follow spawn order, so projectiles and skill effects
 * take numbers too. Hurt lines are matched with their exact float amount.
 */
package org.solsabex.mineclash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;
import org.solsabex.mineclash.entity.mob.EliteMusketeer;
import org.solsabex.mineclash.entity.mob.EvolvedSkeleton;
import org.solsabex.mineclash.entity.mob.MiniPekka;
import org.solsabex.mineclash.entity.mob.Pekka;
import org.solsabex.mineclash.entity.mob.RoyalRecruits;

/** Spawning with variants, and each troop's own fight. */
class TroopsTest extends WorldTest {
    @Test
    void spawnEggsSpawnTheirTroopAndDifficultyRaisesTheEvolvedChance() {
        run("egg mineclash:pekka_spawn_egg 0 0 0");
        assertTrue(entity(1) instanceof Pekka);
        run("difficulty easy");
        for (int i = 0; i < 300; i++) run("summon mineclash:pekka 0 0 0");
        run("difficulty hard");
        for (int i = 0; i < 300; i++) run("summon mineclash:pekka 0 0 0");
        long easy = 0, hard = 0;
        // #1 came from the egg, so #2 to #301 spawned on easy and #302 to #601 on hard; the loose
        // bounds on these random counts leave room for chance.
        for (int i = 2; i <= 601; i++) if (this.<Pekka>entity(i).isEvolved()) { if (i <= 301) easy++; else hard++; }
        assertTrue(easy < 10 && hard > 15 && hard < 50, easy + " / " + hard);
    }

    @Test
    void musketeerTypesAndMiniPekkaTypesHaveTheirNames() {
        for (int i = 0; i < 200; i++) run("summon mineclash:elite_musketeer 0 0 0");
        // Each random type is 0, 1 or 2, or else 91.
        for (int i = 1; i <= 200; i++) assertTrue(this.<EliteMusketeer>entity(i).getMusketeerType() < 3 || this.<EliteMusketeer>entity(i).getMusketeerType() == 91);
        run("summon mineclash:elite_musketeer 0 0 0 {MusketeerType:91}", "summon mineclash:mini_pekka 0 0 0 {PekkaType:2}", "summon mineclash:mini_pekka 0 0 0 {PekkaType:3}");
        // getString gives the raw translation key in this world, so each assert checks which key
        // the type picks.
        assertEquals("entity.mineclash.yangxvkun_musketeer", entity(201).getName().getString());
        assertEquals("entity.mineclash.hero_mini_pekka", entity(202).getName().getString());
        assertEquals("entity.mineclash.super_mini_pekka", entity(203).getName().getString());
    }

    @Test
    void knightZombieShieldSoundsOnEachHit() {
        run("summon mineclash:knight_zombie 0 0 0", "damage 1 5", "tick 20", "damage 1 5");
        // The 20 ticks put the second hit past vanilla's hurt cooldown, so each hit sounds once.
        assertEquals(2, count("sound #1 mineclash:knight_zombie mineclash:entity.knight.shield"));
    }

    @Test
    void evolvedSkeletonsStopSpawningAtEight() {
        for (int i = 0; i < 8; i++) run("summon mineclash:skeleton " + i * 0.5 + " 0 0 red {Evolved:1b}");
        run("summon minecraft:iron_golem 3 0 3 blue", "tick 60");
        assertTrue(count("hurt #9 minecraft:iron_golem") >= 2);
        // No entity #10 ever spawns, so eight evolved skeletons add nothing, yet the golem is
        // still hurt at least twice.
        assertEquals(0, count("spawned #10"));
        assertTrue(this.<EvolvedSkeleton>entity(1).isEvolved());
    }

    @Test
    void recruitShieldSoaksThenBreaks() {
        run("summon mineclash:royal_recruits 0 0 0", "damage 1 4", "tick 20", "damage 1 8");
        RoyalRecruits recruits = entity(1);
        // Health stays at 20 after hits of 4 and then 8, because the shield soaks both: it blocks
        // the first and breaks on the second.
        assertEquals(20, recruits.getHealth());
        assertEquals(1, count("minecraft:item.shield.block"));
        assertEquals(1, count("mineclash:entity.royal_recruits.shield_break"));
        // Once the shield is broken, knockback resistance is 0.5 and the next hit of 3 lands in
        // full, taking health from 20 to 17.
        assertEquals(0.5, recruits.getAttributeValue(Attributes.KNOCKBACK_RESISTANCE), 1e-6);
        run("tick 20", "damage 1 3");
        assertEquals(17, recruits.getHealth());
    }

    @Test
    void evolvedPekkaHealsOnKillsIntoExtraHealth() {
        run("summon mineclash:pekka 0 0 0 red {Evolved:1b}", "summon minecraft:zombie 2 0 0 blue", "damage 1 2 by 2", "tick 40");
        Pekka pekka = entity(1);
        assertTrue(log().contains("death #2"));
        // The kill stores 4 extra health.
        assertEquals(4, pekka.getExtraHealth());
        assertTrue(log().contains("mineclash:entity.evolved_pekka.heal"));
        run("tick 600");
        assertTrue(pekka.getX() != 0 || pekka.getZ() != 0, "its attack goal lets go of the dead target, so it strolls again");
        run("summon mineclash:pekka 0 0 30 red {Evolved:1b,ExtraHealth:10f,Health:100f}", "summon minecraft:zombie 2 0 30 blue", "damage 3 2 by 4", "tick 40");
        // The second evolved pekka starts at 100 with 10 stored; after its kill its health is
        // expected to be 114.
        assertEquals(100 + 6 + 8, health(3));
    }

    @Test
    void heroMiniPekkaCastsPancakeSkillAndSuperHitsHard() {
        run("summon mineclash:mini_pekka 0 0 0 red {PekkaType:2}", "summon minecraft:iron_golem 3 0 0 blue", "damage 1 35 by 2", "tick 120");
        // After 35 damage from the iron golem, the hero type casts its skill, plays the boost
        // sound and raises its max health above 60.
        assertTrue(log().contains("anim #1 mineclash:mini_pekka attack skill"));
        assertTrue(log().contains("mineclash:entity.hero_mini_pekka.boost"));
        assertTrue(this.<MiniPekka>entity(1).getMaxHealth() > 60);
        run("summon mineclash:mini_pekka 0 0 10 red {PekkaType:3}", "summon minecraft:iron_golem 3 0 10 blue", "damage 3 10 by 4", "tick 40");
        // The super type hits the golem for 4800.0 in one blow.
        assertTrue(log().contains("hurt #4 minecraft:iron_golem by #3 mineclash:mini_pekka minecraft:mob_attack 4800.0"));
        assertEquals(52, health(3));
    }

    @Test
    void valkyrieHitsAllAroundAndEvolvedLeavesATornado() {
        run("summon mineclash:valkyrie 0 0 0 red {Evolved:1b}", "summon minecraft:iron_golem 1.5 0 0 blue",
                "summon minecraft:iron_golem -1.5 0 0.5 blue", "summon mineclash:pekka 0 0 -1.5 red", "damage 1 1 by 2", "tick 25");
        // Both golems, on opposite sides, end at 100 - 10.5 - 4 = 85.5, so one swing hits all
        // around; the red pekka is a teammate and keeps its full 150.
        assertEquals(100 - 10.5F - 2 * 2, health(2));
        assertEquals(100 - 10.5F - 2 * 2, health(3));
        assertEquals(150, health(4));
        assertTrue(log().contains("hurt #2 minecraft:iron_golem by #1 mineclash:valkyrie mineclash:tornado"));
        assertTrue(log().contains("removed #5 mineclash:valkyrie_tornado DISCARDED"));
    }

    @Test
    void monkComboThirdHitTriplesAndLifts() {
        run("summon mineclash:monk 0 0 0 red", "summon mineclash:king_tower 4 0 0 blue", "damage 1 1 mineclash:electricity by 2", "tick 45");
        // Two hits of 5.5 and one of 16.5, which is three times 5.5, land within 45 ticks.
        assertEquals(2, count("mineclash:king_tower by #1 mineclash:monk minecraft:mob_attack 5.5"));
        assertEquals(1, count("mineclash:king_tower by #1 mineclash:monk minecraft:mob_attack 16.5"));
    }

    @Test
    void monkSkillReflectsProjectilesAndSoftensHits() {
        run("summon mineclash:monk 0 0 0 red", "summon mineclash:king_tower 4 0 0 blue", "damage 1 1 mineclash:electricity by 2", "tick 2");
        // Four arrows, #3 to #6, fly at the monk from 8 blocks along -z, one every 12 ticks; the
        // fifth, fired after 24 more ticks, is #7.
        for (int i = 0; i < 4; i++) run("summon minecraft:arrow 0 1 8 blue {Motion:[0.0,0.0,-1.5]}", "tick 12");
        run("tick 24", "summon minecraft:arrow 0 1 8 blue {Motion:[0.0,0.0,-1.5]}", "tick 12", "damage 1 10 by 2", "render");
        assertTrue(log().contains("anim #1 mineclash:monk main skill_start"));
        assertTrue(log().contains("sound #1 mineclash:monk mineclash:entity.monk.reflect"));
        assertTrue(log().contains("spawned #8 mineclash:monk_hand"));
        // The tower's 10 damage is logged as 4.5, softened by the skill.
        assertTrue(log().contains("hurt #1 mineclash:monk by #2 mineclash:king_tower minecraft:generic 4.5"));
        assertTrue(log().contains("#1 mineclash:monk texture mineclash:textures/entity/monk_skill.png"));
        // #7 now moves toward +z, so it was sent back.
        assertTrue(entity(7).getDeltaMovement().z > 0);
        run("tick 10");
        assertTrue(log().contains("removed #8 mineclash:monk_hand DISCARDED"));
    }

    @Test
    void musketeerFightsInMeleeCloseAndShootsFarther() {
        run("summon mineclash:elite_musketeer 0 0 0 red", "summon minecraft:iron_golem 8 0 0 blue", "damage 1 1 mineclash:electricity by 2", "tick 15");
        assertTrue(log().contains("anim #1 mineclash:elite_musketeer attack prepare"));
        // At 8 blocks the musketeer fires a bullet, #3, which hits for 9.0 as thrown damage and is
        // then discarded.
        assertTrue(log().contains("hurt #2 minecraft:iron_golem by #1 mineclash:elite_musketeer minecraft:thrown 9.0"));
        assertTrue(log().contains("removed #3 mineclash:musket_bullet DISCARDED"));
        run("summon mineclash:elite_musketeer 0 0 10 red", "summon minecraft:iron_golem 1.5 0 10 blue", "damage 4 1 mineclash:electricity by 5", "tick 25");
        assertTrue(log().contains("anim #4 mineclash:elite_musketeer attack attack"));
        // At 1.5 blocks it swings instead, for 13.5 as a mob attack.
        assertTrue(log().contains("hurt #5 minecraft:iron_golem by #4 mineclash:elite_musketeer minecraft:mob_attack 13.5"));
    }

    @Test
    void zappiesStunTheirTargetAndSufferRain() {
        run("summon mineclash:zappies 0 0 0 red", "summon minecraft:zombie 6 0 0 blue", "damage 1 1 mineclash:electricity by 2", "tick 7");
        Mob zombie = entity(2);
        assertEquals(5, zombie.getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        // Amplifier 5 is level 6; at 15 percent a level it takes the zombie's 0.23 speed to 0.23 ×
        // 0.1 = 0.023.
        assertEquals(0.023, zombie.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-6);
        run("tick 22");
        // Exactly one log line clears the zombie's target, and then it turns back on the zappies.
        assertEquals(1, count("target #2 minecraft:zombie -> -"));
        assertEquals(entity(1), zombie.getTarget());
        run("weather rain", "tick 5");
        // In rain the zappies hurt themselves with electricity once within 5 ticks.
        assertEquals(1, count("hurt #1 mineclash:zappies by #1 mineclash:zappies mineclash:electricity"));
    }

    @Test
    void iceSpiritBurstsFreezingEnemiesAndDies() {
        run("summon mineclash:ice_spirit 0 0 0 red", "summon minecraft:zombie 3 0 0 blue", "summon mineclash:ice_spirit 3.5 0 0.5 blue",
                "damage 1 1 mineclash:electricity by 2", "tick 15");
        // The red spirit's burst takes the blue zombie from 20 to 16 and leaves the blue spirit
        // beside it at 10; the red spirit then dies.
        assertEquals(16, health(2));
        assertEquals(10, health(3));
        assertTrue(log().contains("sound #1 mineclash:ice_spirit mineclash:entity.spirits.ice.explode"));
        assertTrue(log().contains("sound #1 mineclash:ice_spirit mineclash:entity.spirits.ice.death"));
        assertTrue(log().contains("death #1 mineclash:ice_spirit"));
    }
}
