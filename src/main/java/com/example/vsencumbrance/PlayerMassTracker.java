/*
 * Keeps the Burden effect on a server player exactly while their carried mass is at or above a
 * soft cap, checking at the end of each player tick.
 */
package com.example.vsencumbrance;

import com.example.vsencumbrance.vs.VsShipWeightHooks;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "vsencumbrance")
public final class PlayerMassTracker {

    private PlayerMassTracker() {}

    /**
     * Weighs only the player's own inventory through the ship-weight hooks; the ender chest
     * inventory is not passed here.
     */
    public static double computeTotalMass(Player player) {
        return VsShipWeightHooks.computeContainerContentsMassKg(player.getInventory());
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.player instanceof ServerPlayer sp)) return;

        MobEffect burden = ModEffects.BURDEN.get();
        int lvl = EnchantmentHelper.getEnchantmentLevel(ModEnchantments.PACK_MULE.get(), sp.getItemBySlot(EquipmentSlot.CHEST));
        // With the default 100 kg cap, Pack Mule level 2 gives 100 × (1 + 0.5 × 2) = 200 kg.
        double softCap = VsEncumbranceConfig.SOFT_CAP_KG.get() * (1.0 + 0.5 * lvl);
        // Creative players and passengers are never over, and mass equal to the cap counts as
        // over.
        boolean over = !sp.getAbilities().instabuild && !sp.isPassenger() && computeTotalMass(sp) >= softCap;

        // The presence checks stop the infinite effect from being re-added every tick.
        if (over && !sp.hasEffect(burden)) sp.addEffect(new MobEffectInstance(burden, MobEffectInstance.INFINITE_DURATION));
        else if (!over && sp.hasEffect(burden)) sp.removeEffect(burden);
    }
}
