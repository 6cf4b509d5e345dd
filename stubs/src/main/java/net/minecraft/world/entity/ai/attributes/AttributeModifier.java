// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;
/**
 * Holds the attribute but no UUID, name or operation; Minecraft's modifier is the reverse.
 */
public record AttributeModifier(Attribute attribute, double amount) {
    public enum Operation { MULTIPLY_TOTAL }
}
