/*
 * Draws a points counter on the HUD for frost demon characters, and only while no form is active
 * or the active form belongs to the evolutionforms group; the entry point registers this lambda
 * above the vanilla health overlay.
 */
package com.brabezo.client;

import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsProvider;
import com.brabezo.stats.IBrabeZo;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class BrabeZoOverlay {

    public static final IGuiOverlay HUD_PP = (gui, guiGraphics, partialTick, screenWidth, screenHeight) -> {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        if (player == null) return;

        // If the player has no stats capability, the Optional is empty and nothing is drawn.
        StatsProvider.get(StatsCapability.INSTANCE, player).ifPresent(stats -> {
            String race = stats.getCharacter().getRaceName();
            // Putting the literal first makes a null race name count as a mismatch instead of
            // throwing.
            if (!"frostdemon".equalsIgnoreCase(race)) return;

            String activeForm = stats.getCharacter().getActiveForm();
            String group = stats.getCharacter().getActiveFormGroup();

            // Any other form group hides the counter, as does any other race.
            if (activeForm == null || activeForm.isEmpty() || "evolutionforms".equalsIgnoreCase(group)) {
                // The cast assumes the resources object also implements IBrabeZo, otherwise
                // this throws ClassCastException.
                int pp = ((IBrabeZo) stats.getResources()).getPp();
                int vit = stats.getStats().getVitality();
                // The cap grows one point per vitality point, e.g. vitality 15 gives 35 and the
                // text "PP: 12/35".
                int maxPP = 20 + vit;

                String text = "PP: " + pp + "/" + maxPP;
                int x = 5;
                int y = 95;
                guiGraphics.m_280488_(Minecraft.m_91087_().f_91062_, text, x, y, 0xFFFFFF);
            }
        });
    };
}
