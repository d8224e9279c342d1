// Stand-in for the host mod's config manager: the form groups read from
// config/dragonminez/races/<race>/forms/<group>.json.
package com.dragonminez.common.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraftforge.fml.loading.FMLPaths;

public class ConfigManager {
    private static final ConfigLoader LOADER = new ConfigLoader(new Gson());
    private static final Map<String, FormConfig> FORM_GROUPS = new HashMap<>();

    public static void reload() throws IOException {
        FORM_GROUPS.clear();
        Path races = FMLPaths.CONFIGDIR.get().resolve("dragonminez/races");
        if (!Files.isDirectory(races)) return;
        try (Stream<Path> files = Files.walk(races, 3)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = file.getFileName().toString();
                if (name.endsWith(".json") && file.getParent().getFileName().toString().equals("forms")) {
                    String race = file.getParent().getParent().getFileName().toString();
                    String group = name.substring(0, name.length() - ".json".length());
                    FORM_GROUPS.put(race + "/" + group, LOADER.loadConfig(file, FormConfig.class));
                }
            }
        }
    }

    public static FormConfig getFormGroup(String race, String group) {
        return FORM_GROUPS.get(race + "/" + group);
    }
}
