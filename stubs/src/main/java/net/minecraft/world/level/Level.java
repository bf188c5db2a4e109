// Stand-in for Minecraft 1.21.1 (not the real class): the world: flat solid ground below y = 0, its entities
// (each ticked once a level tick), teams, difficulty, rain and game rules. Particles and client sounds do nothing.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;
import net.neoforged.fml.loading.HostLog;

/**
 * isClientSide is always false here, so this world always behaves as the server side, while
 * Minecraft sets that flag per level.
 */
public abstract class Level {
    public final boolean isClientSide = false;
    /**
     * Seeded with a fixed number, so the same script gives the same rolls on each run; Minecraft's
     * level random has no fixed seed.
     */
    public final RandomSource random = RandomSource.create(20241);
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Scoreboard scoreboard = new Scoreboard();
    private final GameRules gameRules = new GameRules();
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final DamageSources damageSources = new DamageSources(registryAccess);
    private Difficulty difficulty = Difficulty.NORMAL;
    private boolean raining;
    private long gameTime;
    private int nextId = 1;

    public boolean isClientSide() {
        return isClientSide;
    }

    public boolean addFreshEntity(Entity entity) {
        // Ids come from a counter, and the entity is always accepted with true; Minecraft's server
        // level can refuse an entity, for example one whose UUID is already in the level, and then
        // returns false.
        entity.setId(nextId++);
        entities.put(entity.getId(), entity);
        HostLog.log("spawned " + HostLog.name(entity) + " at " + entity.position()
                + (entity.getTeam() != null ? " team " + entity.getTeam().getName() : ""));
        entity.onAddedToLevel();
        return true;
    }

    /** The host's save and load: puts the loaded copy in place of the entity, under the same number. */
    public void replaceEntity(Entity old, Entity loaded) {
        loaded.setId(old.getId());
        entities.put(old.getId(), loaded);
        loaded.onAddedToLevel();
    }

    public void tick() {
        HostLog.tick = ++gameTime;
        for (Entity entity : new ArrayList<>(entities.values())) {
            if (entity.isRemoved()) continue;
            entity.xo = entity.getX();
            entity.yo = entity.getY();
            entity.zo = entity.getZ();
            entity.tickCount++;
            entity.tick();
        }
        entities.values().removeIf(entity -> {
            if (entity.isRemoved()) HostLog.log("removed " + HostLog.name(entity) + " " + entity.getRemovalReason());
            return entity.isRemoved();
        });
    }

    @Nullable
    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public List<Entity> getAllEntities() {
        return new ArrayList<>(entities.values());
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box) {
        return getEntitiesOfClass(Entity.class, box, entity -> entity != except);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities.values()) {
            if (!entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity)))
                found.add(type.cast(entity));
        }
        return found;
    }

    public BlockState getBlockState(BlockPos pos) {
        return (pos.getY() < 0 ? Blocks.STONE : Blocks.AIR).defaultBlockState();
    }

    public boolean destroyBlock(BlockPos pos, boolean drop, @Nullable Entity breaker) {
        // Breaks nothing and always returns false, where Minecraft removes the block and can drop
        // it.
        return false;
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }

    public void playLocalSound(Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public GameRules getGameRules() {
        return gameRules;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
        // Ignores the position and the time; Minecraft's local difficulty also grows with the
        // chunk's inhabited time and the moon phase.
        return new DifficultyInstance(difficulty);
    }

    public boolean isRaining() {
        return raining;
    }

    public void setRaining(boolean raining) {
        this.raining = raining;
    }

    public long getGameTime() {
        return gameTime;
    }
}
