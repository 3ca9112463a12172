/*
 * Registers the sticky bomb item in the tacticaljetpack item register, created through
 * StickyBombItem's no-argument constructor when registration runs.
 */
package com.example.tacticaljetpack.registry;

import com.example.tacticaljetpack.item.StickyBombItem;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "tacticaljetpack");

    /**
     * Uses the same id as the sticky bomb entity type, which is allowed because item and entity
     * registries are separate.
     */
    public static final RegistryObject<Item> STICKY_BOMB = ITEMS.register("sticky_bomb", StickyBombItem::new);
}
