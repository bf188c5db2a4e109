// Stand-in for Minecraft 1.21.1 (not the real class): runs goals by priority and flags: a goal starts when it can
// be used and each of its flags is free or held by a running goal of a higher priority number, which it stops.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    /**
     * Each call adds an entry, so the same goal added twice gets two entries; the real selector
     * keeps one.
     */
    public void addGoal(int priority, Goal goal) {
        goals.add(new WrappedGoal(priority, goal));
    }

    /**
     * No flag can be disabled here, unlike the real selector's disableControlFlag, which also
     * stops running goals that hold that flag.
     */
    public void tick() {
        for (WrappedGoal goal : goals) if (goal.isRunning() && !goal.canContinueToUse()) goal.stop();
        lockedFlags.values().removeIf(goal -> !goal.isRunning());
        for (WrappedGoal goal : goals) {
            if (!goal.isRunning() && canReplaceAllFlags(goal) && goal.canUse()) {
                for (Goal.Flag flag : goal.getFlags()) {
                    WrappedGoal old = lockedFlags.put(flag, goal);
                    if (old != null) old.stop();
                }
                goal.start();
            }
        }
        tickRunningGoals(true);
    }

    private boolean canReplaceAllFlags(WrappedGoal goal) {
        for (Goal.Flag flag : goal.getFlags()) {
            WrappedGoal held = lockedFlags.get(flag);
            if (held != null && !(held.isInterruptable() && goal.priority < held.priority)) return false;
        }
        return true;
    }

    public void tickRunningGoals(boolean all) {
        for (WrappedGoal goal : goals) if (goal.isRunning() && (all || goal.requiresUpdateEveryTick())) goal.tick();
    }

    private static class WrappedGoal extends Goal {
        final int priority;
        final Goal goal;
        private boolean running;

        WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        boolean isRunning() {
            return running;
        }

        @Override
        public boolean canUse() {
            return goal.canUse();
        }

        @Override
        public boolean canContinueToUse() {
            return goal.canContinueToUse();
        }

        @Override
        public boolean isInterruptable() {
            return goal.isInterruptable();
        }

        @Override
        public void start() {
            if (running) return;
            running = true;
            goal.start();
        }

        @Override
        public void stop() {
            if (!running) return;
            running = false;
            goal.stop();
        }

        @Override
        public void tick() {
            goal.tick();
        }

        @Override
        public boolean requiresUpdateEveryTick() {
            return goal.requiresUpdateEveryTick();
        }

        @Override
        public java.util.EnumSet<Flag> getFlags() {
            return goal.getFlags();
        }
    }
}
