// Stand-in for Minecraft 1.21.1 (not the real class): the server's level.
package net.minecraft.server.level;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    @Override
    public ServerLevel getLevel() {
        return this;
    }

    @Nullable
    public Entity getEntity(@Nullable UUID uuid) {
        for (Entity entity : getAllEntities()) if (entity.getUUID().equals(uuid) && !entity.isRemoved()) return entity;
        return null;
    }
}
