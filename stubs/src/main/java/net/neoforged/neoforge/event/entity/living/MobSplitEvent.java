// Stand-in for NeoForge 21.1 (not the real class): a mob splits into children; cancelling keeps them out.
package net.neoforged.neoforge.event.entity.living;

import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class MobSplitEvent extends Event implements ICancellableEvent {
}
