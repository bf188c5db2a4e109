// Stand-in host (not NeoForge): the launcher's log, one line an event, each with the level's tick.
package net.neoforged.fml.loading;

import java.io.PrintStream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;

public class HostLog {
    public static PrintStream out = System.out;
    public static long tick;

    public static void log(String line) {
        out.println("[" + tick + "] " + line);
    }

    public static String name(Entity entity) {
        return entity == null ? "-" : "#" + entity.getId() + " " + BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
    }
}
