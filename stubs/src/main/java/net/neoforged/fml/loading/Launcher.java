// Stand-in host (not NeoForge's loader): does what NeoForge does at start (constructs the @Mod class, registers the
// @EventBusSubscriber classes on the bus and side they name, posts registration, attributes, common setup and renderer
// events, starts the level), then runs a world from a script, or runs data generation.
package net.neoforged.fml.loading;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.scores.PlayerTeam;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Unlike NeoForge, which loads many mods and runs as either client or dedicated server, this host
 * reads only the classes beside the first neoforge.mods.toml on the class path, takes the client
 * side, and boots once per process, so every Launcher it returns shares the same registries and
 * buses.
 */
public class Launcher {
    private static IEventBus modBus;
    private static String modId;
    public final ServerLevel level = new ServerLevel();

    public static void main(String[] args) throws IOException {
        if (args.length == 2 && args[0].equals("data")) {
            boot();
            GatherDataEvent event = new GatherDataEvent(Path.of(args[1]));
            modBus.post(event);
            event.getGenerator().run();
        } else if (args.length <= 2 && (args.length == 0 || args[0].equals("run"))) {
            Launcher launcher = start();
            try (Reader in = args.length == 2 ? Files.newBufferedReader(Path.of(args[1])) : new InputStreamReader(System.in, StandardCharsets.UTF_8)) {
                new BufferedReader(in).lines().forEach(launcher::run);
            }
        } else {
            System.err.println("usage: run [script] | data <output dir>");
            System.exit(2);
        }
    }

    /** A new world, the mod booted once per process as the host does. */
    public static Launcher start() {
        boot();
        return new Launcher();
    }

