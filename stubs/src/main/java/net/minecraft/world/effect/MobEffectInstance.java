// Stand-in for Minecraft 1.21.1 (not the real class): an effect on an entity, with its remaining ticks.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /** Counts one tick down; false once it has run out. */
    public boolean tick() {
        // Unlike Minecraft, a duration of -1 ends here.
        return --duration > 0;
    }
}
