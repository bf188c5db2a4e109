// Stand-in for NeoForge 21.1 (not the real class): posted on the game bus when the server starts.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

/**
 * Carries no server, unlike NeoForge's, which does.
 */
public class ServerStartingEvent extends Event {
}
