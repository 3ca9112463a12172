/*
 * Sends one JetpackUsePacket on the client tick where the jetpack key goes from released to
 * pressed, carrying the movement keys held at that moment. Holding the key sends nothing more
 * until it is released and pressed again.
 */
package com.example.tacticaljetpack.client;

import com.example.tacticaljetpack.keybind.ModKeyBinds;
import com.example.tacticaljetpack.network.JetpackUsePacket;
import com.example.tacticaljetpack.network.PacketHandler;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tacticaljetpack", value = Dist.CLIENT)
public class ClientEvents {

    /**
     * Key state from the previous END tick, used for the press-edge test.
     */
    private static boolean wasKeyDown = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        if (ModKeyBinds.JETPACK_KEY == null) return;

        Minecraft mc = Minecraft.m_91087_();
        // Early returns leave wasKeyDown unchanged, so a key already held when mc.f_91074_ becomes
        // non-null can still count as a new press.
        if (mc.f_91074_ == null) return;

        boolean isKeyDown = ModKeyBinds.JETPACK_KEY.m_90857_();

        if (isKeyDown && !wasKeyDown) {
            System.out.println("[Tactical Jetpack] Sending jetpack packet");

            int forward = 0;
            int strafe = 0;
            int vertical = 0;

            // Later checks win, so W with S gives forward -1 and A with D gives strafe -1; each
            // axis stays -1, 0 or 1.
            if (mc.f_91066_.f_92085_.m_90857_()) forward = 1;      // W: 向前
            if (mc.f_91066_.f_92087_.m_90857_()) forward = -1;     // S: 向后
            if (mc.f_91066_.f_92086_.m_90857_()) strafe = 1;       // A: 向左（正向水平）
            if (mc.f_91066_.f_92088_.m_90857_()) strafe = -1;      // D: 向右（负向水平）
            if (mc.f_91066_.f_92089_.m_90857_()) vertical = 1;     // Space: 向上
            if (mc.f_91066_.f_92090_.m_90857_()) vertical = -1;    // Shift: 向下

            PacketHandler.sendToServer(
                new JetpackUsePacket(forward, strafe, vertical));
        }

        wasKeyDown = isKeyDown;
    }
}
