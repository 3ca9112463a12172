// Forge stand-in written for this project.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Options;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    private final Options options;

    public RegisterKeyMappingsEvent(Options options) { this.options = options; }

    /** The client's key list gains the mapping. */
    public void register(KeyMapping mapping) { options.keyMappings.add(mapping); }
}
