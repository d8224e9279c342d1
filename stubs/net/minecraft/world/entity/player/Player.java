// Stand-in for Minecraft's player: its level and its random source.
package net.minecraft.world.entity.player;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final RandomSource random;

    public Player(Level level, RandomSource random) {
        this.level = level;
        this.random = random;
    }

    public Level m_9236_() {
        return level;
    }

    public RandomSource m_217043_() {
        return random;
    }
}
