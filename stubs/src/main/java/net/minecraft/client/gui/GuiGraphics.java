// Minecraft stand-in.
package net.minecraft.client.gui;
import java.util.*;
import net.minecraft.network.chat.Component;
public class GuiGraphics {
    public record Drawn(String text, int x, int y, int color) {}
    public final List<Drawn> drawn = new ArrayList<>();
    /**
     * Records the string and ignores font and shadow; Minecraft's GuiGraphics actually draws it.
     */
    public void drawString(Font font, Component text, int x, int y, int color, boolean shadow) { drawn.add(new Drawn(text.getString(), x, y, color)); }
}
