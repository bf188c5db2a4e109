// Stand-in for Minecraft 1.21.1 (not the real class): the particle kinds the mod names.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType INSTANT_EFFECT = new SimpleParticleType();
    public static final SimpleParticleType ANGRY_VILLAGER = new SimpleParticleType();
    public static final ParticleType<BlockParticleOption> BLOCK = new ParticleType<>();
}
