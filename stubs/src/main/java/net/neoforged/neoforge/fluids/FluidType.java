// Stand-in for NeoForge 21.1 (not the real class): a fluid kind (the flat stand-in world has none).
package net.neoforged.neoforge.fluids;

public class FluidType {
}
