// Stand-in for Minecraft 1.21.1 (not the real class): a particle kind.
package net.minecraft.core.particles;

public class ParticleType<T extends ParticleOptions> {
}
