// Valkyrien Skies stand-in.
package org.valkyrienskies.mod.common;
import java.util.*;
import kotlin.Pair;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import org.valkyrienskies.core.internal.world.chunks.VsiBlockType;
public class BlockStateInfo {
    public static final BlockStateInfo INSTANCE = new BlockStateInfo();
    public final Map<Block, Double> masses = new HashMap<>();
    public Pair<Double, VsiBlockType> get(BlockState state) {
        return new Pair<>(masses.get(state.getBlock()), VsiBlockType.SOLID);
    }
}
