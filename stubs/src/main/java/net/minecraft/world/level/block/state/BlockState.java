// Minecraft stand-in.
package net.minecraft.world.level.block.state;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.*;
public record BlockState(Block getBlock) {
    public Stream<TagKey<Block>> getTags() { return getBlock.tags.stream(); }
    /**
     * Only Blocks.AIR counts as air in this stub, while Minecraft also treats cave air and void
     * air as air.
     */
    public boolean isAir() { return getBlock == Blocks.AIR; }
}
