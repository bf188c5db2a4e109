// Stand-in for NeoForge FML 4 (not the real class): marks events that are posted on a mod's own bus.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
