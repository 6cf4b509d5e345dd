/*
 * Registers the Burden mob effect under the vsencumbrance namespace through a deferred register,
 * so BURDEN can be read only after EFFECTS is attached to the mod event bus.
 */
package com.example.vsencumbrance;

import com.example.vsencumbrance.effect.BurdenEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEffects {

    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "vsencumbrance");

    public static final RegistryObject<MobEffect> BURDEN = EFFECTS.register("burden", BurdenEffect::new);

    private ModEffects() {}
}
