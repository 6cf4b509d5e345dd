// Valkyrien Skies stand-in.
package org.valkyrienskies.core.api.ships;
public class ServerShip {
    final String dimensionId;
    final int[] min, max;
    public double mass;
    public ServerShip(String dimensionId, int[] min, int[] max, double mass) { this.dimensionId = dimensionId; this.min = min; this.max = max; this.mass = mass; }
    public boolean contains(String dimensionId, int... pos) {
        for (int i = 0; i < 3; i++) if (pos[i] < min[i] || pos[i] > max[i]) return false;
        return this.dimensionId.equals(dimensionId);
    }
}
