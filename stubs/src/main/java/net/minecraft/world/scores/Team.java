// Stand-in for Minecraft 1.21.1 (not the real class): a team.
package net.minecraft.world.scores;

import java.util.Collection;

public abstract class Team {
    public abstract String getName();

    public abstract Collection<String> getPlayers();

    public boolean isAlliedTo(Team other) {
        return this == other;
    }
}
