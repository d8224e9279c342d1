// Stand-in for the host mod's config loader: JSON files through the Gson it is given.
package com.dragonminez.common.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

public class ConfigLoader {
    private final Gson gson;

    public ConfigLoader(Gson gson) {
        this.gson = gson;
    }

    public void saveConfig(Path path, Object config) throws IOException {
        Files.writeString(path, gson.toJson(config));
    }

    public <T> T loadConfig(Path path, Class<T> type) throws IOException {
        try (Reader reader = Files.newBufferedReader(path)) {
            return gson.fromJson(reader, type);
        }
    }
}
