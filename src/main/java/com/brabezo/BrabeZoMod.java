package com.brabezo;

import com.brabezo.client.BrabeZoOverlay;
import com.brabezo.config.BrabeZoConfigHandler;

import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Entry point for the "brabezo" mod; the form config is written before the overlay listener is
 * registered.
 */
@Mod("brabezo")
public class BrabeZoMod {

    public BrabeZoMod() {
        // Runs in the constructor so the override file and the reload happen before any later mod
        // events.
        BrabeZoConfigHandler.initialize();

        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::onRegisterOverlays);
    }

    private void onRegisterOverlays(RegisterGuiOverlaysEvent event) {
        // Draws the PP line above the vanilla health overlay, so health renders beneath it.
        event.registerAbove(VanillaGuiOverlay.PLAYER_HEALTH.id(), "brabezo_pp", BrabeZoOverlay.HUD_PP);
    }
}
