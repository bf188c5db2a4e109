/*
 * Runs text commands in a fresh world and checks the host log and entities for towers and for
 * troops that seek buildings. Entities are fetched by spawn number, so the numbers follow the
 * order in which summons, ticks and deaths add them. A static flag, read by a split listener on
 * the NeoForge bus, lets one test cancel golem splits.
 */
package org.solsabex.mineclash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobSplitEvent;

import org.junit.jupiter.api.Test;
import org.solsabex.mineclash.entity.building.CrownTower;
import org.solsabex.mineclash.entity.mob.Golem;
import org.solsabex.mineclash.entity.mob.TowerPrincess;

/** The tower princess on her crown tower, the king tower, walls and the troops that go for buildings. */
class TowersTest extends WorldTest {
    /**
     * Static because the listener is registered once per class load and serves every test here;
     * false lets splits happen.
     */
    private static boolean cancelSplits;

    static {
        NeoForge.EVENT_BUS.addListener(MobSplitEvent.class, event -> event.setCanceled(cancelSplits));
    }

    @Test
    void princessStandsOnHerTowerAndShootsWhatItTargets() {
        run("summon mineclash:tower_princess 0 0 0 red", "summon minecraft:zombie 10 0 0 blue", "tick 2");
        TowerPrincess princess = entity(1);
        // The tower is #3, numbered after the zombie, so it joins the world after the second
        // summon.
        CrownTower tower = entity(3);
        assertEquals(tower, princess.getTower());
        assertEquals(125, tower.getMaxHealth());
        assertEquals("red", tower.getTeam().getName());
        // getY(1.0) is the top of the tower's box.
        assertEquals(tower.getY(1.0), princess.getY(), 0.1);
        assertEquals(entity(2), tower.getTarget());
        run("tick 80");
        assertTrue(log().contains("death #2 minecraft:zombie minecraft:arrow by #1 mineclash:tower_princess"));
        assertEquals(0, count("hurt #3"));
    }

    @Test
    void princessDamageGoesToTheTowerAndSheFallsWithIt() {
        run("summon mineclash:tower_princess 0 0 0 red", "tick 1", "damage 1 10");
        assertEquals(20, this.<LivingEntity>entity(1).getHealth());
        // The 10 aimed at the princess leaves her at 20 and takes the tower from 125 to 115.
        assertEquals(115, this.<LivingEntity>entity(2).getHealth());
        run("damage 2 200", "tick 1");
        assertTrue(log().contains("removed #1 mineclash:tower_princess DISCARDED"));
    }

    @Test
    void towerFlagTakesTheTeamColour() {
        run("summon mineclash:crown_tower 0 0 0 red", "summon mineclash:crown_tower 10 0 0");
        // This is 0xFF alpha over RED's 0xFF5555; an entity with no team gets opaque white.
        assertEquals(0xFFFF5555, this.<CrownTower>entity(1).getTeamColor());
        assertEquals(0xFFFFFFFF, this.<CrownTower>entity(2).getTeamColor());
    }

    @Test
    void kingTowerTargetsTheNearestEnemyInRadiusAndIsNotKnockedBack() {
        // #3 shares the king's team and #2 is farther away, so #4 at 8 blocks is the nearest
        // enemy.
        run("summon mineclash:king_tower 0 0 0 red", "summon minecraft:zombie 20 0 0 blue", "summon minecraft:zombie 12 0 0 red",
                "summon minecraft:zombie 8 0 0 blue", "tick 1", "damage 1 10 by 4", "tick 5");
        CrownTower king = entity(1);
        assertEquals(entity(4), king.getTarget());
        assertEquals(200, king.getMaxHealth());
        assertEquals(0, king.getX());
    }

    @Test
    void golemAndHoglinRiderGoForBuildings() {
        // #5 and #6 are a red wall and the egg's blue golem beside it; #7 and #8 are a second wall
        // and a size 4 golem.
        run("summon mineclash:king_tower 0 0 0 red", "summon mineclash:golem 12 0 0 blue {Size:2}",
                "summon mineclash:hoglin_rider 0 0 12 blue", "summon minecraft:zombie 6 0 6 red",
                "summon mineclash:wall 40 0 0 red", "egg mineclash:golem_spawn_egg 42 0 0 blue",
                "summon mineclash:wall 0 0 40 red", "summon mineclash:golem 5 0 40 blue {Size:4}", "tick 60");
        assertTrue(count("hurt #5 mineclash:wall by #6 mineclash:golem minecraft:mob_attack 6.0") >= 1);
        assertEquals(1, count("hurt #1 mineclash:king_tower by #2 mineclash:golem minecraft:mob_attack 12.0"));
        assertTrue(count("hurt #1 mineclash:king_tower by #3 mineclash:hoglin_rider minecraft:mob_attack 12.0") >= 1);
        // The red zombie #4 is never hurt, because these troops pass it by for buildings.
        assertEquals(0, count("hurt #4"));
        assertTrue(count("hurt #7 mineclash:wall by #8 mineclash:golem") >= 1);
        assertTrue(entity(8).getBoundingBox().minX - entity(7).getBoundingBox().maxX > 0.75, "a size 4 golem hits from beyond a size 2 golem's reach");
    }

    @Test
    void golemHurtsAroundAndSplitsOnDeath() {
        run("summon mineclash:golem 0 0 0 blue {Size:4}", "summon minecraft:zombie 3 0 0 red", "summon minecraft:zombie 3 0 3 blue", "damage 1 1000");
        // Killing the size 4 golem hurts the red zombie 3 blocks away for 19.0 but leaves its blue
        // teammate alone; the two size 2 children, #4 and #5, exist without any tick.
        assertEquals(1, count("hurt #2 minecraft:zombie by #1 mineclash:golem minecraft:mob_attack 19.0"));
        assertEquals(0, count("hurt #3"));
        Golem child = entity(4);
        assertEquals(2, child.getSize());
        assertEquals(200, child.getMaxHealth());
        assertEquals("blue", child.getTeam().getName());
        assertEquals(2, this.<Golem>entity(5).getSize());
    }

    @Test
    void cancelledSplitLeavesNoChildren() {
        // Reset in finally so that a failure cannot leave splits cancelled for later tests that
        // share the static flag.
        cancelSplits = true;
        try {
            run("summon mineclash:golem 0 0 0 {Size:2}", "damage 1 1000", "tick 1");
        } finally {
            cancelSplits = false;
        }
        assertFalse(log().contains("spawned #2"));
        assertTrue(log().contains("removed #1 mineclash:golem DISCARDED"));
    }
}
