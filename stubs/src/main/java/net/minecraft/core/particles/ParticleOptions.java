// Stand-in for Minecraft 1.21.1 (not the real class): a particle to show (particles do nothing on the server).
package net.minecraft.core.particles;

public interface ParticleOptions {
}
