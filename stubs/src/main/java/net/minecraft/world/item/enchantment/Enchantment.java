// Minecraft stand-in.
package net.minecraft.world.item.enchantment;
import net.minecraft.world.entity.EquipmentSlot;
public class Enchantment {
    public enum Rarity { UNCOMMON }
    /**
     * Ignores rarity, category and slots, which Minecraft's constructor stores and uses to decide
     * where the enchantment applies.
     */
    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {}
    public int getMaxLevel() { return 1; }
}
