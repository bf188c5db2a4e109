/*
 * Gives every test a new world from Launcher.start, with HostLog.out writing into a byte buffer
 * that is cleared after boot, so log and count see only the output of the test's own commands,
 * which run one by one in order.
 */
package org.solsabex.mineclash;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.loading.HostLog;
import net.neoforged.fml.loading.Launcher;

import org.junit.jupiter.api.BeforeEach;

/** A fresh stand-in world for each test, the mod booted by the launcher as the host does; the log is kept. */
abstract class WorldTest {
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    protected Launcher world;

    @BeforeEach
    void startWorld() {
        HostLog.out = new PrintStream(log, true);
        world = Launcher.start();
        log.reset();
    }

    protected void run(String... lines) {
        Arrays.stream(lines).forEach(world::run);
    }

    @SuppressWarnings("unchecked")
    protected <T extends Entity> T entity(int number) {
        // The cast is unchecked: a wrong type parameter fails with ClassCastException where the
        // caller uses the result.
        return (T) world.entity(String.valueOf(number));
    }

    protected float health(int number) {
        return this.<LivingEntity>entity(number).getHealth();
    }

    protected String log() {
        return log.toString();
    }

    protected long count(String text) {
        // Counts matching lines, not occurrences within a line.
        return log().lines().filter(line -> line.contains(text)).count();
    }
}
