// Stand-in for NeoForge FML 4 (not the real class): the loaded mod.
package net.neoforged.fml;

public class ModContainer {
}
