// Minecraft stand-in.
package net.minecraft.core.registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
public class BuiltInRegistries {
    public static final BuiltInRegistries BLOCK = new BuiltInRegistries();
    /**
     * Reads the block's own id field, which may be null; Minecraft looks the block up in the
     * registry.
     */
    public ResourceLocation getKey(Block block) { return block.id; }
}
