// Stand-in for the host mod's stats provider: looks up what a capability holds for a player.
package com.dragonminez.common.stats;

import java.util.Optional;

import net.minecraft.world.entity.player.Player;

public class StatsProvider {
    public static Optional<StatsData> get(StatsCapability capability, Player player) {
        return Optional.ofNullable(capability.attached.get(player));
    }
}
