/*
 * Carries a jetpack request made of three integer direction inputs from the client to the server.
 * On the server, the handler queues its work onto the main thread and asks JetpackHandler.tryJet
 * whether the jet fires. Only when that returns true does it play a sound and spawn particles
 * behind the player. The packet is marked handled at once, before the queued work runs.
 */
package com.example.tacticaljetpack.network;

import com.example.tacticaljetpack.handler.JetpackHandler;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.network.NetworkEvent;

public class JetpackUsePacket {

    private final int forward;
    private final int strafe;
    private final int vertical;

    public JetpackUsePacket(int forward, int strafe, int vertical) {
        this.forward = forward;
        this.strafe = strafe;
        this.vertical = vertical;
    }

    /**
     * Writes 12 bytes; decode must read them in exactly this order, or forward, strafe and
     * vertical arrive swapped.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(forward);
        buf.writeInt(strafe);
        buf.writeInt(vertical);
    }

    public static JetpackUsePacket decode(FriendlyByteBuf buf) {
        return new JetpackUsePacket(buf.readInt(), buf.readInt(), buf.readInt());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            // With no sender there is no player to act on, so the request is dropped.
            if (player == null) return;

            System.out.println("[Tactical Jetpack] 玩家：" + player.m_7755_().getString()
                    + " 方向：F=" + forward + " S=" + strafe + " V=" + vertical);

            // 调用逻辑类处理
            boolean success = JetpackHandler.tryJet(player, forward, strafe, vertical);

            // 如果成功，播放粒子/音效
            if (success) {
                playJetpackEffects(player);
            }
        });
        // Runs outside the queued task, so the packet counts as consumed even though the work
        // happens later.
        ctx.get().setPacketHandled(true);
    }

    // 喷气效果
    private void playJetpackEffects(ServerPlayer player) {
        // The sound pitch below is 0.8 plus a random share of 0.4, so each use gets a pitch from
        // 0.8 up to just under 1.2.
        ServerLevel level = player.m_284548_();

        // 1. 播放喷气音效
        level.m_6263_(
                null,
                player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11874_,
                SoundSource.PLAYERS,
                1.0F,
                0.8F + (float)(Math.random() * 0.4F)
        );

        // 2. 粒子效果（喷嘴位置）
        double yaw = Math.toRadians(player.m_146908_());
        // At yaw 0 this leaves x unchanged and gives z − 0.4. At yaw 90 it gives x + 0.4 and
        // leaves z unchanged.
        double backX = player.m_20185_() + Math.sin(yaw) * 0.4;
        double backZ = player.m_20189_() - Math.cos(yaw) * 0.4;
        double backY = player.m_20186_() + 1.0;

        // 喷射粒子
        for (int i = 0; i < 6; i++) {
            // Each of the six calls gets its own jitter: up to 0.15 either way horizontally, up to
            // 0.1 vertically, and a downward y value between -0.5 and -0.8.
            level.m_8767_(
                    ParticleTypes.f_123744_,
                    backX + (Math.random() - 0.5) * 0.3,
                    backY + (Math.random() - 0.5) * 0.2,
                    backZ + (Math.random() - 0.5) * 0.3,
                    1,
                    0, -0.5 - Math.random() * 0.3, 0,
                    0.1
            );
        }

        // 下方粒子
        level.m_8767_(
                ParticleTypes.f_123755_,
                backX, backY - 0.2, backZ,
                2,
                0, -0.3, 0,
                0.05
        );

        // 50% 几率的额外粒子
        if (Math.random() < 0.5) {
            level.m_8767_(
                    ParticleTypes.f_123756_,
                    backX, backY, backZ,
                    1,
                    0.1, 0.1, 0.1,
                    0
            );
        }
    }
}
