// Stand-in for Minecraft 1.21.1 (not the real class): targets the nearest entity of a class that the mob may attack.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    private final Class<T> targetType;
    @Nullable
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, boolean mustSee) {
        this(mob, targetType, 10, mustSee, false, null);
    }

    /**
     * randomInterval, mustSee and mustReach are ignored here; vanilla searches only now and then
     * by randomInterval, and can require sight or a path.
     */
    public NearestAttackableTargetGoal(Mob mob, Class<T> targetType, int randomInterval, boolean mustSee, boolean mustReach, @Nullable Predicate<LivingEntity> selector) {
        super(mob);
        this.targetType = targetType;
        this.selector = selector;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean canUse() {
        double range = getFollowDistance();
        targetMob = mob.level().getEntitiesOfClass(targetType, mob.getBoundingBox().inflate(range, 4, range),
                        e -> canAttack(e) && (selector == null || selector.test(e)))
                .stream().min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return targetMob != null;
    }

    @Override
    public void start() {
        mob.setTarget(targetMob);
    }
}
