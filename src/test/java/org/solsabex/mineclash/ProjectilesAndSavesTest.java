/*
 * Checks that the custom arrow and the wizard fireball hit their targets and are discarded, and
 * that mod-specific entity data survives a reload. saved(n) serialises entity n into a fresh tag
 * so the raw saved keys can be checked.
 */
package org.solsabex.mineclash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.junit.jupiter.api.Test;
import org.solsabex.mineclash.entity.building.CrownTower;
import org.solsabex.mineclash.entity.mob.EliteMusketeer;
import org.solsabex.mineclash.entity.mob.Golem;
import org.solsabex.mineclash.entity.mob.Pekka;
import org.solsabex.mineclash.entity.mob.TowerPrincess;

/** The custom arrow and the wizard fireball fly and hit; extra state survives a save and load. */
class ProjectilesAndSavesTest extends WorldTest {
    @Test
    void arrowAndFireballHitWhatTheyMeet() {
        run("summon mineclash:wizard_fire_ball 0 1 0 {Motion:[0.0,0.0,0.5]}", "summon minecraft:zombie 0 0 3",
                "summon mineclash:custom_arrow 5 1 0 {Motion:[0.0,0.0,1.5]}", "summon minecraft:zombie 5 0 3", "tick 30");
        // The fireball hit is credited to entity #1 as 5.0 fireball damage, and 1.0 from burning
        // follows.
        assertTrue(log().contains("hurt #2 minecraft:zombie by #1 mineclash:wizard_fire_ball minecraft:fireball 5.0"));
        assertTrue(log().contains("hurt #2 minecraft:zombie by - minecraft:on_fire 1.0"));
        assertTrue(log().contains("removed #1 mineclash:wizard_fire_ball DISCARDED"));
        assertTrue(log().contains("hurt #4 minecraft:zombie by #3 mineclash:custom_arrow minecraft:arrow 3.0"));
        assertTrue(log().contains("removed #3 mineclash:custom_arrow DISCARDED"));
    }

    private CompoundTag saved(int number) {
        CompoundTag tag = new CompoundTag();
        entity(number).save(tag);
        return tag;
    }

    @Test
    void reloadKeepsEveryExtraState() {
        run("summon mineclash:pekka 0 0 0 {Evolved:1b,ExtraHealth:12f,Health:100f}", "summon mineclash:mini_pekka 5 0 0 {PekkaType:2,PancakeProgress:250,PancakeBoost:1}",
                "summon mineclash:golem 10 0 0 {Size:4}", "summon mineclash:elite_musketeer 15 0 0 {MusketeerType:2}",
                "summon mineclash:royal_recruits 20 0 0 {Evolved:1b,ShieldHealth:3f}", "summon mineclash:tower_princess 30 0 0 red", "tick 1",
                "damage 3 100");
        // After one tick the princess's tower exists as entity #7. Its object is kept here so it
        // can be compared with the one found after the reload.
        Entity tower = entity(7);
        run("reload");
        Pekka pekka = entity(1);
        assertTrue(pekka.isEvolved());
        assertEquals(12, pekka.getExtraHealth());
        // Pekka health is expected to be 112, from the saved Health of 100 and ExtraHealth of 12.
        assertEquals(112, pekka.getHealth());
        assertEquals(2, saved(2).getInt("PekkaType"));
        assertEquals(250, saved(2).getInt("PancakeProgress"));
        assertEquals(1, saved(2).getInt("PancakeBoost"));
        assertEquals(4, this.<Golem>entity(3).getSize());
        assertEquals(100, this.<LivingEntity>entity(3).getHealth());
        // The Size 4 golem keeps max health 520 and current health 100 through the reload.
        assertEquals(520, this.<LivingEntity>entity(3).getMaxHealth());
        assertEquals(2, this.<EliteMusketeer>entity(4).getMusketeerType());
        assertEquals(3, saved(5).getFloat("ShieldHealth"));
        assertTrue(saved(5).getBoolean("Evolved"));
        CrownTower reloadedTower = this.<TowerPrincess>entity(6).getTower();
        assertEquals(tower.getUUID(), reloadedTower.getUUID());
        // The reload recreates the tower as a new object, and the princess finds it again through
        // the same UUID.
        assertTrue(reloadedTower != tower);
    }
}
