// Stand-in for Forge's vanilla overlay ids.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    PLAYER_HEALTH("minecraft:player_health");

    private final String id;

    VanillaGuiOverlay(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
