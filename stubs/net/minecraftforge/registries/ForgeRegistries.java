// Forge stand-in written for this project.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new Registry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new Registry<>();
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new Registry<>();

    private static class Registry<V> extends LinkedHashMap<ResourceLocation, V> implements IForgeRegistry<V> {
        public void register(ResourceLocation key, V value) { put(key, value); }

        /**
         * Unknown keys give null; Forge's item and entity-type registries return their default
         * entry.
         */
        public V getValue(ResourceLocation key) { return get(key); }

        public Set<ResourceLocation> getKeys() { return keySet(); }
    }
}
