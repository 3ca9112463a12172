/*
 * Bootstraps the mod when the loader constructs it. The three deferred registers declared here,
 * and those held by ModEffects, ModItems and ModEntities, are bound to the mod event bus, and
 * EventHandler and JetpackProvider instances are registered on the Forge event bus. Packet
 * registration waits for common setup. The RegistryObject fields stay empty until the registry
 * events that follow construction have run, so they cannot be read from the constructor.
 */
package com.example.tacticaljetpack;

import com.example.tacticaljetpack.capability.JetpackProvider;
import com.example.tacticaljetpack.effect.ImbalanceEffect;
import com.example.tacticaljetpack.effect.ModEffects;
import com.example.tacticaljetpack.handler.EventHandler;
import com.example.tacticaljetpack.item.TigerCrouchCannonEntity;
import com.example.tacticaljetpack.item.TigerCrouchCannonItem;
import com.example.tacticaljetpack.network.PacketHandler;
import com.example.tacticaljetpack.registry.ModEntities;
import com.example.tacticaljetpack.registry.ModItems;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod("tacticaljetpack")
public class TacticalJetpackMod
{
    public static final String MOD_ID = "tacticaljetpack";

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
    
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MOD_ID);

    public static final RegistryObject<MobEffect> IMBALANCE =
            MOB_EFFECTS.register("imbalance", ImbalanceEffect::new);

    public static final RegistryObject<Item> TIGER_CROUCH_CANNON =
            ITEMS.register("tiger_crouch_cannon",
                    () -> new TigerCrouchCannonItem(new Item.Properties().m_41487_(1)));
    
    /**
     * The supplier runs only when the entity registry event fires; the string passed to m_20712_
     * matches the registry path given above.
     */
    public static final RegistryObject<EntityType<TigerCrouchCannonEntity>> TIGER_CROUCH_CANNON_ENTITY =
            ENTITIES.register("tiger_crouch_cannon_entity",
                    () -> EntityType.Builder.<TigerCrouchCannonEntity>m_20704_(TigerCrouchCannonEntity::new, MobCategory.MISC)
                            .m_20699_(0.25F, 0.25F)
                            .m_20702_(16)
                            .m_20712_("tiger_crouch_cannon_entity"));

    public TacticalJetpackMod()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Binding must happen during construction, before registry events fire; a register that is
        // never bound adds nothing, and its RegistryObjects stay empty.
        ITEMS.register(modEventBus);
        ENTITIES.register(modEventBus);
        ModEffects.MOB_EFFECTS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        ModEntities.ENTITIES.register(modEventBus);

        modEventBus.addListener(this::commonSetup);
        
        // Both listeners use instance @SubscribeEvent methods, so instances are registered rather
        // than classes; this JetpackProvider serves only as the listener and is separate from the
        // per-player providers it attaches.
        MinecraftForge.EVENT_BUS.register(new EventHandler());
        MinecraftForge.EVENT_BUS.register(new JetpackProvider());
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // enqueueWork moves packet registration off the parallel setup thread onto the main
        // thread.
        event.enqueueWork(() -> {
            PacketHandler.register();
        });
        
        System.out.println("[Tactical Jetpack] Mod loaded successfully!");
    }
}
