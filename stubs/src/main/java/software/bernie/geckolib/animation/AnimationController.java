// Stand-in for GeckoLib 4 (not the real class): one named animation track, run by its handler when rendered.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    protected final T animatable;
    protected final String name;
    protected final AnimationStateHandler<T> stateHandler;
    protected final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
    protected double animationSpeed = 1;
    protected RawAnimation currentRawAnimation;
    protected long startTick;
    protected boolean needsAnimationReload;
    protected String triggeredName;
    protected long triggerTick;
    protected String currentAnimation;
    private long now;
    private Map<String, Animation> animations = Map.of();

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }

    public AnimationController(T animatable, String name, AnimationStateHandler<T> handler) {
        this(animatable, name, 0, handler);
    }

    // Transitions between animations are not modelled here.
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = handler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerableAnimations.put(name, animation);
        return this;
    }

    public AnimationController<T> setAnimationSpeed(double speed) {
        animationSpeed = speed;
        return this;
    }

    // The same animation again keeps playing; another (or after forceAnimationReset) starts now.
    public void setAnimation(@Nullable RawAnimation animation) {
        if (animation == null || animation.getAnimationStages().isEmpty()) {
            currentRawAnimation = null;
        } else if (needsAnimationReload || !animation.equals(currentRawAnimation)) {
            currentRawAnimation = animation;
            startTick = now;
            needsAnimationReload = false;
        }
    }

    public boolean hasAnimationFinished() {
        return currentRawAnimation != null && stageAt(currentRawAnimation, startTick) == null;
    }

    public void forceAnimationReset() {
        needsAnimationReload = true;
    }

    // Stand-in: the animation playing at the last render (null: stopped).
    @Nullable
    public String getCurrentAnimationName() {
        return currentAnimation;
    }

    public void tryTriggerAnimation(String animName, long gameTime) {
        // Any name is kept, replacing an earlier trigger; GeckoLib returns false and changes
        // nothing for a name not registered as triggerable.
        triggeredName = animName;
        triggerTick = gameTime;
    }

    // Stand-in: runs the handler, then a triggered animation (by its triggerableAnim name) overrides until it finishes.
    public void process(boolean moving, long gameTime, Map<String, Animation> animations) {
        this.now = gameTime;
        this.animations = animations;
        PlayState state = stateHandler.handle(new AnimationState<>(animatable, moving, this));
        RawAnimation triggered = triggeredName == null ? null : triggerableAnimations.get(triggeredName);
        String playing = triggered == null ? null : stageAt(triggered, triggerTick);
        if (playing == null) {
            triggeredName = null;
            playing = state == PlayState.STOP || currentRawAnimation == null ? null : stageAt(currentRawAnimation, startTick);
        }
        currentAnimation = playing;
    }

    // The stage playing at (now - start) x speed ticks; a PLAY_ONCE stage lasts its length, others forever; null when done.
    private String stageAt(RawAnimation animation, long start) {
        double time = (now - start) * animationSpeed;
        for (RawAnimation.Stage stage : animation.getAnimationStages()) {
            if (stage.loopType() != Animation.LoopType.PLAY_ONCE) return stage.animationName();
            Animation known = animations.get(stage.animationName());
            time -= known == null ? 20 : known.length();
            if (time < 0) return stage.animationName();
        }
        return null;
    }
}
