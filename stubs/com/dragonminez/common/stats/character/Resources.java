// Stand-in for the host mod's resources: the power release, saved, loaded and copied.
package com.dragonminez.common.stats.character;

import net.minecraft.nbt.CompoundTag;

public class Resources {
    private int powerRelease;

    public int getPowerRelease() {
        return powerRelease;
    }

    public void setPowerRelease(int powerRelease) {
        this.powerRelease = powerRelease;
    }

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("PowerRelease", powerRelease);
        return tag;
    }

    public void load(CompoundTag tag) {
        powerRelease = tag.m_128451_("PowerRelease");
    }

    public void copyFrom(Resources other) {
        powerRelease = other.powerRelease;
    }
}
