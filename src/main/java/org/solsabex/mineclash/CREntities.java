/*
 * Registers the mod's entity types and their spawn eggs through two deferred registers, and
 * supplies attribute sets for the living ones. Holder fields are created during static
 * initialization through registerMob, registerEntity or ENTITY_TYPES directly. The supplier
 * lambdas inside run only when the registry fires, so each type is built lazily. After registries
 * are filled, the mod bus fires the attribute event, and registerEntityAttributes resolves holders
 * with get and attaches each class's attribute set. CREntityRenderers reads these same holders on
 * the client.
 */
package org.solsabex.mineclash;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.DeferredSpawnEggItem;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.solsabex.mineclash.entity.MonkHand;
import org.solsabex.mineclash.entity.Tornado;
import org.solsabex.mineclash.entity.building.CrownTower;
import org.solsabex.mineclash.entity.building.KingTower;
import org.solsabex.mineclash.entity.building.Wall;
import org.solsabex.mineclash.entity.mob.EliteMusketeer;
import org.solsabex.mineclash.entity.mob.EvolvedSkeleton;
import org.solsabex.mineclash.entity.mob.Golem;
import org.solsabex.mineclash.entity.mob.HoglinRider;
import org.solsabex.mineclash.entity.mob.IceSpirit;
import org.solsabex.mineclash.entity.mob.KnightZombie;
import org.solsabex.mineclash.entity.mob.MiniPekka;
import org.solsabex.mineclash.entity.mob.Monk;
import org.solsabex.mineclash.entity.mob.Pekka;
import org.solsabex.mineclash.entity.mob.RoyalRecruits;
import org.solsabex.mineclash.entity.mob.TowerPrincess;
import org.solsabex.mineclash.entity.mob.Valkyrie;
import org.solsabex.mineclash.entity.mob.Zappies;
import org.solsabex.mineclash.entity.projectile.CustomArrow;
import org.solsabex.mineclash.entity.projectile.MusketBullet;
import org.solsabex.mineclash.entity.projectile.WizardFireball;

@EventBusSubscriber(modid = MineClash.MODID, bus = EventBusSubscriber.Bus.MOD)
public class CREntities {
    /**
     * Must stay above the holder fields because static fields initialize in text order, and a
     * holder created before this field is set would call register on null.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(Registries.ENTITY_TYPE, MineClash.MODID);
    /**
     * Collects the eggs that registerMob adds. It is a separate register because eggs are items,
     * not entity types.
     */
    public static final DeferredRegister<Item> SPAWN_EGGS = DeferredRegister.create(Registries.ITEM, MineClash.MODID);
    /**
     * Bounded to Mob subclasses because spawn eggs take a mob type. For example, the name pekka
     * yields entity type pekka and item pekka_spawn_egg in the mod namespace.
     */
    public static <T extends Mob> DeferredHolder<EntityType<?>, EntityType<T>> registerMob(String name, EntityType.EntityFactory<T> entityFactory, MobCategory category, float width, float height, int eggColor, int eggSpot) {
        var entity = registerEntity(name, entityFactory, category, width, height);
	    // The egg receives the holder, not the built type, so the type is resolved later instead
	    // of during item registration. The two ints are the egg's base and spot colors as
	    // 0xRRGGBB.
	    SPAWN_EGGS.register(name + "_spawn_egg", () -> new DeferredSpawnEggItem(entity, eggColor, eggSpot, new Item.Properties()));
		return entity;
    }

    public static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> registerEntity(String name, EntityType.EntityFactory<T> entityFactory, MobCategory category, float width, float height) {
        // width and height set the hitbox size in blocks, and build gets the same name used for
        // registration.
        return ENTITY_TYPES.register(name, () -> EntityType.Builder.of(entityFactory, category).sized(width, height).build(name));
    }

