// Stand-in for Minecraft 1.21.1 (not the real class): access to the server level during spawning.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor {
    ServerLevel getLevel();
}
