// Forge stand-in.
package net.minecraftforge.client.event;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
public class ScreenEvent {
    Screen screen;
    GuiGraphics guiGraphics;
    public Screen getScreen() { return screen; }
    public GuiGraphics getGuiGraphics() { return guiGraphics; }
    public static class Render extends ScreenEvent {
        public static class Post extends Render {
            /**
             * Takes no mouse position or partial tick, which Forge's Render.Post event also
             * carries.
             */
            public Post(Screen screen, GuiGraphics guiGraphics) { this.screen = screen; this.guiGraphics = guiGraphics; }
        }
    }
}
