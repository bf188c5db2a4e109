/*
 * Defines a heavy melee mob that alternates right and left swings and may spawn in an evolved
 * form, chosen at random with odds set by difficulty. The evolved form changes the mob's name and
 * sounds and heals it on each kill. Healing beyond max health spills into a synced extra-health
 * pool, capped at half of max health, which getHealth adds to the base value. The EVOLVED flag and
 * the pool are saved with the entity. The swing side lives in attackAnim, which triggerPreAnim
 * reads and each attack flips.
 */
package org.solsabex.mineclash.entity.mob;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;
import org.solsabex.mineclash.CRSoundEvents;
import org.solsabex.mineclash.entity.goal.GenericAttackGoal;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Pekka extends PathfinderMob implements GeoEntity
{
    /**
     * Synced so the client can read it for the name, attack sounds and step sounds; set at spawn
     * and restored from save.
     */
    private static final EntityDataAccessor<Boolean> EVOLVED = SynchedEntityData.defineId(Pekka.class, EntityDataSerializers.BOOLEAN);
    /**
     * Health held beyond max health; reported through getHealth and saved under ExtraHealth.
     */
    private static final EntityDataAccessor<Float> EXTRA_HEALTH = SynchedEntityData.defineId(Pekka.class, EntityDataSerializers.FLOAT);
    /**
     * With the 150 max health, the pool holds at most 75.
     */
    private static final float EXTRA_HEALTH_CAP = 0.5f; //Fraction of max health
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Swing side for the next attack: true plays the right swing.
     */
    private boolean attackAnim = true;

    public Pekka(EntityType<? extends PathfinderMob> entityType, Level level)
    {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes()
    {
        return Monster.createMonsterAttributes()
                .add(Attributes.MAX_HEALTH, 150.0D)
                .add(Attributes.ATTACK_DAMAGE, 32.0)
                .add(Attributes.MOVEMENT_SPEED, 0.17)
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0)
                .add(Attributes.STEP_HEIGHT, 1.0);
    }

    protected void registerGoals()
    {
        // Basic attack goal
        goalSelector.addGoal(0, new GenericAttackGoal<Pekka>(this, 1.2, 10, 13, 13, 1.2)
        {
            @Override
            protected void performAttack(LivingEntity target)
            {
                super.performAttack(target);

                // attackAnim here is the same field on this mob, so this line toggles the side.
                mob.attackAnim = !attackAnim;
            }

            public void triggerPreAnim()
            {
                // Chosen before the swing, so attacks alternate right, left, right.
                mob.triggerAnim("attack", mob.attackAnim ? "attack_right" : "attack_left");
            }
        });

        //Stroll around
        goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0));
        //Look at nearby players
        goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
        //Look around
        goalSelector.addGoal(3, new RandomLookAroundGoal(this));
        //Hurt by
        targetSelector.addGoal(0, new HurtByTargetGoal(this));

        super.registerGoals();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder)
    {
        super.defineSynchedData(builder);

        builder.define(EVOLVED, false);
        builder.define(EXTRA_HEALTH, 0.0f);
    }

    public void addAdditionalSaveData(CompoundTag compound)
    {
        super.addAdditionalSaveData(compound);

        // Written after the superclass call, so the value kept under Health is the base health
        // alone; the pool is saved under its own key.
        compound.putFloat("Health", super.getHealth());
        compound.putBoolean("Evolved", isEvolved());
        compound.putFloat("ExtraHealth", entityData.get(EXTRA_HEALTH));
    }

    public void readAdditionalSaveData(CompoundTag compound)
    {
        super.readAdditionalSaveData(compound);

        // Reads back the flag and the pool; a missing key yields false or 0.
        entityData.set(EVOLVED, compound.getBoolean("Evolved"));
        entityData.set(EXTRA_HEALTH, compound.getFloat("ExtraHealth"));
    }

    @Override
    public boolean killedEntity(ServerLevel level, LivingEntity entity)
    {
        if(!level.isClientSide())
        {
            // Only evolved mobs heal on a kill.
            if(isEvolved())
            {
                float healAmount;
                // Tiers by the victim's max health: 80 or more heals 24, 40 or more heals 12,
                // anything weaker heals 6.
                float hitPoints = entity.getMaxHealth();

                //Heal more for tougher victims
                if(hitPoints >= 80)
                    healAmount = 24;
                else if (hitPoints >= 40)
                    healAmount = 12;
                else
                    healAmount = 6;

                // Uses base health, since getHealth also counts the pool. Example: base 140 of 150
                // with a heal of 24 overflows by 14, so the pool grows by 14 (still capped at 75)
                // and the heal shrinks to 10, filling base health exactly.
                if(healAmount + super.getHealth() > getMaxHealth())
                {
                    setExtraHealth(getExtraHealth() + healAmount + super.getHealth() - getMaxHealth());
                    healAmount = getMaxHealth() - super.getHealth();
                }

                setHealth(super.getHealth() + healAmount);
                playSound(CRSoundEvents.EVOLVED_PEKKA_HEAL.get());
            }
        }

        return super.killedEntity(level, entity);
    }

    @Nullable
    @Override
    public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData)
    {
        // Evolved chance is 1% on Easy, 10% on Hard and 5% on any other difficulty; it reads the
        // mob's own level rather than the accessor passed in.
        entityData.set(EVOLVED, random.nextFloat() < switch (level().getDifficulty()) //Chance to be evolved
        {
            case EASY -> 0.01f;
            case HARD -> 0.10f;
            default -> 0.05f;
        });

        return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
    }

    @Override
    public float getHealth()
    {
        // Reported health includes the extra pool, so 150 base with 20 extra reads as 170.
        return super.getHealth() + getExtraHealth();
    }

    public float getExtraHealth()
    {
        return entityData.get(EXTRA_HEALTH);
    }

    public void setExtraHealth(float health)
    {
        // Clamps to half of max health; with 150 max health, setting 100 stores 75.
        entityData.set(EXTRA_HEALTH, Math.min(health, getMaxHealth() * EXTRA_HEALTH_CAP));
    }

    public boolean isEvolved()
    {
        return getEntityData().get(EVOLVED);
    }

    public boolean canDisableShield()
    {
        // Lets this mob's attacks disable a blocking shield.
        return true;
    }

    @Nullable
    protected SoundEvent getDeathSound()
    {
        return CRSoundEvents.PEKKA_DEATH.get();
    }

    protected void playAttackSound()
    {
        if(isEvolved())
        {
            playSound(CRSoundEvents.EVOLVED_PEKKA_ATTACK.get());
            // The hit sound's pitch varies between 0.8 and 1.2.
            playSound(CRSoundEvents.EVOLVED_PEKKA_HIT.get(), 1.0f, random.nextFloat() * 0.4f + 0.8f);
        }
        else
        {
            playSound(CRSoundEvents.PEKKA_ATTACK.get());
            playSound(CRSoundEvents.PEKKA_HIT.get(), 1.0f, random.nextFloat() * 0.4f + 0.8f);
        }
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState blockState)
    {
        // Half-volume step sound, chosen by form.
        playSound(isEvolved() ? CRSoundEvents.EVOLVED_PEKKA_STEP.get() : CRSoundEvents.PEKKA_STEP.get(), 0.5f, 1.0f);
    }

    @Override
    protected Component getTypeName()
    {
        // Evolved mobs use a separate translation key for their name.
        return isEvolved() ? Component.translatable("entity.mineclash.evolved_pekka") : super.getTypeName();
    }

    public void registerControllers(AnimatableManager.ControllerRegistrar controllers)
    {
        // The main controller blends over 5 ticks between walk and idle loops; the attack
        // controller plays only triggered swings.
        controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
        controllers.add(new AnimationController<>(this, "attack", this::attackController));
    }

    private <T extends GeoAnimatable> PlayState mainController(AnimationState<T> state)
    {
        if(state.isMoving())
            state.setAnimation(RawAnimation.begin().thenLoop("walk"));
        else
            state.setAnimation(RawAnimation.begin().thenLoop("idle"));

        return PlayState.CONTINUE;
    }

    private <T extends GeoAnimatable> PlayState attackController(AnimationState<T> state)
    {
        // Maps swing side to clip: right plays attack_1 and left plays attack_2; returning STOP
        // keeps the controller idle between triggers.
        state.getController().triggerableAnim("attack_right", RawAnimation.begin().thenPlay("attack_1"));
        state.getController().triggerableAnim("attack_left", RawAnimation.begin().thenPlay("attack_2"));

        return PlayState.STOP;
    }

    public AnimatableInstanceCache getAnimatableInstanceCache()
    {
        return cache;
    }
}
