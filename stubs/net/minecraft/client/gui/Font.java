// Stand-in for Minecraft's font: nothing is measured or rendered here.
package net.minecraft.client.gui;

public class Font {
}
