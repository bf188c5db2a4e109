// Stand-in for NeoForge 21.1 (not the real class): posts hook events on the game bus.
package net.neoforged.neoforge.event;

import java.util.List;

import net.minecraft.world.entity.Mob;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.MobSplitEvent;

public class EventHooks {
    public static MobSplitEvent onMobSplit(Mob parent, List<Mob> children) {
        // Both arguments are dropped; NeoForge's event carries the parent and children.
        return NeoForge.EVENT_BUS.post(new MobSplitEvent());
    }
}
