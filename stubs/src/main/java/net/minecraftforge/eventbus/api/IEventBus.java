// Forge stand-in.
package net.minecraftforge.eventbus.api;
import java.lang.reflect.*;
import java.util.*;
public class IEventBus {
    final List<Method> handlers = new ArrayList<>();
    public void register(Class<?> target) {
        for (Method m : target.getMethods()) if (m.isAnnotationPresent(SubscribeEvent.class)) handlers.add(m);
    }
    /**
     * Unlike Forge, this stub calls handlers in registration order, with no priorities and no
     * cancellation.
     */
    public void post(Object event) {
        for (Method m : handlers) if (m.getParameterTypes()[0].isInstance(event)) try {
            m.invoke(null, event);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
