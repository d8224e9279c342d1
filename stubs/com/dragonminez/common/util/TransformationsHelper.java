// Stand-in for the host mod's transformation rules: a form descends to the one before it in its
// group's order.
package com.dragonminez.common.util;

import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.config.FormConfig;
import com.dragonminez.common.stats.StatsData;

public class TransformationsHelper {
    public static FormConfig.FormData getPreviousForm(StatsData statsData) {
        String form = statsData.getCharacter().getActiveForm();
        FormConfig group = ConfigManager.getFormGroup(statsData.getCharacter().getRaceName(),
                statsData.getCharacter().getActiveFormGroup());
        if (form == null || form.isEmpty() || group == null || group.getForms() == null) return null;
        FormConfig.FormData previous = null;
        for (var entry : group.getForms().entrySet()) {
            if (entry.getKey().equals(form)) return previous;
            previous = entry.getValue();
        }
        return null;
    }

    public static boolean canDescend(StatsData statsData) {
        return getPreviousForm(statsData) != null;
    }
}