    private static synchronized void boot() {
        if (modBus != null) return;
        // Loading these classes registers the vanilla sounds, items and entity types, as Minecraft's bootstrap does.
        Stream.of(SoundEvents.ANVIL_LAND, Items.FIRE_CHARGE, EntityType.ZOMBIE).count();
        modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        List<Class<?>> classes = modClasses();
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(Mod.class)) {
                modId = c.getAnnotation(Mod.class).value();
                construct(c);
            }
        }
        for (Class<?> c : classes) if (c.isAnnotationPresent(EventBusSubscriber.class)) subscribe(c);
        // Only these three registries get a RegisterEvent, in this order; NeoForge posts one for
        // every registry.
        List<ResourceKey<? extends Registry<?>>> registries = List.of(Registries.SOUND_EVENT, Registries.ENTITY_TYPE, Registries.ITEM);
        registries.forEach(registry -> modBus.post(new RegisterEvent(registry)));
        modBus.post(new EntityAttributeCreationEvent());
        // A common setup event is posted but no FMLClientSetupEvent, although subscribers are
        // picked as for the client; NeoForge posts both on a client.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new EntityRenderersEvent.RegisterRenderers());
        // Posted once at boot, before any Launcher's level exists, and never again for later
        // worlds; in NeoForge this event comes with each server start.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
        printRegistry("entity_type", BuiltInRegistries.ENTITY_TYPE);
        printRegistry("item", BuiltInRegistries.ITEM);
        printRegistry("sound_event", BuiltInRegistries.SOUND_EVENT);
        List<ResourceLocation> types = modIds(BuiltInRegistries.ENTITY_TYPE);
        HostLog.log("registered attributes for " + types.stream().filter(id -> DefaultAttributes.hasSupplier(BuiltInRegistries.ENTITY_TYPE.get(id))).count()
                + " and renderers for " + types.stream().filter(id -> EntityRenderers.PROVIDERS.containsKey(BuiltInRegistries.ENTITY_TYPE.get(id))).count()
                + " " + modId + " entity types");
    }

    private static List<ResourceLocation> modIds(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).toList();
    }

    private static void printRegistry(String name, Registry<?> registry) {
        List<ResourceLocation> ids = modIds(registry);
        HostLog.log("registered " + ids.size() + " " + name + ": " + ids);
    }

    /** The classes of the mod: those under the class-path root that holds META-INF/neoforge.mods.toml. */
    private static List<Class<?>> modClasses() {
        try {
            URL toml = Launcher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
            if (toml == null) throw new IllegalStateException("No mod found: META-INF/neoforge.mods.toml is not on the class path");
            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                    String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, Launcher.class.getClassLoader()));
                }
            }
            return classes;
        } catch (IOException | URISyntaxException | ClassNotFoundException e) {
            throw new IllegalStateException("Cannot read the mod's classes", e);
        }
    }

    private static void construct(Class<?> modClass) {
        try {
            // Only a public constructor taking exactly an IEventBus and a ModContainer, in that
            // order, works here; NeoForge also accepts other sets of those parameters, such as
            // none or a Dist.
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, new ModContainer());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + modClass.getName(), e);
        }
    }

    /** As NeoForge does: the class goes on the bus its annotation names, if it names this side (the launcher is the client). */
    private static void subscribe(Class<?> subscriber) {
        EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
        // The annotation's modid is ignored, so every subscriber naming the mod bus lands on the
        // one mod bus; NeoForge uses modid to pick the owning mod's bus.
        if (Arrays.asList(annotation.value()).contains(Dist.CLIENT))
            (annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(subscriber);
    }

    /** Runs one script line (see the README for the commands). */
    public void run(String line) {
        int comment = line.indexOf('#');
        String command = (comment >= 0 ? line.substring(0, comment) : line).trim();
        if (command.isEmpty()) return;
        HostLog.log("> " + command);
        int brace = command.indexOf('{');
        String snbt = brace >= 0 ? command.substring(brace) : null;
        String[] w = (brace >= 0 ? command.substring(0, brace) : command).trim().split("\\s+");
        switch (w[0]) {
            case "summon" -> {
                EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.get(ResourceLocation.parse(w[1]));
                if (type == null) throw new IllegalArgumentException("Unknown entity type " + w[1]);
                spawn(type, w, snbt == null ? MobSpawnType.COMMAND : null, snbt);
            }
            case "egg" -> {
                Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(w[1]));
                if (!(item instanceof SpawnEggItem egg)) throw new IllegalArgumentException("Not a spawn egg: " + w[1]);
                spawn(egg.getType(new ItemStack(item)), w, MobSpawnType.SPAWN_EGG, null);
            }
            case "damage" -> damage(w);
            case "difficulty" -> level.setDifficulty(Difficulty.valueOf(w[1].toUpperCase(Locale.ROOT)));
            case "weather" -> level.setRaining(w[1].equals("rain"));
            case "tick" -> {
                for (int i = Integer.parseInt(w[1]); i > 0; i--) level.tick();
            }
            case "reload" -> reload();
            case "list" -> level.getAllEntities().forEach(e -> HostLog.log(describe(e)));
            case "render" -> level.getAllEntities().forEach(RenderHost::render);
            default -> throw new IllegalArgumentException("Unknown command: " + w[0]);
        }
    }

    public Entity entity(String number) {
        Entity entity = level.getEntity(Integer.parseInt(number));
        if (entity == null) throw new IllegalArgumentException("No entity #" + number);
        return entity;
    }

    private void spawn(EntityType<?> type, String[] w, MobSpawnType reason, String snbt) {
        Entity entity = type.create(level);
        if (snbt != null) entity.load(TagParser.parseTag(snbt));
        entity.moveTo(Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]), entity.getYRot(), entity.getXRot());
        if (w.length > 5) {
            PlayerTeam team = level.getScoreboard().getPlayerTeam(w[5]);
            if (team == null) {
                team = level.getScoreboard().addPlayerTeam(w[5]);
                ChatFormatting color = ChatFormatting.getByName(w[5]);
                if (color != null) team.setColor(color);
            }
            level.getScoreboard().addPlayerToTeam(entity.getScoreboardName(), team);
        }
        if (reason != null && entity instanceof Mob mob) mob.finalizeSpawn(level, level.getCurrentDifficultyAt(entity.blockPosition()), reason, null);
        level.addFreshEntity(entity);
    }

    private void damage(String[] w) {
        Entity victim = entity(w[1]);
        int i = 3;
        String type = w.length > i && !w[i].equals("by") ? w[i++] : "minecraft:generic";
        Entity attacker = w.length > i + 1 && w[i].equals("by") ? entity(w[i + 1]) : null;
        var key = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse(type));
        victim.hurt(new DamageSource(level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(key), attacker), Float.parseFloat(w[2]));
    }

    /** A world save and load: every entity saved to NBT and loaded into a fresh one. */
    private void reload() {
        for (Entity entity : level.getAllEntities()) {
            CompoundTag tag = new CompoundTag();
            entity.save(tag);
            Entity loaded = entity.getType().create(level);
            loaded.load(tag);
            level.replaceEntity(entity, loaded);
        }
        HostLog.log("reloaded " + level.getAllEntities().size() + " entities");
    }

    private static String describe(Entity e) {
        StringBuilder s = new StringBuilder(HostLog.name(e) + " " + e.getName().getString());
        s.append(" team ").append(e.getTeam() != null ? e.getTeam().getName() : "-").append(" at ").append(e.position());
        if (e instanceof LivingEntity living) s.append(" health ").append(living.getHealth()).append("/").append(living.getMaxHealth());
        if (e instanceof Mob mob) s.append(" target ").append(HostLog.name(mob.getTarget()));
        return s.toString();
    }
}
