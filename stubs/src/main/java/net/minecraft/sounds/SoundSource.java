// Stand-in for Minecraft 1.21.1 (not the real class): sound categories.
package net.minecraft.sounds;

public enum SoundSource {
    NEUTRAL, HOSTILE
}
