// Stand-in for the host mod's player stats: character, resources, stats and the active form's
// multipliers.
package com.dragonminez.common.stats;

import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.config.FormConfig;
import com.dragonminez.common.stats.character.Character;
import com.dragonminez.common.stats.character.Resources;
import com.dragonminez.common.stats.character.Stats;

public class StatsData {
    private final Character character = new Character();
    private final Resources resources = new Resources();
    private final Stats stats = new Stats();

    public Character getCharacter() {
        return character;
    }

    public Resources getResources() {
        return resources;
    }

    public Stats getStats() {
        return stats;
    }

    public double getFormMultiplier(String stat) {
        String form = character.getActiveForm();
        if (form == null || form.isEmpty()) return 1.0;
        FormConfig group = ConfigManager.getFormGroup(character.getRaceName(), character.getActiveFormGroup());
        FormConfig.FormData data = group == null ? null : group.getForm(form);
        return data == null ? 1.0 : data.getMultiplier(stat);
    }
}
