// Stand-in for Minecraft 1.21.1 (not the real class): health, attributes, effects and the damage pipeline in
// NeoForge 21.1's order (invulnerability frames, LivingIncomingDamageEvent, LivingDamageEvent.Pre/Post), death.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.HostLog;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDamageEvent;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeMap attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    public int deathTime;
    public int hurtTime;
    public int invulnerableTime;
    public boolean swinging;
    public int swingTime;
    protected boolean dead;
    private float lastHurt;
    @Nullable
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = DefaultAttributes.getSupplier(type).createMap();
        health = getMaxHealth();
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.KNOCKBACK_RESISTANCE)
                .add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR).add(Attributes.ARMOR_TOUGHNESS).add(Attributes.STEP_HEIGHT);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    public void tick() {
        super.tick();
        aiStep();
    }

    @Override
    public void baseTick() {
        super.baseTick();
        if (invulnerableTime > 0) invulnerableTime--;
        if (hurtTime > 0) hurtTime--;
        if (isDeadOrDying() && !isRemoved()) tickDeath();
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
            if (!effect.tick()) {
                activeEffects.remove(effect.getEffect());
                effect.getEffect().value().removeAttributeModifiers(this);
            }
        }
    }

    public void aiStep() {
        if (!isDeadOrDying()) serverAiStep();
        Vec3 delta = getDeltaMovement();
        if (!onGround || delta.y > 0) delta = new Vec3(delta.x, (delta.y - 0.08) * 0.98, delta.z);
        setDeltaMovement(delta);
        move(delta);
        delta = getDeltaMovement();
        setDeltaMovement(delta.x * 0.546, delta.y, delta.z * 0.546);
        if (swinging && ++swingTime >= getCurrentSwingDuration()) {
            swingTime = 0;
            swinging = false;
        }
    }

    protected void serverAiStep() {
    }

    protected void tickDeath() {
        if (++deathTime >= 20 && !isRemoved()) {
            level().broadcastEntityEvent(this, (byte) 60);
            remove(RemovalReason.KILLED);
        }
    }

    public boolean isInvulnerableTo(DamageSource source) {
        // Only the invulnerable flag counts here; Minecraft also covers removed entities, fire
        // damage to fire-immune types and enchantment immunities.
        return isInvulnerable() && !source.is(DamageTypeTags.BYPASSES_INVULNERABILITY);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source) || level().isClientSide() || isDeadOrDying()) return false;
        LivingIncomingDamageEvent incoming = NeoForge.EVENT_BUS.post(new LivingIncomingDamageEvent(this, source, amount));
        if (incoming.isCanceled()) {
            HostLog.log("hurt " + HostLog.name(this) + " by " + HostLog.name(source.getEntity()) + " " + source + " cancelled");
            return false;
        }
        amount = incoming.getAmount();
        // Frames block every damage type here; Minecraft lets types tagged bypasses_cooldown
        // through them.
        boolean frames = invulnerableTime > 10;
        if (frames && amount <= lastHurt) return false;
        float dealt = frames ? amount - lastHurt : amount;
        lastHurt = amount;
        if (!frames) {
            invulnerableTime = 20;
            hurtTime = 10;
        }
        if (source.getEntity() instanceof LivingEntity attacker) setLastHurtByMob(attacker);
        Entity direct = source.getDirectEntity();
        if (direct != null && !source.is(DamageTypeTags.NO_KNOCKBACK)) knockback(0.4, direct.getX() - getX(), direct.getZ() - getZ());
        actuallyHurt(source, dealt);
        // Unlike Minecraft, no totem of undying is tried before death and no hurt sound plays on a
        // hit the entity survives.
        if (isDeadOrDying()) {
            SoundEvent death = getDeathSound();
            if (death != null) playSound(death, getSoundVolume(), getVoicePitch());
            die(source);
        }
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        if (isInvulnerableTo(source)) return;
        // Armor, resistance, enchantment protection and absorption are never applied, so the Pre
        // event sees the raw amount; NeoForge applies them before posting it.
        float damage = NeoForge.EVENT_BUS.post(new LivingDamageEvent.Pre(this, source, amount)).getNewDamage();
        if (damage != 0) setHealth(getHealth() - damage);
        HostLog.log("hurt " + HostLog.name(this) + " by " + HostLog.name(source.getEntity()) + " " + source + " " + damage
                + " health " + getHealth() + "/" + getMaxHealth());
        NeoForge.EVENT_BUS.post(new LivingDamageEvent.Post(this, source, damage));
    }

    public void die(DamageSource source) {
        if (isRemoved() || dead) return;
        // No LivingDeathEvent is posted and no loot drops; in NeoForge that event can cancel the
        // death, and Minecraft drops loot.
        dead = true;
        Entity killer = source.getEntity();
        HostLog.log("death " + HostLog.name(this) + " " + source + " by " + HostLog.name(killer));
        if (killer != null) killer.killedEntity((ServerLevel) level(), this);
        level().broadcastEntityEvent(this, (byte) 3);
    }

    public void knockback(double strength, double x, double z) {
        strength *= 1 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        if (strength <= 0) return;
        hasImpulse = true;
        Vec3 old = getDeltaMovement();
        Vec3 push = new Vec3(x, 0, z).normalize().scale(strength);
        setDeltaMovement(old.x / 2 - push.x, onGround ? Math.min(0.4, old.y / 2 + strength) : old.y, old.z / 2 - push.z);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        float f = getHealth();
        // NeoForge's LivingHealEvent is not posted, so nothing can change or cancel the amount.
        if (f > 0) setHealth(f + amount);
    }

    public boolean isDeadOrDying() {
        return getHealth() <= 0;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && getHealth() > 0;
    }

    @Override
    public boolean isPickable() {
        return !isRemoved();
    }

    public boolean canBeSeenAsEnemy() {
        return !isInvulnerable() && isAlive();
    }

    public boolean canAttack(LivingEntity target) {
        // Ignores difficulty; Minecraft refuses player targets on peaceful.
        return target.canBeSeenAsEnemy();
    }

    public boolean canDisableShield() {
        return false;
    }

    public boolean isBaby() {
        return false;
    }

    @Nullable
    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return attributes.getInstance(attribute).getValue();
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any current instance outright; Minecraft merges with it, checks that the entity
        // can be affected and returns false if nothing changes.
        activeEffects.put(effect.getEffect(), effect);
        effect.getEffect().value().addAttributeModifiers(this, effect.getAmplifier());
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    /** Equipment is neither worn nor drawn in the stand-in world. */
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
    }

    @Nullable
    public LivingEntity getLastHurtByMob() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public void setLastHurtByMob(@Nullable LivingEntity mob) {
        lastHurtByMob = mob;
        lastHurtByMobTimestamp = tickCount;
    }

    public void swing(InteractionHand hand) {
        if (!swinging || swingTime >= getCurrentSwingDuration() / 2 || swingTime < 0) {
            swingTime = -1;
            swinging = true;
        }
    }

    public int getCurrentSwingDuration() {
        // Fixed at 6 here; Minecraft shortens it with Haste and lengthens it with Mining Fatigue.
        return 6;
    }

    public AABB getHitbox() {
        return getBoundingBox();
    }

    @Nullable
    protected SoundEvent getDeathSound() {
        return SoundEvents.GENERIC_DEATH;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    public float getVoicePitch() {
        return 1.0F;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag compound) {
        compound.putFloat("Health", getHealth());
        compound.putInt("DeathTime", deathTime);
        compound.put("attributes", attributes.save());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag compound) {
        if (compound.contains("attributes")) attributes.load(compound.getCompound("attributes"));
        if (compound.contains("Health")) setHealth(compound.getFloat("Health"));
        deathTime = compound.getInt("DeathTime");
    }
}
