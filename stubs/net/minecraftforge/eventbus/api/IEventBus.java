// Forge stand-in written for this project.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A class subscribes its static @SubscribeEvent methods, an instance its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(Consumer<T> listener);

    /** Returns whether the event ended canceled. */
    boolean post(Event event);
}
