// Forge stand-in.
package net.minecraftforge.event;
import java.util.*;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
public class AddReloadListenerEvent {
    public final List<SimpleJsonResourceReloadListener> listeners = new ArrayList<>();
    /**
     * Accepts only JSON listeners, while Forge accepts any PreparableReloadListener.
     */
    public void addListener(SimpleJsonResourceReloadListener listener) { listeners.add(listener); }
}
