/*
 * Runs the data generators into a temporary folder and checks the written JSON. It then summons
 * entities, renders them, and checks the logged model, texture, animation, bone colour, scale and
 * controller state for each numbered entity.
 */
package org.solsabex.mineclash;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Data generation writes the providers' files; each renderer resolves its resources per variant. */
class DataAndRenderTest extends WorldTest {
    @Test
    void dataProvidersWriteTheirFiles(@TempDir Path out) throws IOException {
        // Runs data generation with out as the output root, and every path below resolves against
        // it.
        Launcher.main(new String[]{"data", out.toString()});
        // Compared as parsed JSON, so the buildings tag must list exactly these two entries in
        // this order.
        assertEquals(JsonParser.parseString("{\"values\":[\"mineclash:crown_tower\",\"mineclash:king_tower\"]}"),
                JsonParser.parseString(Files.readString(out.resolve("data/mineclash/tags/entity_type/buildings.json"))));
        assertTrue(Files.readString(out.resolve("data/mineclash/tags/entity_type/clash_royale.json")).contains("#mineclash:buildings"));
        assertTrue(Files.readString(out.resolve("data/minecraft/tags/damage_type/bypasses_armor.json")).contains("mineclash:tornado"));
        JsonObject sounds = JsonParser.parseString(Files.readString(out.resolve("assets/mineclash/sounds.json"))).getAsJsonObject();
        // 41 sound entries, matching the 41 sound events that LoadTest counts in the registry.
        assertEquals(41, sounds.size());
        assertEquals(7, sounds.getAsJsonObject("entity.valkyrie.attack").getAsJsonArray("sounds").size());
        try (var models = Files.list(out.resolve("assets/mineclash/models/item"))) {
            // Twelve item model files are expected, and try-with-resources closes the directory
            // stream.
            assertEquals(12, models.count());
        }
        assertTrue(Files.readString(out.resolve("assets/mineclash/models/item/pekka_spawn_egg.json")).contains("minecraft:item/template_spawn_egg"));
    }

    @Test
    void renderersPickModelTextureAnimationScaleAndColour() {
        run("summon mineclash:mini_pekka 0 0 0", "summon mineclash:mini_pekka 0 0 0 {PekkaType:2}", "summon mineclash:mini_pekka 0 0 0 {PekkaType:3}",
                "summon mineclash:pekka 0 0 0 {Evolved:1b}", "summon mineclash:valkyrie 0 0 0 {Evolved:1b}", "summon mineclash:royal_recruits 0 0 0 {Evolved:1b}",
                "summon mineclash:elite_musketeer 0 0 0 {MusketeerType:2}", "summon mineclash:crown_tower 0 0 0 blue", "summon mineclash:golem 0 0 0 {Size:4}",
                "summon mineclash:skeleton 0 0 0", "summon mineclash:knight_zombie 0 0 0", "summon mineclash:musket_bullet 0 5 0", "render");
        // No resource lookup during the render pass may log a miss.
        assertFalse(log().contains("MISSING"));
        assertTrue(log().contains("#1 mineclash:mini_pekka texture mineclash:textures/entity/mini_pekka.png"));
        assertTrue(log().contains("#2 mineclash:mini_pekka model mineclash:geo/hero_mini_pekka.geo.json"));
        assertTrue(log().contains("#3 mineclash:mini_pekka texture mineclash:textures/entity/super_mini_pekka.png"));
        assertTrue(log().contains("#4 mineclash:pekka model mineclash:geo/evolved_pekka.geo.json"));
        assertTrue(log().contains("#5 mineclash:valkyrie animation mineclash:animations/evolved_valkyrie.animation.json"));
        assertTrue(log().contains("#6 mineclash:royal_recruits texture mineclash:textures/entity/evolved_royal_recruits.png"));
        assertTrue(log().contains("#7 mineclash:elite_musketeer texture mineclash:textures/entity/three_musketeers_2.png"));
        // The crown tower on the blue team gets 0xFF5555FF from getTeamColor on its flag bone,
        // while the root bone stays white.
        assertTrue(log().contains("#8 mineclash:crown_tower bone flag FF5555FF"));
        assertTrue(log().contains("#8 mineclash:crown_tower bone root FFFFFFFF"));
        // A golem of Size 4 renders at 2.5 times its normal scale.
        assertTrue(log().contains("#9 mineclash:golem scale 2.5 2.5 2.5"));
        assertTrue(log().contains("#10 mineclash:skeleton scale 0.8 0.8 0.8"));
        assertTrue(log().contains("#11 mineclash:knight_zombie scale 1.2 1.2 1.2"));
        assertTrue(log().contains("#12 mineclash:musket_bullet item mineclash:musket_bullet"));
    }

    @Test
    void controllersFollowWhatTheMobDoes() {
        // The iron golem #4 hurts entities #2 and #3 so that their reactions have started by the
        // first render.
        run("summon mineclash:royal_recruits 0 0 0 {ShieldHealth:0f}", "summon mineclash:elite_musketeer 5 0 0", "summon mineclash:monk 10 0 0",
                "summon minecraft:iron_golem 8 0 10 blue", "damage 2 1 mineclash:electricity by 4", "damage 3 1 mineclash:electricity by 4", "tick 3", "render");
        assertTrue(log().contains("#1 mineclash:royal_recruits controller shield = break"));
        assertTrue(log().contains("#3 mineclash:monk controller main = walk1"));
        // Forty ticks later the shield controller has moved from break to broken, and the
        // musketeer's main controller shows fireidle.
        run("tick 40", "render");
        assertTrue(log().contains("#1 mineclash:royal_recruits controller shield = broken"));
        assertTrue(log().contains("#2 mineclash:elite_musketeer controller main = fireidle"));
    }
}