    /**
     * Holders can only be resolved with get after the entity-type registry has fired. Calling get
     * earlier throws.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<KnightZombie>> KNIGHT_ZOMBIE_ENTITY = registerMob("knight_zombie", KnightZombie::new, MobCategory.MONSTER, 0.72F, 2.35F, 0xffffff, 0xffffff);
    public static final DeferredHolder<EntityType<?>, EntityType<EvolvedSkeleton>> EVOLVED_SKELETON = registerMob("skeleton", EvolvedSkeleton::new, MobCategory.MONSTER, 0.48F, 1.6F, 0xc1c1c1, 0x494949);
    public static final DeferredHolder<EntityType<?>, EntityType<RoyalRecruits>> ROYAL_RECRUITS = registerMob("royal_recruits", RoyalRecruits::new, MobCategory.MONSTER, 0.7F, 2.25F, 0x808080, 0xb35c44);
    public static final DeferredHolder<EntityType<?>, EntityType<IceSpirit>> ICE_SPIRIT = registerMob("ice_spirit", IceSpirit::new, MobCategory.MONSTER, 1F, 1.5F, 0xd9f2f2, 0x81a4a4);
    public static final DeferredHolder<EntityType<?>, EntityType<EliteMusketeer>> ELITE_MUSKETEER = registerMob("elite_musketeer", EliteMusketeer::new, MobCategory.MISC, 0.6F, 2.05F, 0x4e45ac, 0xac5cd0);
    public static final DeferredHolder<EntityType<?>, EntityType<Zappies>> ZAPPIES = registerMob("zappies", Zappies::new, MobCategory.MISC, 1F, 1.3F, 0xffffff, 0xffffff);
    public static final DeferredHolder<EntityType<?>, EntityType<Pekka>> PEKKA = registerMob("pekka", Pekka::new, MobCategory.MISC, 1.5F, 2.7F, 0x445073, 0xab44d8);
    public static final DeferredHolder<EntityType<?>, EntityType<MiniPekka>> MINI_PEKKA = registerMob("mini_pekka", MiniPekka::new, MobCategory.MISC, 0.9F, 1.2F, 0x445073, 0x7beef8);
    public static final DeferredHolder<EntityType<?>, EntityType<Golem>> GOLEM = registerMob("golem", Golem::new, MobCategory.MISC, 2F, 2.5F, 0xffffff, 0xffffff);
    public static final DeferredHolder<EntityType<?>, EntityType<Valkyrie>> VALKYRIE = registerMob("valkyrie", Valkyrie::new, MobCategory.MISC, 0.6F, 1.95F, 0x81443c, 0xd73417);
    public static final DeferredHolder<EntityType<?>, EntityType<Monk>> MONK = registerMob("monk", Monk::new, MobCategory.MISC, 0.6F, 2.05F, 0xf2be45, 0x2add9c);
    /**
     * From here down, types go straight to ENTITY_TYPES or through registerEntity, so none of them
     * gets a spawn egg. The directly registered ones pass their own string to build, separate from
     * the registry name.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HoglinRider>> HOGLIN_RIDER = ENTITY_TYPES.register("hoglin_rider", () -> EntityType.Builder.of(HoglinRider::new, MobCategory.MONSTER).sized(0.7f, 2.25f).build("hoglin_rider"));
    public static final DeferredHolder<EntityType<?>, EntityType<WizardFireball>> WIZARD_FIREBALL = ENTITY_TYPES.register("wizard_fire_ball", () -> EntityType.Builder.of(WizardFireball::new, MobCategory.MISC).sized(0.4f, 0.4f).build("wizard_fireball"));
    public static final DeferredHolder<EntityType<?>, EntityType<CustomArrow>> CUSTOM_ARROW = ENTITY_TYPES.register("custom_arrow", () -> EntityType.Builder.of(CustomArrow::new, MobCategory.MISC).sized(0.2f, 0.2f).build("custom_arrow"));
    public static final DeferredHolder<EntityType<?>, EntityType<MusketBullet>> MUSKET_BULLET = registerEntity("musket_bullet", MusketBullet::new, MobCategory.MISC, 0.4F, 0.4F);
    /**
     * A 0 by 0 size gives this type an empty hitbox.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<Tornado>> TORNADO = registerEntity("valkyrie_tornado", Tornado::new, MobCategory.MISC, 0F, 0F);
    public static final DeferredHolder<EntityType<?>, EntityType<MonkHand>> MONK_HAND = registerEntity("monk_hand", MonkHand::new, MobCategory.MISC, 0.4F, 0.4F);
    public static final DeferredHolder<EntityType<?>, EntityType<CrownTower>> CROWN_TOWER = ENTITY_TYPES.register("crown_tower", () -> EntityType.Builder.of(CrownTower::new, MobCategory.MISC).sized(3.5f, 4f).build("crown_tower"));
    public static final DeferredHolder<EntityType<?>, EntityType<KingTower>> KING_TOWER = ENTITY_TYPES.register("king_tower", () -> EntityType.Builder.of(KingTower::new, MobCategory.MISC).sized(5.5f, 4f).build("king_tower"));
    public static final DeferredHolder<EntityType<?>, EntityType<TowerPrincess>> TOWER_PRINCESS = ENTITY_TYPES.register("tower_princess", () -> EntityType.Builder.of(TowerPrincess::new, MobCategory.MISC).sized(0.6f, 1.95f).build("tower_princess"));
    public static final DeferredHolder<EntityType<?>, EntityType<Wall>> WALL = ENTITY_TYPES.register("wall", () -> EntityType.Builder.of(Wall::new, MobCategory.MISC).sized(1f, 4f).build("wall"));
    /**
     * Each living type needs an attribute set before it can exist in a world. The 11 egg-bearing
     * types are covered here, plus the five registered directly: hoglin rider, crown tower, king
     * tower, tower princess and wall. The arrow, fireball, bullet, tornado and hand types get
     * none. A new living type needs its own put line here.
     */
    @SubscribeEvent
    public static void registerEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(KNIGHT_ZOMBIE_ENTITY.get(), KnightZombie.createAttributes().build());
        event.put(EVOLVED_SKELETON.get(), EvolvedSkeleton.createAttributes().build());
        event.put(ROYAL_RECRUITS.get(), RoyalRecruits.createAttributes().build());
        event.put(HOGLIN_RIDER.get(), HoglinRider.createAttributes().build());
        event.put(CROWN_TOWER.get(), CrownTower.createAttributes().build());
        event.put(TOWER_PRINCESS.get(), TowerPrincess.createAttributes().build());
        event.put(WALL.get(), Wall.createAttributes().build());
        event.put(KING_TOWER.get(), KingTower.createAttributes().build());
        event.put(ICE_SPIRIT.get(), IceSpirit.createAttributes().build());
        event.put(ELITE_MUSKETEER.get(), EliteMusketeer.createAttributes().build());
        event.put(ZAPPIES.get(), Zappies.createAttributes().build());
        event.put(PEKKA.get(), Pekka.createAttributes().build());
        event.put(MINI_PEKKA.get(), MiniPekka.createAttributes().build());
        event.put(GOLEM.get(), Golem.createAttributes().build());
        event.put(VALKYRIE.get(), Valkyrie.createAttributes().build());
        event.put(MONK.get(), Monk.createAttributes().build());
    }
}
