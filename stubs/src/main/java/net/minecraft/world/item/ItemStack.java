// Minecraft stand-in.
package net.minecraft.world.item;
import java.util.*;
import net.minecraft.world.item.enchantment.Enchantment;
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    final Item item;
    private int count;
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();
    public ItemStack(Item item, int count) { this.item = item; this.count = count; }
    public boolean isEmpty() { return item == null || count <= 0; }
    /**
     * Returns null for EMPTY; Minecraft returns air for an empty stack.
     */
    public Item getItem() { return item; }
    public int getCount() { return count; }
    public void enchant(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
    /**
     * The part split off carries no enchantments, while Minecraft's split copies the stack's tag.
     * The count left here can reach 0, which makes this stack empty.
     */
    public ItemStack split(int amount) {
        int n = Math.min(amount, count);
        count -= n;
        return new ItemStack(item, n);
    }
}
