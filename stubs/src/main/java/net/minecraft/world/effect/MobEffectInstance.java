// Minecraft stand-in.
package net.minecraft.world.effect;
/**
 * Has no amplifier or visibility flags, unlike Minecraft's MobEffectInstance.
 */
public record MobEffectInstance(MobEffect getEffect, int duration) {
    public static final int INFINITE_DURATION = -1;
}
