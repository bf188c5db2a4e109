// Stand-in for NeoForge 21.1 (not the real class): writes assets/<modid>/sounds.json from registerSounds().
package net.neoforged.neoforge.common.data;

import java.io.IOException;
import java.util.function.Supplier;

import com.google.gson.JsonObject;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private JsonObject json;

    /**
     * The helper is ignored here, while NeoForge uses it to check that the sound files exist.
     */
    protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) {
        this.output = output;
        this.modId = modId;
    }

    public abstract void registerSounds();

    protected static SoundDefinition definition() {
        return SoundDefinition.definition();
    }

    protected static SoundDefinition.Sound sound(ResourceLocation name, SoundDefinition.SoundType type) {
        return SoundDefinition.Sound.sound(name, type);
    }

    protected void add(Supplier<SoundEvent> soundEvent, SoundDefinition definition) {
        ResourceLocation id = soundEvent.get().getLocation();
        JsonObject entry = new JsonObject();
        entry.add("sounds", definition.sounds);
        // A duplicate event id overwrites the earlier entry here, while NeoForge throws instead.
        json.add(id.getNamespace().equals(modId) ? id.getPath() : id.toString(), entry);
    }

    @Override
    public void run() throws IOException {
        json = new JsonObject();
        registerSounds();
        DataProvider.saveStable(json, output.getOutputFolder().resolve("assets/" + modId + "/sounds.json"));
    }

    @Override
    public String getName() {
        return "Sound Definitions for " + modId;
    }
}
