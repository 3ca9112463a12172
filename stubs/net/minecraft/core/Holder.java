// Minecraft stand-in written for this project.
package net.minecraft.core;

import java.util.function.Supplier;

public interface Holder<T> extends Supplier<T> {
    class Reference<T> implements Holder<T> {
        private final T value;

        /**
         * Minecraft binds Reference values after creation; here, at construction.
         */
        public Reference(T value) { this.value = value; }

        public T get() { return value; }
    }
}
