/*
 * Drives the jetpack through a client tick and through JetpackHandler: a key press dashes the
 * server player, a per-player cooldown counts down on the server, survives NBT and is cleared by a
 * kill, and falls are cut or cancelled, with one speed-boost timer shared by landings, dashes and
 * throws.
 */
package com.example.tacticaljetpack;

import static org.junit.jupiter.api.Assertions.*;

import com.example.tacticaljetpack.capability.JetpackProvider;
import com.example.tacticaljetpack.handler.JetpackHandler;
import com.example.tacticaljetpack.item.StickyBombItem;
import com.example.tacticaljetpack.keybind.ModKeyBinds;
import com.example.tacticaljetpack.registry.ModItems;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import org.junit.jupiter.api.Test;

class JetpackTest extends HostTest {
    final Minecraft client = Minecraft.m_91087_();
    final Options keys = client.f_91066_;

    /**
     * Other keys are held for this tick only, but the jet key keeps the given state, so repeated
     * true calls model a held key.
     */
    void clientTick(boolean jetKey, KeyMapping... held) {
        for (KeyMapping key : held) key.m_7249_(true);
        ModKeyBinds.JETPACK_KEY.m_7249_(jetKey);
        client.m_91398_();
        for (KeyMapping key : held) key.m_7249_(false);
    }

    static void assertMotion(ServerPlayer player, double x, double y, double z) {
        Vec3 motion = player.m_20184_();
        assertArrayEquals(new double[] { x, y, z }, new double[] { motion.f_82479_, motion.f_82480_, motion.f_82481_ }, 1e-9);
    }

    /**
     * Posts a fall with damage multiplier 1 and returns the event so tests can read its distance
     * and cancelled flag.
     */
    LivingFallEvent fall(ServerPlayer player, float distance) {
        LivingFallEvent event = new LivingFallEvent(player, distance, 1);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    @Test
    void keyPressDashesOncePerPressAndRefusesWhileCoolingDown() {
        ServerPlayer player = join();
        client.f_91074_ = new LocalPlayer(new Level(true), player);
        player.m_146922_(90);
        player.f_19789_ = 6;

        // With m_146922_(90) and key.forward plus key.jump held, the dash is 1.8 along -x and 1.3
        // up, f_19789_ is cleared and a 400-tick cooldown starts.
        clientTick(true, keys.f_92085_, keys.f_92089_);
        assertMotion(player, -1.8, 1.3, 0);
        assertEquals(0, player.f_19789_);
        assertEquals(400, JetpackHandler.getRemainingCooldown(player));
        MobEffectInstance speed = player.m_21124_(MobEffects.f_19596_);
        assertEquals(1, speed.m_19564_());
        assertEquals(100, speed.m_19557_());
        assertEquals(SoundEvents.f_11874_, level.sounds.get(0).sound());
        assertFalse(level.particles.isEmpty());

        // Holding the key adds no dash, as only a new press counts; a fresh press in cooldown only
        // sends a message, 400 ticks reading as 20s.
        clientTick(true);
        clientTick(true);
        clientTick(false);
        player.m_20334_(0, 0, 0);
        clientTick(true);
        clientTick(false);
        assertEquals(List.of("§b[Tactical Jetpack] Go!", "§a[Tactical Jetpack] Speed Boost!",
                "§c[Tactical Jetpack] Cooling down... 20s"), messages(player));
        assertMotion(player, 0, 0, 0);
        assertEquals(1, level.sounds.size());
    }

    @Test
    void dashDirectionFollowsInputs() {
        ServerPlayer diagonal = join();
        // Inputs 5 and 3 give equal x and z, so their sizes do not weigh the direction; a zero
        // third input gives 0.4 up.
        JetpackHandler.tryJet(diagonal, 5, 3, 0);
        assertMotion(diagonal, 1.8 / Math.sqrt(2), 0.4, 1.8 / Math.sqrt(2));

        ServerPlayer downOnly = join();
        // With no horizontal input the dash follows the facing, +z here, and a negative third
        // input gives 0.5 down.
        JetpackHandler.tryJet(downOnly, 0, 0, -1);
        assertMotion(downOnly, 0, -0.5, 1.8);
    }

    @Test
    void cooldownCountsDownPerPlayerOnTheServerOnly() {
        ServerPlayer jetted = join();
        ServerPlayer other = join();
        JetpackHandler.tryJet(jetted, 1, 0, 0);
        // Ten server ticks take the dasher from 400 to 390 and leave the other player at 0.
        tick(10);
        assertEquals(390, JetpackHandler.getRemainingCooldown(jetted));
        assertEquals(0, JetpackHandler.getRemainingCooldown(other));

        LocalPlayer local = new LocalPlayer(new Level(true), jetted);
        local.getCapability(JetpackProvider.JETPACK_CAP).ifPresent(cap -> cap.setCooldown(5));
        // The client copy's tick leaves 5 as it is; only the server counts down.
        local.m_8119_();
        assertEquals(5, local.getCapability(JetpackProvider.JETPACK_CAP).orElse(null).getCooldown());
    }

    @Test
    void cooldownIsSavedAndLoadedWithThePlayer() {
        ServerPlayer player = join();
        JetpackHandler.setCooldown(player, 123);
        CompoundTag saved = ((JetpackProvider) player.capabilities.get(JetpackProvider.CAP_ID)).serializeNBT();

        ServerPlayer loaded = join();
        ((JetpackProvider) loaded.capabilities.get(JetpackProvider.CAP_ID)).deserializeNBT(saved);
        assertEquals(123, JetpackHandler.getRemainingCooldown(loaded));
    }

    @Test
    void killWhileCoolingDownMakesTheJetpackReady() {
        ServerPlayer player = join();
        JetpackHandler.setCooldown(player, 300);
        // A kill during cooldown resets it with one message, sound and particle entry; a second
        // kill finds it ready and adds none.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(spawnMob(0, 0, 2), new DamageSource(player)));
        assertEquals(0, JetpackHandler.getRemainingCooldown(player));
        assertEquals(List.of("§a[Tactical Jetpack] Target down, Jetpack ready!"), messages(player));
        assertEquals(SoundEvents.f_12216_.get(), level.sounds.get(0).sound());
        assertEquals(1, level.particles.size());

        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(spawnMob(0, 0, 2), new DamageSource(player)));
        assertEquals(1, player.messages.size());
        assertEquals(1, level.sounds.size());
    }

