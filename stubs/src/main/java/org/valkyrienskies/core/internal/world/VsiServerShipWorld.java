// Valkyrien Skies stand-in.
package org.valkyrienskies.core.internal.world;
import java.util.*;
import org.valkyrienskies.core.api.ships.ServerShip;
import org.valkyrienskies.core.internal.world.chunks.VsiBlockType;
public class VsiServerShipWorld {
    public final List<ServerShip> ships = new ArrayList<>();
    public ServerShip shipAt(String dimensionId, int x, int y, int z) {
        for (ServerShip ship : ships) if (ship.contains(dimensionId, x, y, z)) return ship;
        return null;
    }
    public void onSetBlock(int x, int y, int z, String dimensionId, VsiBlockType oldType, VsiBlockType newType, double oldWeight, double newWeight) {
        ServerShip ship = shipAt(dimensionId, x, y, z);
        if (ship != null) ship.mass += newWeight - oldWeight;
    }
}
