/*
 * Divides a chest's contents mass by the configured ship divisor. A zero or negative divisor is
 * treated as 1, so contents then count at full mass.
 */
package com.example.vsencumbrance.vs;

import com.example.vsencumbrance.VsEncumbranceConfig;

public final class ShipChestMassScaling {

    private ShipChestMassScaling() {}

    public static double scaleContentsKg(double contentsKg) {
        double divisor = VsEncumbranceConfig.SHIP_CHEST_CONTENTS_DIVISOR.get();
        if (divisor <= 0.0) divisor = 1.0;
        return contentsKg / divisor;
    }

    public static double getDivisor() {
        double divisor = VsEncumbranceConfig.SHIP_CHEST_CONTENTS_DIVISOR.get();
        if (divisor <= 0.0) divisor = 1.0;
        return divisor;
    }
}
