// Stand-in for Minecraft's client-side player.
package net.minecraft.client.player;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    /**
     * This stub takes a level and random source, unlike Minecraft's, which takes a ClientLevel and
     * connection.
     */
    public LocalPlayer(Level level, RandomSource random) {
        super(level, random);
    }
}
