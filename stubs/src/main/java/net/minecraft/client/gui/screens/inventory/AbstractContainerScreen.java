// Minecraft stand-in.
package net.minecraft.client.gui.screens.inventory;
import net.minecraft.client.gui.screens.Screen;
public abstract class AbstractContainerScreen<T> extends Screen {
    /**
     * leftPos and topPos stay 0 here; Minecraft computes them in init from the screen size.
     */
    public int leftPos, topPos, imageWidth = 176, imageHeight = 166;
    public int getGuiLeft() { return leftPos; }
    public int getGuiTop() { return topPos; }
    public int getXSize() { return imageWidth; }
    public int getYSize() { return imageHeight; }
}
