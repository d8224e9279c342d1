/*
 * At the end phase of each player tick, adjusts the power-point counter kept on a frostdemon
 * player's Resources. The counter climbs toward a cap of 20 plus vitality when there is no active
 * form or the form is second or third in the evolutionforms group. It falls in the final,
 * fullpower and fifth forms at full power release. The counter is read and written through
 * IBrabeZo, which ResourcesMixin attaches, and StatsDataMixin reads the same value to scale form
 * multipliers.
 */
package com.brabezo.events;

import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsProvider;
import com.brabezo.stats.IBrabeZo;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "brabezo")
public class BrabeZoEvents {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Skipping the START phase keeps the update to one pass per tick instead of two.
        if (event.phase != TickEvent.Phase.END) return;
        if (event.player.m_9236_().f_46443_) return;

        StatsProvider.get(StatsCapability.INSTANCE, event.player).ifPresent(data -> {
            String race = data.getCharacter().getRaceName();
            if (!"frostdemon".equalsIgnoreCase(race)) return;

            String form = data.getCharacter().getActiveForm();
            // The cast holds only because ResourcesMixin adds IBrabeZo to Resources.
            IBrabeZo pp = (IBrabeZo) data.getResources();
            int vit = data.getStats().getVitality();
            // Each vitality point raises the cap by one, so vitality 30 gives a cap of 50 and
            // vitality 0 still allows 20.
            int maxPP = 20 + vit;
            int currentPp = pp.getPp();

            // No active form: regenerate fastest
            if (form == null || form.isEmpty()) {
                if (currentPp < maxPP) {
                    // A point is gained only when m_188503_(40) yields 0; the bound of 40 here
                    // against 60 and 80 below makes base form the quickest to refill.
                    if (event.player.m_217043_().m_188503_(40) == 0) {
                        // Math.min keeps the result from passing the cap.
                        pp.setPp(Math.min(maxPP, currentPp + 1));
                    }
                }
                return;
            }

            String group = data.getCharacter().getActiveFormGroup();
            // Active forms outside the evolutionforms group leave the counter unchanged.
            if (!"evolutionforms".equalsIgnoreCase(group)) return;

            if (isSecondForm(form)) {
                if (currentPp < maxPP) {
                    if (event.player.m_217043_().m_188503_(60) == 0) {
                        pp.setPp(Math.min(maxPP, currentPp + 1));
                    }
                }
            } else if (isThirdForm(form)) {
                if (currentPp < maxPP) {
                    if (event.player.m_217043_().m_188503_(80) == 0) {
                        pp.setPp(Math.min(maxPP, currentPp + 1));
                    }
                }
            } else if (isDrainForm(form)) {
                // Drain only at full power release; chance is threshold out of 20 per tick
                int release = data.getResources().getPowerRelease();
                if (release >= 100) {
                    // final gets threshold 1, fullpower 2 and fifth 3; with 3, results 0, 1 and 2
                    // from m_188503_(20) each remove a point, so fifth drains most often.
                    int drainThreshold = getDrainThreshold(form);
                    // The check stops the drain at zero, and setPp also clamps negatives to 0.
                    if (currentPp > 0) {
                        if (event.player.m_217043_().m_188503_(20) < drainThreshold) {
                            pp.setPp(currentPp - 1);
                        }
                    }
                }
            }
        });
    }

    private static boolean isSecondForm(String formName) {
        return formName.equalsIgnoreCase("second");
    }

    private static boolean isThirdForm(String formName) {
        return formName.equalsIgnoreCase("third");
    }

    private static boolean isDrainForm(String formName) {
        return formName.equalsIgnoreCase("final")
                || formName.equalsIgnoreCase("fullpower")
                || formName.equalsIgnoreCase("fifth");
    }

    /**
     * Any name not matched gets 3; callers reach this only after isDrainForm, so that is fifth.
     */
    private static int getDrainThreshold(String formName) {
        if (formName.equalsIgnoreCase("final")) return 1;
        if (formName.equalsIgnoreCase("fullpower")) return 2;
        return 3;
    }
}
