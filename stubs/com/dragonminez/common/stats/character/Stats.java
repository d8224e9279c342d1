// Stand-in for the host mod's stats: vitality.
package com.dragonminez.common.stats.character;

public class Stats {
    private int vitality;

    public int getVitality() {
        return vitality;
    }

    public void setVitality(int vitality) {
        this.vitality = vitality;
    }
}
