// Stand-in for GeckoLib 4 (not the real class): a queue of animation names, each with how it plays.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

/**
 * Each then call appends a stage and returns this, so chains build one ordered queue; equality
 * compares stage lists.
 */
public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    public record Stage(String animationName, Animation.LoopType loopType) {
    }

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String name) {
        return then(name, Animation.LoopType.PLAY_ONCE);
    }

    public RawAnimation thenLoop(String name) {
        return then(name, Animation.LoopType.LOOP);
    }

    public RawAnimation thenPlayAndHold(String name) {
        return then(name, Animation.LoopType.HOLD_ON_LAST_FRAME);
    }

    public RawAnimation then(String name, Animation.LoopType loopType) {
        stages.add(new Stage(name, loopType));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RawAnimation r && r.stages.equals(stages);
    }

    @Override
    public int hashCode() {
        return stages.hashCode();
    }
}
