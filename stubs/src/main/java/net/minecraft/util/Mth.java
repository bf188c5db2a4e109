// Stand-in for Minecraft 1.21.1 (not the real class): math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static int floor(double d) {
        return (int) Math.floor(d);
    }

    public static int clamp(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }

    public static int nextInt(RandomSource random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
