// Stand-in for Minecraft's GUI drawing: keeps each text drawn instead of rendering it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public record Text(String text, int x, int y, int colour) {
    }

    public final List<Text> drawn = new ArrayList<>();

    public int m_280488_(Font font, String text, int x, int y, int colour) {
        drawn.add(new Text(text, x, y, colour));
        // Returns x unchanged, unlike Minecraft, which returns the x past the drawn text.
        return x;
    }
}
