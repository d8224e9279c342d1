package com.brabezo.stats;

/**
 * Gives read and write access to the power-point counter that ResourcesMixin adds to Resources.
 */
public interface IBrabeZo {
    int getPp();
    void setPp(int pp);
}
