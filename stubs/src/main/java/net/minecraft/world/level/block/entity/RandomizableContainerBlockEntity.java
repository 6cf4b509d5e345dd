// Minecraft stand-in.
package net.minecraft.world.level.block.entity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
public abstract class RandomizableContainerBlockEntity extends SimpleContainer {
    final BlockPos pos;
    final BlockState state;
    Level level;
    protected RandomizableContainerBlockEntity(BlockPos pos, BlockState state) { super(27); this.pos = pos; this.state = state; }
    public Level getLevel() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public BlockPos getBlockPos() { return pos; }
    public BlockState getBlockState() { return state; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
    public ItemStack removeItem(int slot, int amount) { return items[slot].split(amount); }
    public ItemStack removeItemNoUpdate(int slot) { return removeItem(slot, Integer.MAX_VALUE); }
    public void clearContent() { java.util.Arrays.fill(items, ItemStack.EMPTY); }
    /**
     * setChanged does nothing in this stub, unlike Minecraft, which marks the chunk holding the
     * block entity for saving.
     */
    public void setChanged() {}
    public void onLoad() {}
    public void setRemoved() {}
}
