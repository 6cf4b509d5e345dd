/*
 * Mod entry point. Its constructor attaches the enchantment and effect deferred registers to the
 * mod event bus and registers the common config spec, all before any of them is read.
 */
package com.example.vsencumbrance;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("vsencumbrance")
public class VsEncumbrance {

    public VsEncumbrance() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModEnchantments.ENCHANTMENTS.register(modBus);
        ModEffects.EFFECTS.register(modBus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, VsEncumbranceConfig.SPEC);
    }
}
