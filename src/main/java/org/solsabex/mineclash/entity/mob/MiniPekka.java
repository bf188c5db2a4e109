/*
 * Defines a melee mob whose synced type number picks one of four variants: plain, evolved, hero
 * and super. A 1% roll at spawn gives the super type, which gets a large flat attack bonus and
 * slow regeneration; otherwise a difficulty-based roll may give the hero type. The hero type
 * builds pancake progress over time and on each attack, and its PancakeGoal spends that progress
 * on a growing multiplier for health and damage. Two synced flags let the client pick the display
 * name and draw a particle ring while the skill is cast, and GeckoLib controllers play the walk,
 * idle, attack and skill animations.
 */
package org.solsabex.mineclash.entity.mob;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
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
import org.solsabex.mineclash.MineClash;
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

public class MiniPekka extends PathfinderMob implements GeoEntity {
	/**
	 * Variant number: 0 is the default, 2 hero and 3 super; in this code, 1 only changes the
	 * display name.
	 */
	private static final EntityDataAccessor<Integer> PEKKA_TYPE_ID = SynchedEntityData.defineId(MiniPekka.class, EntityDataSerializers.INT);
	/**
	 * True while PancakeGoal runs; synced so the client can draw the particle ring in tick.
	 */
	private static final EntityDataAccessor<Boolean> CASTING_SKILL = SynchedEntityData.defineId(MiniPekka.class, EntityDataSerializers.BOOLEAN);
	/**
	 * Flat bonus for the super type, added to base damage rather than scaled.
	 */
	private static final AttributeModifier SUPER_PEKKA_ATTACK = new AttributeModifier(MineClash.prefix("super_pekka"), 4770, AttributeModifier.Operation.ADD_VALUE);
	private GenericAttackGoal<MiniPekka> meleeGoal;
	/**
	 * Grows only while below 500, but a hit adds 100, so it can reach 599; each full 100 becomes
	 * one pancake level, capped at 5.
	 */
	private int pancakeProgress = 0;
	/**
	 * Pancake levels banked so far; getPancakeModifier turns them into a compound 10% per level.
	 */
	private int pancakeBoost = 0;
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	
	public MiniPekka(EntityType<? extends PathfinderMob> entityType, Level level) {
		super(entityType, level);
	}
	
	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 60)
				.add(Attributes.ATTACK_DAMAGE, 30)
				.add(Attributes.MOVEMENT_SPEED, 0.25)
				.add(Attributes.KNOCKBACK_RESISTANCE, 0.5)
				.add(Attributes.FOLLOW_RANGE, 64);
	}
	
	@Override
	protected void registerGoals() {
		// Kept in a field so PancakeGoal can skip the skill while a melee swing is running.
		meleeGoal = new GenericAttackGoal<>(this, 0.8, 10, 11, 11, 1.2) {
			@Override
			public void triggerPreAnim() {
				mob.triggerAnim("attack", "attack");
			}
		};
		// Priority 0 with the MOVE flag lets the skill cast take over movement from the melee and
		// stroll goals.
		goalSelector.addGoal(0, new PancakeGoal(this));
		goalSelector.addGoal(1, meleeGoal);
		goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 6.0F));
		goalSelector.addGoal(3, new RandomStrollGoal(this, 1.0));
		goalSelector.addGoal(4, new RandomLookAroundGoal(this));
		targetSelector.addGoal(0, new HurtByTargetGoal(this));
		super.registerGoals();
	}
	
	@Override
	public void tick() {
		if (level().isClientSide) {
			if (entityData.get(CASTING_SKILL)) {
				// Twelve particles at 30 degree steps on a circle of radius 0.8, 0.2 below the
				// feet, drifting up.
				for (int i = 0; i < 12; i++) {
					double angle = 2 * Math.PI * i / 12;
					double x = getX() + 0.8 * Math.cos(angle);
					double z = getZ() + 0.8 * Math.sin(angle);
					double y = getY() - 0.2;
					level().addParticle(ParticleTypes.INSTANT_EFFECT, x, y, z, 0, 0.2, 0);
				}
			}
		} else {
			// Removed every tick and re-added below only for type 3, so the bonus is present only
			// while the type is 3.
			getAttribute(Attributes.ATTACK_DAMAGE).removeModifier(SUPER_PEKKA_ATTACK);
			if (getPekkaType() == 2) {
				// One point every other tick while there is a target: 10 per second, so a level
				// takes 10 seconds without hits.
				if (pancakeProgress < 500 && getTarget() != null && tickCount % 2 == 0) {
					pancakeProgress += 1;
				}
				// Re-applied each tick under the same id, so the latest pancakeBoost replaces the
				// older multiplier on both health and damage.
				getAttribute(Attributes.MAX_HEALTH).addOrReplacePermanentModifier(getPancakeModifier());
				getAttribute(Attributes.ATTACK_DAMAGE).addOrReplacePermanentModifier(getPancakeModifier());
			}
			if (getPekkaType() == 3) {
				getAttribute(Attributes.ATTACK_DAMAGE).addTransientModifier(SUPER_PEKKA_ATTACK);
				// Heals 1 health once every 20 ticks.
				if (tickCount % 20 == 0)
					heal(1F);
			}
		}
		super.tick();
	}

	@Override
	public boolean doHurtTarget(Entity entity) {
		// Adds 100 even at 450, so this is how progress can pass 500.
		if (getPekkaType() == 2 && pancakeProgress < 500)
			pancakeProgress += 100;
		return super.doHurtTarget(entity);
	}
	
	private AttributeModifier getPancakeModifier() {
		// ADD_MULTIPLIED_BASE scales base by 1 plus the amount: boost 3 gives 1.331 - 1 = 0.331,
		// so 60 health becomes 79.86 and 30 damage becomes 39.93; boost 0 adds nothing.
		return new AttributeModifier(MineClash.prefix("eaten_pancake"), Math.pow(1.1, pancakeBoost) - 1, AttributeModifier.Operation.ADD_MULTIPLIED_BASE);
	}
	
	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(PEKKA_TYPE_ID, 0);
		builder.define(CASTING_SKILL, false);
	}
	
	@Override
	public void addAdditionalSaveData(CompoundTag compound) {
		super.addAdditionalSaveData(compound);
		// Saves all three values, since progress and boost are plain fields that would otherwise
		// reset on reload; absent keys read back as 0.
		compound.putInt("PekkaType", getPekkaType());
		compound.putInt("PancakeBoost", pancakeBoost);
		compound.putInt("PancakeProgress", pancakeProgress);
	}
	
	@Override
	public void readAdditionalSaveData(CompoundTag compound) {
		super.readAdditionalSaveData(compound);
		entityData.set(PEKKA_TYPE_ID, compound.getInt("PekkaType"));
		pancakeBoost = compound.getInt("PancakeBoost");
		pancakeProgress = compound.getInt("PancakeProgress");
	}
	
	public int getPekkaType() {
		return entityData.get(PEKKA_TYPE_ID);
	}
	
	public boolean canDisableShield() {
		return true;
	}
	
	@Override
	protected Component getTypeName() {
		String key;
		
		switch (getPekkaType()) {
			case 1 -> key = "entity.mineclash.evolved_mini_pekka";
			case 2 -> key = "entity.mineclash.hero_mini_pekka";
			case 3 -> key = "entity.mineclash.super_mini_pekka";
			default -> key = "entity.mineclash.mini_pekka";
		}
		return Component.translatable(key);
	}
	
	protected void playAttackSound() {
		if (getPekkaType() == 3)
			playSound(CRSoundEvents.SUPER_MINI_PEKKA_ATTACK.get());
		else
			playSound(CRSoundEvents.MINI_PEKKA_ATTACK.get());
		// Hit sound pitch is randomized between 0.8 and 1.2.
		playSound(CRSoundEvents.MINI_PEKKA_HIT.get(), 1, random.nextFloat() * 0.4F + 0.8F);
	}
	
	protected void playStepSound(BlockPos pos, BlockState state) {
		playSound(CRSoundEvents.MINI_PEKKA_STEP.get(), 0.5F, 1);
		super.playStepSound(pos, state);
	}
	
	@Nullable
	protected SoundEvent getDeathSound() {
		return CRSoundEvents.PEKKA_DEATH.get();
	}
	
	@Override
	@Nullable
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnGroupData) {
		// Super is rolled first at 1%; the hero roll only happens otherwise, so on hard the hero
		// chance is 0.99 × 0.1 = 9.9%.
		if (random.nextFloat() < 0.01F) {
			entityData.set(PEKKA_TYPE_ID, 3);
		} else {
			float nextFloat = random.nextFloat();
			// Uses the level's difficulty setting rather than the local difficulty argument; any
			// setting other than easy or hard gets 5%.
			float heroChance = switch (level().getDifficulty()) {
				case EASY -> 0.01F;
				case HARD -> 0.1F;
				default -> 0.05F;
			};
			if (nextFloat < heroChance)
				entityData.set(PEKKA_TYPE_ID, 2);
		}
		
		return super.finalizeSpawn(level, difficulty, spawnType, spawnGroupData);
	}
	
	static class PancakeGoal extends Goal {
		MiniPekka pekka;
		int castingTicks = 0;
		
		public PancakeGoal(MiniPekka pekka) {
			this.pekka = pekka;
			setFlags(EnumSet.of(Flag.MOVE));
		}
		
		// Scores how eager the hero pekka is to use its pancake skill
		@Override
		public boolean canUse() {
			// Starts at 5 and is multiplied by progress, health, team and target factors; it must
			// reach 100. Example: progress 300 gives 15, health below half gives 60, having a
			// target gives 120, so it fires. At full health with no team bonus, even progress 500
			// with a target only reaches 50.
			if (pekka.getPekkaType() == 2) {
				int willing = 5;
				// Any banked boost zeroes the score, so the skill cannot start again while
				// pancakeBoost is non-zero.
				if (pekka.pancakeBoost != 0)
					willing = 0;
				if (pekka.meleeGoal.isAttacking())
					willing = 0;
				if (pekka.pancakeProgress >= 500)
					willing *= 5;
				else if (pekka.pancakeProgress >= 300)
					willing *= 3;
				else if (pekka.pancakeProgress >= 200)
					willing *= 2;
				else if (pekka.pancakeProgress < 100)
					willing = 0;
				if (pekka.getHealth() / pekka.getMaxHealth() < 0.5F)
					willing *= 4;
				else if (pekka.getHealth() / pekka.getMaxHealth() < 0.8F)
					willing *= 2;
				if (pekka.getTeam() != null && pekka.getTeam().getPlayers().size() > 1)
					willing *= 2;
				if (pekka.getTarget() != null)
					willing *= 2;
				return willing >= 100;
			}
			return false;
		}
		
		@Override
		public boolean canContinueToUse() {
			// The cast lasts until castingTicks reaches 20.
			return castingTicks < 20;
		}
		
		@Override
		public void start() {
			pekka.entityData.set(CASTING_SKILL, true);
			super.start();
		}
		
		@Override
		public void stop() {
			pekka.entityData.set(CASTING_SKILL, false);
			super.stop();
		}
		
		@Override
		public void tick() {
			// The first cast tick starts the skill animation and sound; the boost itself is
			// delayed to tick 18.
			if (castingTicks == 0) {
				pekka.triggerAnim("attack", "skill");
				pekka.playSound(CRSoundEvents.HERO_MINI_PEKKA_SKILL.get());
			}
			if (castingTicks == 18) {
				// Levels from whole hundreds of progress, capped at 5: progress 340 gives 3.
				int level = Math.min(pekka.pancakeProgress / 100, 5);
				pekka.pancakeBoost += level;
				// Heals first, then keeps the health fraction while max health rises. Example: max
				// 60 and health 20 heal to 38 (0.633); boost 3 lifts max to 79.86, so health
				// becomes about 50.6.
				pekka.heal(pekka.getMaxHealth() * 0.3F);
				float healthRatio = pekka.getHealth() / pekka.getMaxHealth();
				pekka.getAttribute(Attributes.MAX_HEALTH).addOrReplacePermanentModifier(pekka.getPancakeModifier());
				pekka.setHealth(pekka.getMaxHealth() * healthRatio);
				pekka.playSound(CRSoundEvents.HERO_MINI_PEKKA_BOOST.get(), 1, 1);
			}
			if (castingTicks < 20)
				castingTicks++;
			else
				stop();
			super.tick();
		}
		
		@Override
		public boolean requiresUpdateEveryTick() {
			return true;
		}
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The main controller blends over 5 ticks between the walk and idle loops.
		controllers.add(new AnimationController<>(this, "main", 5, this::mainController));
		controllers.add(new AnimationController<>(this, "attack", this::attackController));
	}
	
	private <T extends GeoAnimatable> PlayState mainController(AnimationState<T> state) {
		if (state.isMoving())
			state.setAnimation(RawAnimation.begin().thenLoop("walk"));
		else
			state.setAnimation(RawAnimation.begin().thenLoop("idle"));
		return PlayState.CONTINUE;
	}
	
	private <T extends GeoAnimatable> PlayState attackController(AnimationState<T> state) {
		// Registers the named clips that triggerAnim calls; returning STOP keeps this controller
		// idle until one is triggered.
		state.getController().triggerableAnim("attack", RawAnimation.begin().thenPlay("attack"));
		state.getController().triggerableAnim("skill", RawAnimation.begin().thenPlay("skill"));
		return PlayState.STOP;
	}
	
	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
