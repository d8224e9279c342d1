/*
 * Rewrites the result of getFormMultiplier for frostdemon characters. With no active form, vit and
 * ene get 1.0 and every other stat drops to 0.3. In the second and third evolution forms, vit and
 * ene are set to 1.0 while other stats keep the original. In other evolution forms at power
 * release 100 or above, stats other than vit and ene are scaled up by the power-point counter from
 * Resources.
 */
package com.brabezo.mixin;

import com.dragonminez.common.stats.StatsData;
import com.brabezo.stats.IBrabeZo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(StatsData.class)
public class StatsDataMixin {

    @Inject(method = "getFormMultiplier", at = @At("RETURN"), remap = false, cancellable = true)
    private void pp$modifyMultiplier(String statName, CallbackInfoReturnable<Double> cir) {
        // The original is read first because the power-point branch multiplies it instead of
        // replacing it.
        double original = cir.getReturnValue();
        String race = ((StatsData) (Object) this).getCharacter().getRaceName();
        if (!"frostdemon".equalsIgnoreCase(race)) return;

        String form = ((StatsData) (Object) this).getCharacter().getActiveForm();
        boolean isVitOrEne = "vit".equalsIgnoreCase(statName) || "ene".equalsIgnoreCase(statName);

        // Base form: vitality/energy unchanged, other stats reduced
        if (form == null || form.isEmpty()) {
            if (isVitOrEne) {
                cir.setReturnValue(1.0);
            } else {
                cir.setReturnValue(0.3);
            }
            return;
        }

        String group = ((StatsData) (Object) this).getCharacter().getActiveFormGroup();
        // Active forms from other groups keep the original multiplier.
        if (!"evolutionforms".equalsIgnoreCase(group)) return;

        if (isSuppressionForm(form)) {
            if (isVitOrEne) {
                cir.setReturnValue(1.0);
            }
            return;
        }

        if (isVitOrEne) return;

        int release = ((StatsData) (Object) this).getResources().getPowerRelease();
        if (release < 100) return;

        // Each power point adds 0.5% to the multiplier
        int pp = ((IBrabeZo) ((StatsData) (Object) this).getResources()).getPp();
        if (pp > 0) {
            // For example, 40 points give 1.2, turning an original multiplier of 2.0 into 2.4.
            double amp = 1.0 + pp * 0.005;
            cir.setReturnValue(original * amp);
        }
    }

    private static boolean isSuppressionForm(String formName) {
        return formName.equalsIgnoreCase("second") || formName.equalsIgnoreCase("third");
    }
}
