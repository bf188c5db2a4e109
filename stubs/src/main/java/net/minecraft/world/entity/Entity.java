// Stand-in for Minecraft 1.21.1 (not the real class): position, motion, box, synched data, fire, sounds,
// teams and save/load of an entity. It moves by its delta movement over flat ground at y = 0.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ProjectileDeflection;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Team;
import net.neoforged.fml.loading.HostLog;
import net.neoforged.neoforge.fluids.FluidType;

public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    /**
     * Stays 0 for each entity until setId is called; Minecraft gives every new entity a distinct
     * id from a global counter.
     */
    private int id;
    private UUID uuid;
    protected final RandomSource random;
    protected final SynchedEntityData entityData;
    public double xo, yo, zo;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private EntityDimensions dimensions;
    private AABB bb;
    public int tickCount;
    public boolean hasImpulse;
    protected boolean onGround = true;
    private RemovalReason removalReason;
    private int remainingFireTicks;
    private boolean invulnerable;
    private Component customName;
    private float moveDist;
    private float nextStep = 1;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random here; Minecraft gives each entity an unseeded random.
        this.random = RandomSource.create(level.random.nextLong());
        this.uuid = new UUID(random.nextLong(), random.nextLong());
        this.dimensions = type.getDimensions();
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
        setPos(0, 0, 0);
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(CompoundTag compound);

    protected abstract void addAdditionalSaveData(CompoundTag compound);

    public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
    }

    public void onAddedToLevel() {
    }

    public void tick() {
        baseTick();
    }

    public void baseTick() {
        if (remainingFireTicks > 0) {
            // There is no fire-immunity or water check here, unlike Minecraft, where fire-immune
            // entities take no burn damage and water puts fires out.
            if (remainingFireTicks % 20 == 0) hurt(damageSources().onFire(), 1.0F);
            remainingFireTicks--;
        }
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public void kill() {
        // A plain Entity ignores this, because hurt returns false; Minecraft's Entity.kill removes
        // it, and only LivingEntity kills by damage.
        hurt(damageSources().genericKill(), Float.MAX_VALUE);
    }

    public boolean killedEntity(ServerLevel level, LivingEntity entity) {
        return true;
    }

    /** Moves by the delta, stopping on the ground; walking past each block plays a step sound. */
    public void move(Vec3 delta) {
        double y = getY() + delta.y;
        onGround = y <= 0 && getY() >= 0;
        if (onGround) {
            y = 0;
            deltaMovement = new Vec3(deltaMovement.x, 0, deltaMovement.z);
        }
        setPos(getX() + delta.x, y, getZ() + delta.z);
        moveDist += (float) delta.horizontalDistance();
        if (onGround && moveDist > nextStep) {
            nextStep = moveDist + 1;
            playStepSound(blockPosition().below(), getBlockStateOn());
        }
    }

    protected void playStepSound(BlockPos pos, BlockState state) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public UUID getUUID() {
        return uuid;
    }

    public String getStringUUID() {
        return uuid.toString();
    }

    public String getScoreboardName() {
        return getStringUUID();
    }

    public RandomSource getRandom() {
        return random;
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public double getY(double scale) {
        return getY() + getBbHeight() * scale;
    }

    public double getEyeY() {
        // Always 85% of the height here; Minecraft uses the type's eye height, which some types
        // set themselves.
        return getY() + getBbHeight() * 0.85;
    }

    public double getRandomX(double scale) {
        return getX() + getBbWidth() * (2 * random.nextDouble() - 1) * scale;
    }

    public double getRandomY() {
        return getY(random.nextDouble());
    }

    public double getRandomZ(double scale) {
        return getZ() + getBbWidth() * (2 * random.nextDouble() - 1) * scale;
    }

    public Vec3 position() {
        return position;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(getX(), getY(), getZ());
    }

    public BlockState getBlockStateOn() {
        return level.getBlockState(blockPosition().below());
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        float w = dimensions.width() / 2;
        bb = new AABB(x - w, y, z - w, x + w, y + dimensions.height(), z + w);
    }

    public void setPos(Vec3 pos) {
        setPos(pos.x, pos.y, pos.z);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        xo = x;
        yo = y;
        zo = z;
        setYRot(yRot);
        setXRot(xRot);
    }

    public void reapplyPosition() {
        setPos(getX(), getY(), getZ());
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 delta) {
        deltaMovement = delta;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public void push(double x, double y, double z) {
        setDeltaMovement(deltaMovement.add(x, y, z));
        hasImpulse = true;
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Pose getPose() {
        // Always STANDING here; Minecraft keeps the pose in synched data and can change it.
        return Pose.STANDING;
    }

    public EntityDimensions getDimensions(Pose pose) {
        return getDefaultDimensions(pose);
    }

    public EntityDimensions getDefaultDimensions(Pose pose) {
        return type.getDimensions();
    }

    public void refreshDimensions() {
        dimensions = getDimensions(getPose());
        reapplyPosition();
    }

    public float getBbWidth() {
        return dimensions.width();
    }

    public float getBbHeight() {
        return dimensions.height();
    }

    public AABB getBoundingBox() {
        return bb;
    }

    public double distanceToSqr(Entity other) {
        return position.distanceToSqr(other.position);
    }

    public double distanceToSqr(Vec3 pos) {
        return position.distanceToSqr(pos);
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isPickable() {
        return false;
    }

    public boolean canBeCollidedWith() {
        return false;
    }

    public boolean canBeHitByProjectile() {
        return isAlive() && isPickable();
    }

    public ProjectileDeflection deflection(Projectile projectile) {
        return ProjectileDeflection.NONE;
    }

    public boolean isPushedByFluid(FluidType type) {
        return true;
    }

    public boolean isInWaterRainOrBubble() {
        // True for the whole level whenever it rains; Minecraft needs rain at the entity's
        // position, water or a bubble column.
        return level.isRaining();
    }

    public boolean is(Entity entity) {
        return this == entity;
    }

    @Nullable
    public PlayerTeam getTeam() {
        return level.getScoreboard().getPlayersTeam(getScoreboardName());
    }

    public boolean isAlliedTo(Entity entity) {
        return isAlliedTo(entity.getTeam());
    }

    public boolean isAlliedTo(@Nullable Team team) {
        return getTeam() != null && getTeam().isAlliedTo(team);
    }

    public void playSound(SoundEvent sound) {
        playSound(sound, 1.0F, 1.0F);
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // Only logs the event and ignores volume, pitch and source; Minecraft plays the sound at
        // the entity unless it is silent.
        HostLog.log("sound " + HostLog.name(this) + " " + sound.getLocation());
    }

    public void makeSound(@Nullable SoundEvent sound) {
        if (sound != null) playSound(sound);
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }

    public void setRemainingFireTicks(int ticks) {
        remainingFireTicks = ticks;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    @Nullable
    public Component getCustomName() {
        return customName;
    }

    public void setCustomName(@Nullable Component name) {
        customName = name;
    }

    public Component getName() {
        return customName != null ? customName : getTypeName();
    }

    protected Component getTypeName() {
        return Component.translatable(type.getDescriptionId());
    }

    public void remove(RemovalReason reason) {
        if (removalReason == null) removalReason = reason;
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public RemovalReason getRemovalReason() {
        return removalReason;
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.put("Pos", List.of(getX(), getY(), getZ()));
        tag.put("Motion", List.of(deltaMovement.x, deltaMovement.y, deltaMovement.z));
        tag.put("Rotation", List.of(yRot, xRot));
        tag.putUUID("UUID", uuid);
        tag.putInt("Fire", remainingFireTicks);
        tag.putBoolean("Invulnerable", invulnerable);
        // Stored as plain text, so styling is lost; Minecraft saves the name as component JSON.
        if (customName != null) tag.putString("CustomName", customName.getString());
        addAdditionalSaveData(tag);
        return tag;
    }

    public boolean save(CompoundTag tag) {
        tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(type).toString());
        saveWithoutId(tag);
        // Always true here; Minecraft writes nothing and returns false for a passenger or for a
        // killed or discarded entity.
        return true;
    }

    public void load(CompoundTag tag) {
        List<Object> pos = tag.getList("Pos"), motion = tag.getList("Motion"), rotation = tag.getList("Rotation");
        if (pos.size() == 3) moveTo(num(pos, 0), num(pos, 1), num(pos, 2), yRot, xRot);
        if (motion.size() == 3) setDeltaMovement(num(motion, 0), num(motion, 1), num(motion, 2));
        if (rotation.size() == 2) {
            setYRot((float) num(rotation, 0));
            setXRot((float) num(rotation, 1));
        }
        if (tag.hasUUID("UUID")) uuid = tag.getUUID("UUID");
        remainingFireTicks = tag.getInt("Fire");
        invulnerable = tag.getBoolean("Invulnerable");
        if (tag.contains("CustomName")) customName = Component.literal(tag.getString("CustomName"));
        readAdditionalSaveData(tag);
    }

    private static double num(List<Object> list, int i) {
        return ((Number) list.get(i)).doubleValue();
    }

    /**
     * Two of Minecraft's removal reasons; its unload and dimension-change reasons are absent.
     */
    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
