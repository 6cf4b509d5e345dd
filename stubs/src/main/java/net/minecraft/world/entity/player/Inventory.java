// Minecraft stand-in.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
public class Inventory implements Container {
    /**
     * Sublists of one ArrayList accept null and lack setItem, unlike Minecraft's separate
     * NonNullList compartments.
     */
    final List<ItemStack> all = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
    public final List<ItemStack> items = all.subList(0, 36), armor = all.subList(36, 40), offhand = all.subList(40, 41);
    public int getContainerSize() { return all.size(); }
    public ItemStack getItem(int slot) { return all.get(slot); }
}
