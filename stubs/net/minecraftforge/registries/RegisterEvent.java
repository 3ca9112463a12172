// Forge stand-in written for this project.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Host: posted once per registry on the mod bus. */
public class RegisterEvent extends Event {
    private final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) { this.registry = registry; }

    public IForgeRegistry<?> getForgeRegistry() { return registry; }
}
