// Stand-in for Minecraft 1.21.1 (not the real class): the difficulty at a place (no regional difficulty here).
package net.minecraft.world;

public record DifficultyInstance(Difficulty getDifficulty) {
}
