// Minecraft stand-in.
package net.minecraft.world.effect;
import java.util.*;
import net.minecraft.world.entity.ai.attributes.*;
public class MobEffect {
    public final List<AttributeModifier> modifiers = new ArrayList<>();
    protected MobEffect(MobEffectCategory category, int color) {}
    /**
     * Ignores the UUID and operation and keeps only attribute and amount, while Minecraft keeps
     * both. The Player here always applies the amount as a multiplier.
     */
    public MobEffect addAttributeModifier(Attribute attribute, String uuid, double amount, AttributeModifier.Operation op) {
        modifiers.add(new AttributeModifier(attribute, amount));
        return this;
    }
}
