/*
 * Registers the Pack Mule enchantment through a deferred register that the mod constructor
 * attaches to the mod bus. PlayerMassTracker reads its level from the chest slot item to scale the
 * soft cap.
 */
package com.example.vsencumbrance;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEnchantments {

    public static final DeferredRegister<Enchantment> ENCHANTMENTS = DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "vsencumbrance");

    // Chest armour, levels 1 to 3; each level adds 50% carrying capacity.
    public static final RegistryObject<Enchantment> PACK_MULE = ENCHANTMENTS.register("pack_mule",
            () -> new Enchantment(Enchantment.Rarity.UNCOMMON, EnchantmentCategory.ARMOR_CHEST, new EquipmentSlot[]{EquipmentSlot.CHEST}) {
                @Override
                public int getMaxLevel() {
                    // The anonymous subclass overrides only the maximum level, so rarity, category
                    // and slot come from the constructor arguments.
                    return 3;
                }
            });

    private ModEnchantments() {}
}
