// Valkyrien Skies stand-in.
package org.valkyrienskies.mod.common;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import org.valkyrienskies.core.api.ships.ServerShip;
import org.valkyrienskies.core.internal.world.VsiServerShipWorld;
public class VSGameUtilsKt {
    public static VsiServerShipWorld shipObjectWorld;
    public static String getDimensionId(Level level) { return level.dimension().location().toString(); }
    /**
     * Ignores the level and returns the shared static field, while Valkyrien Skies gets the world
     * from the level's server.
     */
    public static VsiServerShipWorld getShipObjectWorld(ServerLevel level) { return shipObjectWorld; }
    public static ServerShip getShipManagingPos(Level level, BlockPos pos) { return shipObjectWorld.shipAt(getDimensionId(level), pos.getX(), pos.getY(), pos.getZ()); }
}
