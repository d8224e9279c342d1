// Stand-in for Forge's overlay registration: the overlays' ids from bottom to top, starting with
// the vanilla ones, and the mods' overlays by id.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;

public class RegisterGuiOverlaysEvent {
    public final List<String> order = new ArrayList<>();
    public final Map<String, IGuiOverlay> overlays = new HashMap<>();

    public RegisterGuiOverlaysEvent() {
        for (VanillaGuiOverlay vanilla : VanillaGuiOverlay.values()) {
            order.add(vanilla.id());
        }
    }

    public void registerAbove(String other, String id, IGuiOverlay overlay) {
        order.add(order.indexOf(other) + 1, id);
        overlays.put(id, overlay);
    }
}