    @Test
    void landingRules() {
        ServerPlayer player = join();
        // A 2.9 fall is left alone and a 20 fall is cut to 9, while falls of 10 and 14 are
        // cancelled.
        LivingFallEvent low = fall(player, 2.9F);
        assertFalse(low.isCanceled());
        assertEquals(2.9F, low.getDistance());

        LivingFallEvent high = fall(player, 20);
        assertFalse(high.isCanceled());
        assertEquals(9, high.getDistance());

        assertTrue(fall(player, 10).isCanceled());
        assertTrue(player.m_21023_(MobEffects.f_19596_));
        // The second cancel gives no boost, which is still cooling down; 150 ticks later a 10 fall
        // is not cancelled.
        assertTrue(fall(player, 14).isCanceled());
        assertEquals(List.of("§a[Tactical Jetpack] Tactical Buffer! Speed Boost!", "§a[Tactical Jetpack] Tactical Buffer!"),
                messages(player));

        tick(150);
        assertFalse(fall(player, 10).isCanceled());
    }

    @Test
    void speedBoostAfterCooldownIsSharedByLandingsJetsAndThrows() {
        ServerPlayer player = join();
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModItems.STICKY_BOMB.get(), 4));
        // The landing's boost starts the shared timer, so 150 ticks on neither dash nor throw
        // boosts, but at 300 a throw does.
        fall(player, 10);
        tick(150);
        JetpackHandler.tryJet(player, 1, 0, 0);
        StickyBombItem.throwBomb(player);
        assertFalse(player.m_21023_(MobEffects.f_19596_));

        tick(150);
        StickyBombItem.throwBomb(player);
        assertTrue(player.m_21023_(MobEffects.f_19596_));
    }
}
