/*
 * Shared helpers for mob behaviour: ordering target lists, guarded attribute-modifier changes,
 * team-filtered area queries, team assignment, block breaking and range tests. The area query
 * feeds the sorters, since getNearbyEntities gathers living entities around a centre and the sort
 * methods order that result by health or distance. All methods are static and keep no state,
 * acting only on the world and entities passed in.
 */
package org.solsabex.mineclash;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.PlayerTeam;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.Team;

public class CRUtils {

    /**
     * Returns a new list with the lowest health first. The input is left unmodified and equal
     * healths keep their original order.
     */
    public static List<LivingEntity> sortEntitiesByHealth(List<LivingEntity> entities) {
        return entities.stream()
                .sorted((entity1,entity2) ->{
                    double health1 = entity1.getHealth();
                    double health2 = entity2.getHealth();
                    return Double.compare(health1, health2);
                })
                .collect(Collectors.toList());
    }

    /**
     * Squared distance avoids a square root but gives the same order, nearest first.
     */
    public static List<LivingEntity> sortEntitiesByDistance(List<LivingEntity> entities, LivingEntity centerEntity) {
        return entities.stream()
                .sorted((entity1, entity2) -> {
                    double distance1 = entity1.distanceToSqr(centerEntity);
                    double distance2 = entity2.distanceToSqr(centerEntity);
                    return Double.compare(distance1, distance2);
                })
                .collect(Collectors.toList());
    }

    /**
     * Checks the modifier id first so repeated calls leave exactly one copy. Permanent modifiers
     * are also saved with the entity.
     */
    public static void applyAttributeModifier(LivingEntity livingEntity, Holder<Attribute> attributes, AttributeModifier attributeModifier){
        if(livingEntity.getAttribute(attributes).getModifier(attributeModifier.id()) == null){
            livingEntity.getAttribute(attributes).addPermanentModifier(attributeModifier);
        }
    }

    /**
     * Removal is skipped when no modifier with that id is present.
     */
    public static void removeAttributeModifier(LivingEntity livingEntity, Holder<Attribute> attributes, AttributeModifier attributeModifier){
        if(livingEntity.getAttribute(attributes).getModifier(attributeModifier.id()) != null){
            livingEntity.getAttribute(attributes).removeModifier(attributeModifier);
        }
    }

    /**
     * Uses one range on all three axes.
     */
    public static List<LivingEntity> getNearbyEntities(Entity centerEntity, boolean isSameTeam, double range) {
        return getNearbyEntities(centerEntity,isSameTeam,range,range,range);
    }

    public static List<LivingEntity> getNearbyEntities(Entity centerEntity, boolean isSameTeam, double xRange ,double yRange, double zRange) {
        Level world = centerEntity.level();
        // Inflate grows each side, so range 3 on a 0.6-wide box gives a 6.6-wide search box.
        AABB boundingBox = centerEntity.getBoundingBox().inflate(xRange, yRange, zRange);
        // Excludes the centre itself and creative or spectator players. With isSameTeam true only
        // allies remain, while false keeps every non-ally, including teamless entities since they
        // never count as allied.
        return world.getEntitiesOfClass(LivingEntity.class, boundingBox)
                .stream()
                .filter(entity -> entity != centerEntity)
                .filter(entity -> isSameTeam == isInSameTeam(centerEntity,entity))
                .filter(entity -> !isPlayerInCreativeOrSpectator(entity))
                .collect(Collectors.toList());
    }

    public static boolean isPlayerInCreativeOrSpectator(Entity entity){
        return entity instanceof Player player && (player.isCreative() || player.isSpectator());
    }

    public static boolean isInSameTeam(Entity entity1,Entity entity2){
        // False whenever entity1 has no team, regardless of entity2.
        return entity1.getTeam()!=null && entity1.getTeam().isAlliedTo(entity2.getTeam());
    }

    public static boolean isMoving(PathfinderMob entity){
        // A squared speed of 0.01 is a speed of 0.1 blocks per tick, and an active path counts as
        // moving even while standing still.
        return entity.getNavigation().isInProgress() || entity.getDeltaMovement().lengthSqr() >= 0.01;
    }

    public static void addFireTicks(Entity entity,int time){
        // Adds to the remaining time, so repeated calls stack.
        entity.setRemainingFireTicks(entity.getRemainingFireTicks()+time);
    }

    public static float getHealthPercent(LivingEntity entity){
        // Returns a fraction from 0 to 1, not a percentage: 10 of 20 health gives 0.5.
        return entity.getHealth()/entity.getMaxHealth();
    }

    /**
     * Creates the named team on demand, then joins the entity by its UUID string, which moves it
     * out of any team it was in.
     */
    public static void addEntityToTeam(Entity entity, String team) {
        Scoreboard scoreboard = entity.level().getScoreboard();
        PlayerTeam scoreTeam = scoreboard.getPlayerTeam(team);
        if(scoreTeam == null) {
            scoreTeam = scoreboard.addPlayerTeam(team);
        }
        scoreboard.addPlayerToTeam(entity.getStringUUID(),scoreTeam);
    }

    public static void addEntityToTeam(Entity entity,Team team){
        addEntityToTeam(entity,team.getName());
    }

    public static void addEntityToTeam(Entity entity, Entity teammate) {
        // A teammate without a team leaves the entity unchanged.
        if(teammate.getTeam()!=null) {
            addEntityToTeam(entity, teammate.getTeam());
        }
    }

    public static void addEntitiesToTeam(List<Entity> entities, Entity teammate) {
        for(Entity entity : entities){
            addEntityToTeam(entity,teammate);
        }
    }

    public static void breakBlocksInBoundingBox(Entity entity) {
        // Block changes happen only on the server and only when the mobGriefing rule allows them.
        if (entity.level().isClientSide)
            return;

        if (!entity.level().getGameRules().getBoolean(GameRules.RULE_MOBGRIEFING))
            return;

        AABB box = entity.getBoundingBox();

        // Flooring both corners includes every block the box touches, so a box from y 64.0 to 65.8
        // covers y 64 and 65.
        int minX = Mth.floor(box.minX);
        int minY = Mth.floor(box.minY);
        int minZ = Mth.floor(box.minZ);
        int maxX = Mth.floor(box.maxX);
        int maxY = Mth.floor(box.maxY);
        int maxZ = Mth.floor(box.maxZ);

        for (int x = minX; x <= maxX; x++) {
            for (int y = minY; y <= maxY; y++) {
                for (int z = minZ; z <= maxZ; z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = entity.level().getBlockState(pos);
                    // Skips air, unbreakable blocks with a negative destroy speed, and blocks
                    // tagged immune to the wither. The remaining blocks drop their items, with the
                    // entity recorded as breaker.
                    if (!state.isAir() && state.getDestroySpeed(entity.level(),pos) >= 0 && !state.is(BlockTags.WITHER_IMMUNE)) {
                        entity.level().destroyBlock(pos, true, entity);
                    }
                }
            }
        }
    }

    public static boolean isInRange(Entity center, LivingEntity entity, double range){
        // Range grows the centre's box on every side and the test uses the target's hitbox, so
        // larger mobs are reached from farther away.
        AABB attackBox = center.getBoundingBox().inflate(range);
        return attackBox.intersects(entity.getHitbox());
    }
}
