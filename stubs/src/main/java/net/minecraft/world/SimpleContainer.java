// Minecraft stand-in.
package net.minecraft.world;
import java.util.Arrays;
import net.minecraft.world.item.ItemStack;
public class SimpleContainer implements Container {
    protected final ItemStack[] items;
    public SimpleContainer(int size) { Arrays.fill(items = new ItemStack[size], ItemStack.EMPTY); }
    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    /**
     * Only stores the stack; Minecraft's SimpleContainer also trims it to the maximum stack size
     * and calls setChanged, which notifies its listeners.
     */
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
