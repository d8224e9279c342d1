// Stand-in for the host mod's stats capability: the StatsData the host attached to each player.
package com.dragonminez.common.stats;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public class StatsCapability {
    public static final StatsCapability INSTANCE = new StatsCapability();

    final Map<Player, StatsData> attached = new WeakHashMap<>();

    public void attach(Player player, StatsData stats) {
        attached.put(player, stats);
    }
}
