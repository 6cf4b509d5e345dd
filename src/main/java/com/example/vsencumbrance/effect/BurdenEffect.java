/*
 * Harmful mob effect that registers a single total-multiply modifier on movement speed under a
 * fixed UUID, so each application of the effect replaces the same modifier instead of stacking a
 * new one.
 */
package com.example.vsencumbrance.effect;

import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class BurdenEffect extends MobEffect {

    // Fixed UUID for the movement speed modifier
    private static final UUID MOVE_SPEED_UUID = UUID.fromString("c0c3b8dd-2a7a-4d1a-a9c6-5f54a6b4f7e1");

    public BurdenEffect() {
        super(MobEffectCategory.HARMFUL, 0xC2A25F);

        this.addAttributeModifier(
                Attributes.MOVEMENT_SPEED,
                MOVE_SPEED_UUID.toString(),
                -0.5,
                AttributeModifier.Operation.MULTIPLY_TOTAL
        );
    }
}
