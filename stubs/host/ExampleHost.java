// Stand-in for Forge and the game: constructs the mod, registers its overlays, and ticks and draws
// a frost demon in each form, printing a line a form.
package host;

import java.util.ArrayList;
import java.util.List;

import com.brabezo.BrabeZoMod;
import com.brabezo.events.BrabeZoEvents;
import com.dragonminez.common.config.ConfigManager;
import com.dragonminez.common.config.FormConfig;
import com.dragonminez.common.stats.StatsCapability;
import com.dragonminez.common.stats.StatsData;
import com.dragonminez.common.util.TransformationsHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ExampleHost {
    public static void main(String[] args) {
        new BrabeZoMod();
        RegisterGuiOverlaysEvent overlays = new RegisterGuiOverlaysEvent();
        FMLJavaModLoadingContext.get().getModEventBus().post(overlays);

        StatsData stats = new StatsData();
        stats.getCharacter().setRaceName("frostdemon");
        stats.getStats().setVitality(10);
        stats.getResources().setPowerRelease(100);
        Player player = new Player(new Level(false), new RandomSource(1));
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(new Level(true), new RandomSource(1));
        StatsCapability.INSTANCE.attach(player, stats);
        StatsCapability.INSTANCE.attach(Minecraft.m_91087_().f_91074_, stats);

        List<String> forms = new ArrayList<>(List.of(""));
        forms.addAll(ConfigManager.getFormGroup("frostdemon", "evolutionforms").getForms().keySet());
        for (String form : forms) {
            stats.getCharacter().setActiveForm(form.isEmpty() ? "" : "evolutionforms", form);
            for (int tick = 0; tick < 300; tick++) {
                // Forge fires every player tick in both a START and an END phase; only END events
                // are posted here, 300 per form.
                BrabeZoEvents.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
            }
            GuiGraphics graphics = new GuiGraphics();
            for (String id : overlays.order) {
                // Partial tick 0 and a fixed 854 by 480 size are passed, where the game uses each
                // frame's values.
                if (overlays.overlays.containsKey(id)) overlays.overlays.get(id).render(new ForgeGui(), graphics, 0, 854, 480);
            }
            FormConfig.FormData previous = TransformationsHelper.getPreviousForm(stats);
            System.out.printf("%-9s drew %s, str x%.3f, canDescend %b, previous %s%n", form.isEmpty() ? "base" : form,
                    graphics.drawn, stats.getFormMultiplier("str"), TransformationsHelper.canDescend(stats),
                    previous == null ? "base" : previous.getName());
        }
    }
}
