// Stand-in for Minecraft 1.21.1 (not the real class): one data generator job; writes pretty-printed JSON files.
package net.minecraft.data;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import net.neoforged.fml.loading.HostLog;

public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    void run() throws IOException;

    String getName();

    /**
     * Writes directly, keys unsorted; the game's uses CachedOutput and sorts keys.
     */
    static void saveStable(JsonElement json, Path path) throws IOException {
        Files.createDirectories(path.getParent());
        Files.writeString(path, GSON.toJson(json) + "\n", StandardCharsets.UTF_8);
        HostLog.log("data wrote " + path);
    }
}
