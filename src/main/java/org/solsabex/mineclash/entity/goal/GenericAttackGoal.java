/*
 * Runs a single-target attack for a mob as a three-phase cycle driven from tick(). IDLE counts
 * down the cooldown and either chases the target or commits to an attack. PRE_ATTACK holds the mob
 * still until the windup ends and then strikes. POST_ATTACK waits out the recovery and then arms
 * the cooldown. The phase, its tick counter, the cooldown and the locked target are shared by the
 * handlers, and both start() and stop() reset them. Subclasses change the strike through
 * performAttack, eligibility through canPerformAttack and canUse, and add effects through
 * triggerPreAnim.
 */
package org.solsabex.mineclash.entity.goal;

import java.util.EnumSet;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

import org.solsabex.mineclash.CRUtils;

/**
 * 单体攻击 Goal通用实现
 * 特性：
 * 1. 内置攻击冷却计数
 * 2. 灵活的扩展接口（攻击逻辑、状态机）
 *
 * @param <T> 适用实体类型
 */
public class GenericAttackGoal<T extends Mob> extends Goal {
    /** 攻击状态枚举 */
    public enum AttackState {IDLE,PRE_ATTACK,POST_ATTACK}

    protected boolean isRunning = false;
    protected final T mob;                  // 目标生物
    /**
     * Locked when a windup begins, so the strike goes to the committed entity even if the mob's
     * target changes during the windup; it is null outside an attack.
     */
    protected LivingEntity currentTarget;   // 当前锁定目标

    protected double attackRange;           // 攻击范围
    protected final int windupTicks;        // 动作前摇
    protected final int postAttackTicks;    // 后摇
    protected final int cooldownTicksMax;   // 攻击冷却
    protected final double moveSpeedModifier; // 移动速度系数

    protected int stateTicks;               // 状态持续计时
    /**
     * Decremented on every IDLE tick and may go below zero; only values above zero count as
     * cooling down.
     */
    protected int cooldownTicks;            // 冷却
    protected AttackState attackState;

