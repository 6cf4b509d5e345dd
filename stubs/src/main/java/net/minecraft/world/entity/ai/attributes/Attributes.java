// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;
public class Attributes {
    /**
     * 0.1 here; in Minecraft that is the player's base speed, while the attribute default is 0.7.
     */
    public static final Attribute MOVEMENT_SPEED = new Attribute(0.1);
}
