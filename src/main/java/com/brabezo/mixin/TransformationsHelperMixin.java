/*
 * Changes how frostdemon characters in the evolutionforms group step down from a form. When the
 * original canDescend result is false, it is forced to true for them. getPreviousForm sends fifth
 * and fullpower back to final and returns null for final. Other forms and races keep the original
 * answers.
 */
package com.brabezo.mixin;

import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.config.FormConfig;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.util.TransformationsHelper;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(TransformationsHelper.class)
public class TransformationsHelperMixin {

    @Inject(method = "canDescend", at = @At("RETURN"), remap = false, cancellable = true)
    private static void pp$canDescend(StatsData statsData, CallbackInfoReturnable<Boolean> cir) {
        // A true result stands as it is; only a false one is overridden.
        if (cir.getReturnValue()) return;

        String race = statsData.getCharacter().getRaceName();
        if (!"frostdemon".equalsIgnoreCase(race)) return;

        String group = statsData.getCharacter().getActiveFormGroup();
        if (!"evolutionforms".equalsIgnoreCase(group)) return;

        cir.setReturnValue(true);
    }

    @Inject(method = "getPreviousForm", at = @At("RETURN"), remap = false, cancellable = true)
    private static void pp$getPreviousForm(StatsData statsData, CallbackInfoReturnable<FormConfig.FormData> cir) {
        String race = statsData.getCharacter().getRaceName();
        if (!"frostdemon".equalsIgnoreCase(race)) return;

        String group = statsData.getCharacter().getActiveFormGroup();
        if (!"evolutionforms".equalsIgnoreCase(group)) return;

        String current = statsData.getCharacter().getActiveForm();
        // Without an active form, the original previous form is kept.
        if (current == null || current.isEmpty()) return;

        FormConfig config = ConfigManager.getFormGroup(race, group);
        // A missing config for this race and group leaves the original result.
        if (config == null) return;

        // Higher forms descend to "final"; "final" descends to base form
        if ("fifth".equalsIgnoreCase(current) || "fullpower".equalsIgnoreCase(current)) {
            FormConfig.FormData finalForm = config.getForm("final");
            // If the config has no form named final, the original result stands.
            if (finalForm != null) {
                cir.setReturnValue(finalForm);
            }
        } else if ("final".equalsIgnoreCase(current)) {
            cir.setReturnValue(null);
        }
    }
}
