// Stand-in for Minecraft 1.21.1 (not the real class): the boolean game rules the mod reads.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
    public static final Key RULE_MOBGRIEFING = new Key("mobGriefing", true);
    private final Map<Key, Boolean> values = new HashMap<>();

    public boolean getBoolean(Key key) {
        return values.getOrDefault(key, key.defaultValue);
    }

    public void set(Key key, boolean value) {
        values.put(key, value);
    }

    public record Key(String name, boolean defaultValue) {
    }
}
