/*
 * Runs BrabeZoMod the way the host starts it, then checks three things: the evolution form file it
 * writes and repairs, the PP line its HUD overlay draws, and how PP changes on player ticks. Each
 * test constructs the mod anew. Some state outlives each test: the files under FMLPaths.CONFIGDIR,
 * the groups ConfigManager has loaded, f_91074_ and the StatsCapability attachments.
 */
package com.brabezo;

import static org.junit.jupiter.api.Assertions.*;

import com.brabezo.events.BrabeZoEvents;
import com.dragonminez.common.config.ConfigLoader;
import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.config.FormConfig;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

import org.junit.jupiter.api.Test;

/** The start as Forge drives it: the form config, the HUD line and the ticks. */
class BrabeZoModTest {
    static final Path FORMS = FMLPaths.CONFIGDIR.get().resolve("dragonminez/races/frostdemon/forms/evolutionforms.json");
    static final Path MARKER = FMLPaths.CONFIGDIR.get().resolve("brabezo/initialized.flag");
    static final List<String> ORDER = List.of("second", "third", "final", "fullpower", "fifth");

    /**
     * Gson fills the forms map in JSON order, so the key order can be compared with ORDER; if the
     * group failed to load, getFormGroup returns null and this throws.
     */
    static List<String> loadedForms() {
        return List.copyOf(ConfigManager.getFormGroup("frostdemon", "evolutionforms").getForms().keySet());
    }

    @Test
    void firstRunInstallsFormsAndLaterRunsRepairThem() throws IOException {
        // With both files gone, the next construction is a first run: it must write the marker and
        // the forms in ORDER.
        Files.deleteIfExists(FORMS);
        Files.deleteIfExists(MARKER);
        new BrabeZoMod();
        assertTrue(Files.exists(MARKER));
        assertEquals(ORDER, loadedForms());

        // The edit removes third and sets fifth's str to 9.0; the next construction must restore
        // third with 0.8 yet keep 9.0, so it adds missing forms without overwriting the ones
        // present.
        ConfigLoader loader = new ConfigLoader(new Gson());
        FormConfig edited = loader.loadConfig(FORMS, FormConfig.class);
        edited.getForms().remove("third");
        edited.getForm("fifth").setStrMultiplier(9.0);
        loader.saveConfig(FORMS, edited);
        new BrabeZoMod();
        FormConfig repaired = ConfigManager.getFormGroup("frostdemon", "evolutionforms");
        assertEquals(0.8, repaired.getForm("third").getMultiplier("str"));
        assertEquals(9.0, repaired.getForm("fifth").getMultiplier("str"));

        // Each broken file must end up with the full list: truncated JSON that Gson fails to
        // parse, an empty file that Gson reads as null, and {} whose forms map is null.
        for (String broken : new String[] {"{ \"forms\": ", "", "{}"}) {
            Files.writeString(FORMS, broken);
            new BrabeZoMod();
            assertEquals(ORDER, loadedForms());
        }
    }

    /**
     * A new GuiGraphics per call, so the result holds only this render, done at partial tick 0 on
     * an 854 by 480 screen.
     */
    static List<GuiGraphics.Text> render(IGuiOverlay overlay) {
        GuiGraphics graphics = new GuiGraphics();
        overlay.render(new ForgeGui(), graphics, 0, 854, 480);
        return graphics.drawn;
    }

    @Test
    void hudDrawsPpForFrostDemonsInBaseOrEvolutionForms() {
        new BrabeZoMod();
        RegisterGuiOverlaysEvent event = new RegisterGuiOverlaysEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(event);
        // The PP overlay must come directly after the vanilla health bar in registration order.
        assertEquals(event.order.indexOf(VanillaGuiOverlay.PLAYER_HEALTH.id()) + 1, event.order.indexOf("brabezo_pp"));
        IGuiOverlay hud = event.overlays.get("brabezo_pp");

        // A base frost demon with vitality 10 and 7 PP draws one white line, PP: 7/30, at 5, 95;
        // the fifth evolution form draws it as well.
        StatsData stats = MixinsTest.stats("frostdemon", "", "");
        stats.getStats().setVitality(10);
        MixinsTest.pool(stats).setPp(7);
        LocalPlayer player = new LocalPlayer(new Level(true), new RandomSource(0));
        StatsCapability.INSTANCE.attach(player, stats);
        Minecraft.m_91087_().f_91074_ = player;
        assertEquals(List.of(new GuiGraphics.Text("PP: 7/30", 5, 95, 0xFFFFFF)), render(hud));
        stats.getCharacter().setActiveForm("evolutionforms", "fifth");
        assertEquals(1, render(hud).size());

        // No line is drawn in another group's form, for another race, or with no f_91074_; that
        // last step also clears the player this test installed.
        stats.getCharacter().setActiveForm("superforms", "golden");
        assertEquals(List.of(), render(hud));
        stats.getCharacter().setActiveForm("", "");
        stats.getCharacter().setRaceName("saiyan");
        assertEquals(List.of(), render(hud));
        Minecraft.m_91087_().f_91074_ = null;
        assertEquals(List.of(), render(hud));
    }

    static void tick(Player player, TickEvent.Phase phase, int ticks) {
        for (int i = 0; i < ticks; i++) {
            BrabeZoEvents.onPlayerTick(new TickEvent.PlayerTickEvent(phase, player));
        }
    }

    @Test
    void serverEndTicksRegenerateUpToTheCapAndDrainAtFullRelease() {
        // Both players share one StatsData and so one PP pool. START ticks on the Level(false)
        // player and END ticks on the Level(true) one leave the pool at 0. Only END ticks on the
        // Level(false) one raise it, capped at 30 for vitality 10.
        StatsData stats = MixinsTest.stats("frostdemon", "", "");
        stats.getStats().setVitality(10);
        Player server = new Player(new Level(false), new RandomSource(3));
        Player client = new Player(new Level(true), new RandomSource(3));
        StatsCapability.INSTANCE.attach(server, stats);
        StatsCapability.INSTANCE.attach(client, stats);
        tick(server, TickEvent.Phase.START, 400);
        tick(client, TickEvent.Phase.END, 400);
        assertEquals(0, MixinsTest.pool(stats).getPp());
        tick(server, TickEvent.Phase.END, 400);
        assertTrue(MixinsTest.pool(stats).getPp() > 0);
        tick(server, TickEvent.Phase.END, 4000);
        assertEquals(30, MixinsTest.pool(stats).getPp());

        // In the fifth form, PP holds at the cap at release 99 and drops within 100 ticks at
        // release 100.
        stats.getCharacter().setActiveForm("evolutionforms", "fifth");
        stats.getResources().setPowerRelease(99);
        tick(server, TickEvent.Phase.END, 400);
        assertEquals(30, MixinsTest.pool(stats).getPp());
        stats.getResources().setPowerRelease(100);
        tick(server, TickEvent.Phase.END, 100);
        assertTrue(MixinsTest.pool(stats).getPp() < 30);

        // A saiyan keeps its 5 PP: it neither regenerates nor drains.
        stats.getCharacter().setRaceName("saiyan");
        stats.getCharacter().setActiveForm("", "");
        MixinsTest.pool(stats).setPp(5);
        tick(server, TickEvent.Phase.END, 400);
        assertEquals(5, MixinsTest.pool(stats).getPp());
    }
}
