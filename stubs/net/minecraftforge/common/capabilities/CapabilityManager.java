// Forge stand-in written for this project.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

public class CapabilityManager {
    private static final Map<String, Capability<?>> CAPABILITIES = new HashMap<>();

    /** One capability per type named by the token. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Capability<T> get(CapabilityToken<T> token) {
        ParameterizedType type = (ParameterizedType) token.getClass().getGenericSuperclass();
        return (Capability<T>) CAPABILITIES.computeIfAbsent(type.getActualTypeArguments()[0].getTypeName(), name -> new Capability<>());
    }
}
