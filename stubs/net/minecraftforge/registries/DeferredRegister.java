// Forge stand-in written for this project.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

/** Calls its suppliers, and fills the registry, only when RegisterEvent reaches it on a mod bus. */
public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final Map<ResourceLocation, RegistryObject<?>> objects = new LinkedHashMap<>();
    private final Map<ResourceLocation, Supplier<? extends T>> suppliers = new LinkedHashMap<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        // Forge also throws once RegisterEvent has fired, but this stub accepts late entries,
        // which are then never filled.
        if (objects.containsKey(id)) throw new IllegalArgumentException("Duplicate registration " + id);
        RegistryObject<I> object = new RegistryObject<>(id);
        objects.put(id, object);
        suppliers.put(id, supplier);
        return object;
    }

    public void register(IEventBus bus) { bus.addListener(this::fill); }

    private void fill(RegisterEvent event) {
        if (event.getForgeRegistry() != registry) return;
        suppliers.forEach((id, supplier) -> {
            T value = supplier.get();
            registry.register(id, value);
            objects.get(id).value = value;
        });
    }
}
