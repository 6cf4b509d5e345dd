// Minecraft stand-in.
package net.minecraft.client.gui.screens.inventory;
/**
 * Built without a player here; Minecraft's InventoryScreen constructor takes one.
 */
public class InventoryScreen extends AbstractContainerScreen<Object> {}
