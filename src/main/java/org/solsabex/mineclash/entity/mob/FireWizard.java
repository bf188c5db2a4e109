/*
 * Illager mob that GeckoLib renders. It takes the standard monster attributes with max health
 * raised to 24, and uses the evoker's celebration sound.
 */
package org.solsabex.mineclash.entity.mob;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.level.Level;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FireWizard extends AbstractIllager implements RangedAttackMob, GeoEntity {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public FireWizard(EntityType<? extends FireWizard> type, Level world) {
        super(type, world);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Only max health changes from the monster defaults, going up to 24.
        return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 24.0D);
    }

    @Override
    public void applyRaidBuffs(ServerLevel level, int wave, boolean unused) {

    }

    @Override
    public SoundEvent getCelebrateSound() {
        // Played when this illager celebrates, using the vanilla evoker's sound.
        return SoundEvents.EVOKER_CELEBRATE;
    }

    @Override
    public void performRangedAttack(LivingEntity target, float velocity) {

    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllerRegistrar) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        // Returns the single cache that is created when the instance is built.
        return cache;
    }
}
