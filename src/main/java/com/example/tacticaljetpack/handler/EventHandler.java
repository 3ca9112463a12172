/*
 * Resets a player's jetpack cooldown on a kill. When the source of a LivingDeathEvent yields a
 * ServerPlayer from m_7639_ and that player's capability is on cooldown, the cooldown is reset and
 * the player gets a message, a sound and particles at their position.
 */
package com.example.tacticaljetpack.handler;

import com.example.tacticaljetpack.capability.JetpackProvider;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventHandler {

    /**
     * Core logic: When player kills mob/player, immediately reset jetpack cooldown.
     */
    @SubscribeEvent
    public void onKill(LivingDeathEvent event) {
        // Both null checks come before the instanceof test, so deaths with no source, or with no
        // entity from m_7639_, do nothing.
        if (event.getSource() == null || event.getSource().m_7639_() == null) return;
        
        // Check if the killer is a player
        if (event.getSource().m_7639_() instanceof ServerPlayer player) {
            player.getCapability(JetpackProvider.JETPACK_CAP).ifPresent(cap -> {
                // Feedback fires only when a reset actually happens, so kills while the jetpack is
                // ready are silent.
                if (cap.isOnCooldown()) {
                    cap.resetCooldown();
                    player.m_5661_(Component.m_237113_("§a[Tactical Jetpack] Target down, Jetpack ready!"), true);
                    
                    // Extra feedback
                    player.m_284548_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 
                            SoundEvents.f_12216_.get(), SoundSource.PLAYERS, 1.0f, 2.0f);
                    player.m_284548_().m_8767_(ParticleTypes.f_123748_, 
                            player.m_20185_(), player.m_20186_() + 1, player.m_20189_(), 
                            5, 0.5, 0.5, 0.5, 0.1);
                }
            });
        }
    }
}
