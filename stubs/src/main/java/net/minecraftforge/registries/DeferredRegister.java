// Forge stand-in.
package net.minecraftforge.registries;
import java.util.*;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;
public class DeferredRegister<T> {
    final List<Runnable> entries = new ArrayList<>();
    public static <T> DeferredRegister<T> create(String registry, String modid) { return new DeferredRegister<>(); }
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> factory) {
        RegistryObject<I> entry = new RegistryObject<>();
        entries.add(() -> entry.value = factory.get());
        return entry;
    }
    /**
     * This runs the factories at once and ignores the bus, whereas Forge waits for registry
     * events.
     */
    public void register(IEventBus bus) { entries.forEach(Runnable::run); }
}
