/*
 * Integration tests that drive a world through console-style commands. run executes the commands
 * in order, and entities are numbered by summon order (#1, #2 …) for health, entity and log
 * lookups. Each test checks one damage rule through the resulting health or the logged events.
 */
package org.solsabex.mineclash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.Test;
import org.solsabex.mineclash.entity.mob.EvolvedSkeleton;
import org.solsabex.mineclash.entity.mob.Pekka;
import org.solsabex.mineclash.entity.mob.RoyalRecruits;

/** The rules of CREvents, as the stand-in's damage pipeline posts NeoForge's events. */
class DamageRulesTest extends WorldTest {
    @Test
    void wardenDoesItsAttackDamageWhateverTheAmount() {
        run("summon minecraft:warden 0 0 10", "summon minecraft:iron_golem 0 0 0", "damage 2 5 by 1");
        // The iron golem starts at 100 and ends at 70, so the warden dealt 30 although the command
        // asked for 5.
        assertEquals(70, health(2));
    }

    @Test
    void buildingDestroyersDoubleOnBuildingsOnly() {
        run("summon mineclash:crown_tower 0 0 0", "summon mineclash:golem 10 0 0", "summon minecraft:zombie 20 0 0",
                "damage 1 6 by 2", "damage 3 6 by 2");
        // Tower 125 − 2 × 6 = 113 and zombie 20 − 6 = 14, so the doubling from the summoned golem
        // applies only to the building.
        assertEquals(113, health(1));
        assertEquals(14, health(3));
    }

    @Test
    void knightZombieTakesItsFraction() {
        run("summon mineclash:knight_zombie 0 0 0", "damage 1 10", "damage 1 8");
        assertEquals(20 - 10 * 0.6F, health(1), 1e-4);
        // The second, smaller hit comes right after the first and logs no second hurt.
        assertEquals(1, count("hurt #1"));
    }

    @Test
    void freezeImmuneEntitiesIgnoreFreezing() {
        run("summon mineclash:ice_spirit 0 0 0", "summon minecraft:zombie 5 0 0", "damage 1 5 minecraft:freeze", "damage 2 5 minecraft:freeze");
        // The ice spirit keeps all 10 health while the zombie drops to 20 − 5 = 15.
        assertEquals(10, health(1));
        assertEquals(15, health(2));
        assertTrue(log().contains("freeze cancelled"));
    }

    @Test
    void electricityDoublesOnConductiveOrWetTargets() {
        run("summon mineclash:zappies 0 0 0", "summon minecraft:iron_golem 5 0 0", "summon minecraft:zombie 10 0 0",
                "damage 2 4.5 mineclash:electricity by 1", "damage 3 4.5 mineclash:electricity by 1",
                "weather rain", "summon minecraft:zombie 15 0 0", "damage 4 4.5 mineclash:electricity by 1");
        // The golem at 100 − 9 and the wet zombie at 20 − 9 show the doubling, while the dry
        // zombie takes the plain 4.5.
        assertEquals(91, health(2));
        assertEquals(15.5F, health(3));
        assertEquals(11, health(4));
    }

    @Test
    void pekkaExtraHealthSoaksDamageFirst() {
        run("summon mineclash:pekka 0 0 0 {Evolved:1b,ExtraHealth:10f}", "damage 1 4");
        Pekka pekka = entity(1);
        // The extra health, 10 − 4 = 6, absorbs the whole first hit.
        assertEquals(6, pekka.getExtraHealth());
        run("tick 20", "damage 1 15");
        assertEquals(0, pekka.getExtraHealth());
        // After 20 ticks, the 15-point hit spends the remaining 6 extra health first, and the
        // other 9 reaches health, leaving 141.
        assertEquals(141, pekka.getHealth());
    }

    @Test
    void chargingRecruitMultipliesByDifficultyAndEveryHitResetsItsCharge() {
        run("difficulty hard", "summon mineclash:royal_recruits 0 0 0 red {Evolved:1b,ShieldHealth:0f}",
                "summon minecraft:iron_golem 14 0 0 blue", "damage 1 1 mineclash:electricity by 2", "tick 75");
        RoyalRecruits recruits = entity(1);
        assertTrue(log().contains("mineclash:entity.royal_recruits.charge"));
        assertTrue(log().contains("minecraft:block.anvil.land"));
        assertEquals(1, count("hurt #2 minecraft:iron_golem by #1 mineclash:royal_recruits minecraft:mob_attack 16.5"));
        // One charged hit of 16.5 is logged, and preChargeTicks is back to 0 afterwards.
        assertEquals(0, recruits.preChargeTicks);
    }

    @Test
    void evolvedSkeletonHitStartsItsSpawning() {
        run("summon mineclash:skeleton 0 0 0 red {Evolved:1b}", "summon minecraft:iron_golem 3 0 0 blue", "tick 30");
        assertEquals(1, count("hurt #2 minecraft:iron_golem by #1"));
        EvolvedSkeleton child = entity(3);
        assertTrue(child.isEvolved());
        // Entity #3 is the spawned child, which is evolved and on the spawner's red team.
        assertEquals("red", child.getTeam().getName());
    }
}
