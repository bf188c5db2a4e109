/*
 * Defines a two-stage melee mob whose first death is intercepted. In stage 1 it drops to 1 health
 * instead of dying and starts a 90-tick countdown. When the countdown runs out it heals fully,
 * takes a diamond axe, doubles its base attack damage and enters stage 2, after which it dies
 * normally. The stage and the countdown live in two fields shared by tick, die and the save
 * methods, and both go into entity NBT, so a reload mid-countdown resumes where it stopped.
 */
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.solsabex.mineclash.CRUtils;

public class SolsaBex extends PathfinderMob {
    /**
     * ADD_MULTIPLIED_BASE with amount 1.0 adds one times the base value, so the base attack damage
     * of 15 from createAttributes becomes 15 + 15 = 30 before other modifiers.
     */
    private static final AttributeModifier STAGE2_MODIFIER = new AttributeModifier(ResourceLocation.withDefaultNamespace("stage2"), 1.0, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
    private int Stage = 1;
    /**
     * Starts at 6634, which is above 90, so isChangingState is false until startChangingState sets
     * it to 90. After the countdown it stays at 0, which also reads as not changing.
     */
    private int StageChangeTimeCount = 6634;

    public SolsaBex(EntityType<? extends SolsaBex> entityType, Level level) {
        super(entityType ,level);
    }
    @Override
    protected void registerGoals() {
        goalSelector.addGoal(1, new MeleeAttackGoal(this, 1.0, true));
        // Priority 0 puts retaliation ahead of the monster and iron golem targeting below, since
        // lower numbers are preferred.
        targetSelector.addGoal(0, new SolsaBex.LiziHurtByTargetGoal(this).setAlertOthers(Player.class));
        targetSelector.addGoal(1, new NearestAttackableTargetGoal<Monster>(this, Monster.class, true));
        targetSelector.addGoal(2, new NearestAttackableTargetGoal<IronGolem>(this, IronGolem.class, true));
        super.registerGoals();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 333.0)
                .add(Attributes.ATTACK_DAMAGE, 15.0)
                .add(Attributes.ARMOR, 20.0)
                .add(Attributes.ARMOR_TOUGHNESS, 8.0)
                .add(Attributes.ENTITY_INTERACTION_RANGE, 64.0)
                .add(Attributes.MOVEMENT_SPEED, 0.24);
    }

    @Override
    public void tick() {
        // Catches a stage-1 health below 1 that did not pass through die and starts the transition
        // the same way.
        if (this.getStage() == 1 && this.getHealth() < 1) {
            this.startChangingState();
        }
        // Decrements only while the value is in 1..90, so the initial 6634 is never counted down.
        // For example, after startChangingState sets 90, the value reaches 0 on the 90th tick.
        if (this.isChangingState()) StageChangeTimeCount-=1;
        // The stage check keeps endChangingState from running again, because the counter stays at
        // 0 after the transition.
        if (StageChangeTimeCount == 0 && this.getStage() == 1) {
            this.endChangingState();
        }
        super.tick();
    }

    @Override
    public void die(DamageSource source) {
        // A lethal hit in stage 1, including one during the countdown, does not kill the mob. It
        // calls startChangingState again, which puts health back to 1 and the counter back to 90.
        if (this.getStage() == 1) this.startChangingState();
        else super.die(source);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("Stage", Stage);
        compound.putInt("StageChangeTimeCount", StageChangeTimeCount);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // Missing keys leave the field defaults in place, so an entity saved without them loads in
        // stage 1 with the counter at 6634.
        if (compound.contains("Stage")) Stage = compound.getInt("Stage");
        if (compound.contains("StageChangeTimeCount")) StageChangeTimeCount = compound.getInt("StageChangeTimeCount");
    }

    public int getStage() {
        return this.Stage;
    }

    public void setStage(int stage) {
        Stage = stage;
    }

    public void resetStageChangeTimeCount() {
        StageChangeTimeCount = 90;
    }

    public boolean isChangingState() {
        // True only for 1..90. A value of 0 means the transition is finished, and the initial 6634
        // means it has not started.
        return StageChangeTimeCount > 0 && StageChangeTimeCount <= 90;
    }

    public void startChangingState() {
        this.setHealth(1);
        this.resetStageChangeTimeCount();
    }
    public void endChangingState() {
        this.setHealth(this.getMaxHealth());
        this.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(Items.DIAMOND_AXE));
        CRUtils.applyAttributeModifier(this, Attributes.ATTACK_DAMAGE, STAGE2_MODIFIER);
        // The stage flips last, and from then on both tick's stage checks and die skip the stage-1
        // paths.
        this.setStage(2);
    }

    public static class LiziHurtByTargetGoal extends HurtByTargetGoal {
        public LiziHurtByTargetGoal(SolsaBex mob, Class<?>... toIgnoreDamage) {
            super(mob, toIgnoreDamage);
        }
        @Override
        public boolean canUse() {
            LivingEntity hurtBy = this.mob.getLastHurtByMob();
            // Skips retaliation when the last attacker is a player or another SolsaBex, so neither
            // is ever picked as a revenge target. Any other attacker falls through to the vanilla
            // check.
            return !(hurtBy instanceof Player) && !(hurtBy instanceof SolsaBex) && super.canUse();
        }
    }

}
