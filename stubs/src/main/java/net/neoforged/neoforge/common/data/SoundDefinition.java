// Stand-in for NeoForge 21.1 (not the real class): one sound event's entry in sounds.json, its list of sounds.
package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class SoundDefinition {
    final JsonArray sounds = new JsonArray();

    public static SoundDefinition definition() {
        return new SoundDefinition();
    }

    public SoundDefinition with(Sound... sounds) {
        for (Sound sound : sounds) {
            if (sound.type == SoundType.SOUND) {
                this.sounds.add(sound.name.toString());
            } else {
                JsonObject event = new JsonObject();
                event.addProperty("name", sound.name.toString());
                event.addProperty("type", "event");
                this.sounds.add(event);
            }
        }
        return this;
    }

    public enum SoundType {
        SOUND, EVENT
    }

    public record Sound(ResourceLocation name, SoundType type) {
        public static Sound sound(ResourceLocation name, SoundType type) {
            return new Sound(name, type);
        }
    }
}
