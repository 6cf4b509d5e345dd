// Valkyrien Skies stand-in.
package org.valkyrienskies.core.internal.world;
import org.valkyrienskies.core.internal.world.chunks.VsiBlockType;
public interface VsiShipWorld {
    void onSetBlock(int x, int y, int z, String dimensionId, VsiBlockType oldType, VsiBlockType newType, double oldWeight, double newWeight);
}
