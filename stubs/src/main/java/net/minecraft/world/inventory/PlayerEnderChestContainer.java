// Minecraft stand-in.
package net.minecraft.world.inventory;
import net.minecraft.world.SimpleContainer;
public class PlayerEnderChestContainer extends SimpleContainer {
    /**
     * 27 slots as in Minecraft, but with no link to an open ender chest block.
     */
    public PlayerEnderChestContainer() { super(27); }
}
