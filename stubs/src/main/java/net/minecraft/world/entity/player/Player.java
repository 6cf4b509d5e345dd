// Minecraft stand-in.
package net.minecraft.world.entity.player;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
public class Player {
    final Level level;
    final UUID uuid = UUID.randomUUID();
    final Abilities abilities = new Abilities();
    final Inventory inventory = new Inventory();
    final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer();
    final Set<MobEffect> effects = new HashSet<>();
    public int tickCount;
    /**
     * A plain flag; Minecraft's isPassenger is true when the entity has a vehicle.
     */
    public boolean passenger;
    /**
     * Set directly and may be null; Minecraft derives the block position from the entity's
     * coordinates.
     */
    public BlockPos pos;
    public Player(Level level) { this.level = level; }
    public Level level() { return level; }
    public UUID getUUID() { return uuid; }
    public Abilities getAbilities() { return abilities; }
    public Inventory getInventory() { return inventory; }
    public PlayerEnderChestContainer getEnderChestInventory() { return enderChest; }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.armor.get(slot.ordinal()); }
    public boolean isPassenger() { return passenger; }
    public BlockPos blockPosition() { return pos; }
    /**
     * Keeps only the effect in a set, dropping its duration, and returns nothing. Minecraft stores
     * the instance, applies its attribute modifiers and returns whether the effect was added.
     */
    public void addEffect(MobEffectInstance effect) { effects.add(effect.getEffect()); }
    public void removeEffect(MobEffect effect) { effects.remove(effect); }
    public boolean hasEffect(MobEffect effect) { return effects.contains(effect); }
    public double getAttributeValue(Attribute attribute) {
        double value = attribute.defaultValue();
        // Multiplies the default by 1 + amount for each matching modifier of each held effect, so
        // −0.5 gives 0.1 × 0.5 = 0.05. Minecraft starts from the attribute map's base value and
        // applies each operation.
        for (MobEffect effect : effects) for (AttributeModifier m : effect.modifiers) if (m.attribute() == attribute) value *= 1 + m.amount();
        return value;
    }
}
