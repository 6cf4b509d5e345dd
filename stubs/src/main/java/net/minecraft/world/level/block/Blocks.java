// Minecraft stand-in.
package net.minecraft.world.level.block;
public class Blocks {
    public static final Block AIR = new Block("air"), CHEST = new Block("chest"), ENDER_CHEST = new Block("ender_chest");
}
