// Stand-in for NeoForge 21.1 (not the real class): would check that referenced resources exist; the stand-in trusts them.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
