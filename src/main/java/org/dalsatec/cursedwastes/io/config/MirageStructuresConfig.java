/*
 * Keeps a list of structure identifiers in a pretty-printed JSON file under the game's config
 * directory. getConfigFilePath resolves the file and creates its folder on the way; loadConfig
 * seeds the file with DEFAULT_PATHS on first use, and saveConfig overwrites it with a given list.
 */
package org.dalsatec.cursedwastes.io.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.FMLPaths;

import org.jetbrains.annotations.NotNull;

public class MirageStructuresConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static final List<String> DEFAULT_PATHS = List.of(
            "example:structure1",
            "example:structure2"
    );

    @NotNull
    public static Path getConfigFilePath() {
        Path configDir = FMLPaths.CONFIGDIR.get().resolve("cursedwastes_configs");
        File folder = configDir.toFile();

        // Creating the folder here lets both the first-time write and saveConfig open the file
        // without failing on a missing directory.
        if (!folder.exists()) {
            folder.mkdirs();
        }

        return configDir.resolve("mirage_structures.json");
    }

    /**
     * Without a file, the defaults are written and returned. Read or write I/O failures and
     * malformed JSON are printed and fall back to the defaults, as does an empty file.
     */
    public static List<String> loadConfig() {
        File configFile = getConfigFilePath().toFile();

        if (!configFile.exists()) {
            try (Writer writer = new FileWriter(configFile)) {
                GSON.toJson(DEFAULT_PATHS, writer);
            } catch (IOException pThrowable) {
                pThrowable.printStackTrace();
            }
            // A copy is returned because List.of is immutable, so callers on this path get a list
            // they can modify.
            return new ArrayList<>(DEFAULT_PATHS);
        }

        try (Reader reader = new FileReader(configFile)) {
            // The anonymous TypeToken subclass keeps the List<String> element type, which erasure
            // would otherwise drop.
            List<String> paths = GSON.fromJson(reader, new TypeToken<List<String>>() {
            }.getType());
            return paths != null ? paths : new ArrayList<>(DEFAULT_PATHS);
        } catch (IOException | JsonParseException pThrowable) {
            pThrowable.printStackTrace();
            return new ArrayList<>(DEFAULT_PATHS);
        }
    }

    public static void saveConfig(List<String> pPaths) {
        File configFile = getConfigFilePath().toFile();

        // FileWriter truncates the existing file, so the saved list replaces the previous
        // contents; a failure is only printed, and the caller is not told.
        try (Writer writer = new FileWriter(configFile)) {
            GSON.toJson(pPaths, writer);
        } catch (IOException pThrowable) {
            pThrowable.printStackTrace();
        }
    }
}