    /**
     * 构造函数
     * @param mob               执行攻击的生物
     * @param attackRange       最大攻击范围
     * @param windupTicks       攻击前摇时间(tick)
     * @param postAttackTicks   攻击后摇时间(tick)
     * @param cooldownTicksMax  冷却时间(tick)
     * @param moveSpeedModifier 移动速度系数
     */
    public GenericAttackGoal(
            T mob, double attackRange, int windupTicks, int postAttackTicks,
            int cooldownTicksMax, double moveSpeedModifier) {
        // 初始化状态与核心参数
        this.attackState = AttackState.IDLE;
        this.mob = mob;
        this.attackRange = attackRange;
        this.windupTicks = windupTicks;
        this.postAttackTicks = postAttackTicks;
        this.cooldownTicksMax = cooldownTicksMax;
        this.moveSpeedModifier = moveSpeedModifier;

        // 配置Goal标志位
        this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    /**
     * 当前目标有效时触发
     */
    @Override
    public boolean canUse() {
        return this.mob.getTarget() != null && this.mob.getTarget().isAlive();
    }

    /**
     * 保持激活状态条件：
     * 1. 目标有效 或 2. 处于冷却或攻击进行中
     */
    @Override
    public boolean canContinueToUse() {
        // Keeps the goal running after the target dies or is lost, until a started attack and its
        // cooldown finish.
        return canUse() || isCooldown() || isAttacking();
    }

    @Override
    public void start() {
        this.isRunning = true;
        resetState();
    }

    @Override
    public void stop() {
        this.isRunning = false;
        // Resetting zeroes the cooldown, so a restarted goal can begin a windup on its first idle
        // tick.
        resetState();
        this.mob.getNavigation().stop(); // 停止移动
    }

    @Override
    public void tick() {
        LivingEntity target = this.mob.getTarget();

        // 强制生物看向目标
        if (target != null) this.mob.getLookControl().setLookAt(target, 30.0F, 30.0F);

        switch (attackState) {
            case IDLE -> handleIdle(target);         // 待机状态
            // The windup uses the locked currentTarget rather than the mob's present target.
            case PRE_ATTACK -> handleWindup(currentTarget);  // 攻击前摇
            case POST_ATTACK -> handlePostAttack();  // 攻击后摇
        }
    }

    /**
     * 待机状态处理
     * - 执行冷却计数
     * - 检查攻击条件
     * - 驱动移动逻辑
     */
    protected void handleIdle(LivingEntity target) {
        // 冷却计数递减
        this.cooldownTicks--;
        // The countdown runs before the null check, so the cooldown still elapses with no target;
        // with a maximum of 8, the eighth idle tick after recovery brings it to 0, and an attack
        // may begin on that same tick.
        if (target == null) return;

        // 必须在攻击范围内
        if (!isCooldown() && canPerformAttack(target)) {
            // Entering the windup with stateTicks at 0 lets handleWindup count the first windup
            // tick as 1.
            this.attackState = AttackState.PRE_ATTACK;
            this.currentTarget = target;
            this.stateTicks = 0;
        }

        // 范围外自动追踪
        if (!CRUtils.isInRange(mob, target, this.attackRange))
            this.mob.getNavigation().moveTo(target, this.moveSpeedModifier);
    }

    /**
     * 前摇阶段处理
     * - 停止移动
     * - 播放前摇动画
     * - 到达指定tick执行攻击
     */
    protected void handleWindup(LivingEntity target) {
        this.stateTicks++;

        // Runs once per windup, on its first tick.
        if (stateTicks == 1) {
            triggerPreAnim();
            this.mob.swing(InteractionHand.MAIN_HAND); // 播放挥手动画
        }

        // 阶段锁定在原地
        this.mob.getNavigation().stop();

        // With windupTicks 10 the strike lands on the tenth windup tick. Range, team and game mode
        // are checked again so that a target that has left range is not hit, but the cycle still
        // moves on to recovery and cooldown.
        if (stateTicks >= windupTicks) {
            // 二次范围确认
            if (canPerformAttack(target))
                performAttack(target); // 执行子类实现的攻击逻辑

            this.attackState = AttackState.POST_ATTACK;
            this.stateTicks = 0;
        }
    }

    /**
     * 后摇阶段处理
     * - 保持静止状态
     * - 执行攻击恢复逻辑
     */
    protected void handlePostAttack() {
        this.stateTicks++;

        // With timings of 10, 8 and 8, one windup start follows the previous one after 10 + 8 + 8
        // = 26 ticks while the target stays in range.
        if (stateTicks >= postAttackTicks) {
            this.stateTicks = 0;
            this.cooldownTicks = cooldownTicksMax;
            this.attackState = AttackState.IDLE;
        }
    }

    /// 返回true说明可攻击
    protected boolean canPerformAttack(LivingEntity target) {
        // An attack needs a target that is off the mob's team, is not a creative or spectator
        // player, and is within attackRange.
        return !CRUtils.isInSameTeam(target, this.mob)
                && !CRUtils.isPlayerInCreativeOrSpectator(target)
                && CRUtils.isInRange(this.mob, target, this.attackRange);
    }

    /**
     * 默认攻击逻辑（子类可覆写）
     * 基础实现：直接执行近战攻击
     */
    protected void performAttack(LivingEntity target) {
        this.mob.doHurtTarget(target);
    }

    /**
     * 重置所有状态到初始值
     */
    protected void resetState() {
        // Called from both start() and stop(), so every activation begins idle, with no cooldown
        // and no locked target.
        this.attackState = AttackState.IDLE;
        this.currentTarget = null;
        this.stateTicks = 0;
        this.cooldownTicks = 0;
    }

    /**
     * 前摇阶段动画触发点（可扩展）
     */
    public void triggerPreAnim() {
    }

    /// 仅在IDLE阶段返回true
    public boolean isIdle() {
        return this.attackState == AttackState.IDLE;
    }

    /// 正在瞄准时返回true
    public boolean isPreparing() {
        return this.attackState == AttackState.PRE_ATTACK;
    }

    /// 后摇时返回true
    public boolean isPostAttack() {
        return this.attackState == AttackState.POST_ATTACK;
    }

    /// 前摇或后摇时返回true
    public boolean isAttacking() {
        return isPreparing() || isPostAttack();
    }

    /// 冷却中时为true
    public boolean isCooldown() {
        return this.cooldownTicks > 0;
    }

    /// 获取攻击状态
    public AttackState getAttackState() {
        return this.attackState;
    }

    /// 每个tick都需要更新
    @Override
    public boolean requiresUpdateEveryTick() {
        // Returning true makes the goal selector tick this goal every game tick, which the tick
        // counters above rely on.
        return true;
    }
}
