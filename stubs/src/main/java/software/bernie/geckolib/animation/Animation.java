// Stand-in for GeckoLib 4 (not the real class): an animation of an animation json, its length in ticks.
package software.bernie.geckolib.animation;

public record Animation(String name, double length) {
    public enum LoopType { PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP }
}
