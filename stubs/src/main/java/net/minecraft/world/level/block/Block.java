// Minecraft stand-in.
package net.minecraft.world.level.block;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;
public class Block {
    public final ResourceLocation id;
    public final List<TagKey<Block>> tags = new ArrayList<>();
    /**
     * One state per block here; Minecraft builds a state for each combination of block properties.
     */
    final BlockState state = new BlockState(this);
    /**
     * Takes its id and tags as strings; Minecraft's Block takes properties and gets its id and
     * tags from the registry.
     */
    public Block(String id, String... tags) {
        this.id = id == null ? null : new ResourceLocation(id);
        for (String tag : tags) this.tags.add(new TagKey<>(new ResourceLocation(tag)));
    }
    public BlockState defaultBlockState() { return state; }
}
