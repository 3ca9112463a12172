/*
 * Answers Forge's client renderer registration by giving each of three mod entity types the stock
 * thrown-item renderer.
 */
package com.example.tacticaljetpack.client;

import com.example.tacticaljetpack.TacticalJetpackMod;
import com.example.tacticaljetpack.registry.ModEntities;

import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps this class off dedicated servers, which lack the renderer classes, and Bus.MOD
 * is required because the registration event arrives on the mod bus.
 */
@Mod.EventBusSubscriber(modid = "tacticaljetpack", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEntityRenderers {

    /**
     * Every entity type the mod registers needs a renderer: a client that spawns one without it
     * crashes.
     */
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.STICKY_BOMB.get(), ThrownItemRenderer::new);
        // Two cannon entity types are bound here, one held by ModEntities and one by the mod
        // class.
        event.registerEntityRenderer(ModEntities.TIGER_CROUCH_CANNON.get(), ThrownItemRenderer::new);
        event.registerEntityRenderer(TacticalJetpackMod.TIGER_CROUCH_CANNON_ENTITY.get(), ThrownItemRenderer::new);
    }
}
