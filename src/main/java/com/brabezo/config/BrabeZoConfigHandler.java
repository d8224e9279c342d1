/*
 * Writes the frost demon evolution-form config file at startup and keeps it complete. On the first
 * run, marked by the missing flag file under config/brabezo, it overwrites the form file with the
 * generated defaults and then creates the flag; on later runs it only regenerates the file when it
 * is absent, unreadable or has no forms map, and otherwise adds any EXPECTED_KEYS entries the file
 * lacks. ConfigManager.reload() follows either branch. IOExceptions are printed and swallowed, so
 * mod construction continues.
 */
package com.brabezo.config;

import com.dragonminez.common.config.ConfigLoader;
import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.config.FormConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraftforge.fml.loading.FMLPaths;

public class BrabeZoConfigHandler {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().setLenient().create();
    private static final ConfigLoader LOADER = new ConfigLoader(GSON);
    private static final Path FORM_FILE = FMLPaths.CONFIGDIR.get()
            .resolve("dragonminez/races/frostdemon/forms/evolutionforms.json");
    private static final Path MARKER_DIR = FMLPaths.CONFIGDIR.get().resolve("brabezo");
    private static final Path MARKER_FILE = MARKER_DIR.resolve("initialized.flag");
    /**
     * Each key must exist in the generated defaults; a key that does not makes createDefaultForm
     * return null and is silently skipped.
     */
    private static final String[] EXPECTED_KEYS = {"second", "third", "final", "fullpower", "fifth"};

    public static void initialize() {
        try {
            Files.createDirectories(MARKER_DIR);
            Files.createDirectories(FORM_FILE.getParent());

            boolean isFirstRun = !Files.exists(MARKER_FILE);

            // The form file is saved before the flag is created, so if the save throws, the flag
            // stays absent and the next start retries the full install.
            if (isFirstRun) {
                saveConfig(FrostDemonFormOverrides.createModifiedEvolutionForms());
                Files.createFile(MARKER_FILE);
                System.out.println("[BrabeZo] First run - installed Frost Demon form overrides");
            } else {
                repairMissingForms();
            }

            // Skipped when an IOException escapes the steps above, since it sits inside the same
            // try.
            ConfigManager.reload();

        } catch (IOException e) {
            System.err.println("[BrabeZo] Error managing config: " + e.getMessage());
        }
    }

    private static void saveConfig(FormConfig config) throws IOException {
        LOADER.saveConfig(FORM_FILE, config);
    }

    private static void repairMissingForms() throws IOException {
        if (!Files.exists(FORM_FILE)) {
            saveConfig(FrostDemonFormOverrides.createModifiedEvolutionForms());
            return;
        }

        FormConfig existing;
        try {
            // Catching every Exception, not only IOException, means a parse failure also leads to
            // regeneration, which discards whatever the user had in the file.
            existing = LOADER.loadConfig(FORM_FILE, FormConfig.class);
        } catch (Exception e) {
            System.err.println("[BrabeZo] Corrupt form config, regenerating: " + e.getMessage());
            saveConfig(FrostDemonFormOverrides.createModifiedEvolutionForms());
            return;
        }

        if (existing == null) {
            saveConfig(FrostDemonFormOverrides.createModifiedEvolutionForms());
            return;
        }

        Map<String, FormConfig.FormData> forms = existing.getForms();
        if (forms == null) {
            saveConfig(FrostDemonFormOverrides.createModifiedEvolutionForms());
            return;
        }

        boolean changed = false;
        // Only absent keys are filled; existing entries keep their values even when they differ
        // from the defaults, and extra keys are left alone.
        for (String key : EXPECTED_KEYS) {
            if (!forms.containsKey(key)) {
                FormConfig.FormData data = createDefaultForm(key);
                if (data != null) {
                    forms.put(key, data);
                    changed = true;
                    System.out.println("[BrabeZo] Added missing form: " + key);
                }
            }
        }

        // The file is rewritten only when a form was added, so an already complete file is left
        // byte for byte as it was.
        if (changed) {
            saveConfig(existing);
        }
    }

    /**
     * Each call builds a whole new default config just to take one entry from it, and returns null
     * when the key is not among the generated forms.
     */
    private static FormConfig.FormData createDefaultForm(String key) {
        FormConfig full = FrostDemonFormOverrides.createModifiedEvolutionForms();
        Map<String, FormConfig.FormData> allForms = full.getForms();
        if (allForms != null) {
            return allForms.get(key);
        }
        return null;
    }
}
