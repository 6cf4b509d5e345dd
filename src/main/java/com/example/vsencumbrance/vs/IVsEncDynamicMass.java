package com.example.vsencumbrance.vs;

/**
 * Get and set a stored last total weight in kilograms.
 */
public interface IVsEncDynamicMass {
    double vsenc$getLastTotalWeightKg();
    void vsenc$setLastTotalWeightKg(double weightKg);
}
