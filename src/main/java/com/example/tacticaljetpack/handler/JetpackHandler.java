/*
 * Runs the jetpack on the server. tryJet rejects a player still on cooldown; otherwise it sets the
 * player's motion from the packet's direction keys, starts a 400-tick cooldown and tries to grant
 * a boost. Boosts and the fall handler share a per-UUID SpeedState: a 100-tick boost window
 * followed by a 200-tick lockout. Falls from 3 up to under 15 are cancelled unless the lockout is
 * running, and longer falls are shortened by 11. Cooldown calls use JETPACK_CAP and fall back to a
 * last-use time map.
 */
package com.example.tacticaljetpack.handler;

import com.example.tacticaljetpack.capability.JetpackCapability;
import com.example.tacticaljetpack.capability.JetpackProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Core logic handler for the Tactical Jet Pack.
 */
@Mod.EventBusSubscriber
public class JetpackHandler {

    // 配置常量
    private static final int COOLDOWN_TICKS = 400;   // 冷却时间 20秒
    /**
     * Horizontal speed after normalizing, and twice the vertical key's share: Space or Shift adds
     * plus or minus 0.9 on top of UP_FORCE.
     */
    private static final double FORCE = 1.8D;
    private static final double UP_FORCE = 0.4D;    // 默认向上推力
    private static final int SPEED_DURATION = 100;  // 速度加成持续5秒
    /**
     * Counted from the end of the boost, so a new boost can start no sooner than 300 ticks after
     * the last one began.
     */
    private static final int SPEED_COOLDOWN = 200;  // 额外冷却时间10秒
    private static final float FALL_THRESHOLD = 3.0f;
    private static final float FALL_MAX_SAFE = 14.0f;
    /**
     * Falls at or above FALL_DAMAGE_START lose FALL_DAMAGE_OFFSET: a fall of 20 is set to 9, and a
     * fall of exactly 15 is set to 4.
     */
    private static final float FALL_DAMAGE_START = 15.0f;
    private static final float FALL_DAMAGE_OFFSET = 11.0f;

    // 速度加成跟踪
    private static final Map<UUID, SpeedState> speedStates = new HashMap<>();
    
    /**
     * Absolute deadlines on the level's m_46467_ clock; both start at 0, so a player seen for the
     * first time is outside both windows.
     */
    private static class SpeedState {
        long effectEnd = 0;
        long cooldownEnd = 0;
    }
    
    private static SpeedState getSpeedState(Player player) {
        return speedStates.computeIfAbsent(player.m_20148_(), k -> new SpeedState());
    }

    /**
     * 尝试启动喷气包
     */
    public static boolean tryJet(ServerPlayer player, int forward, int strafe, int vertical) {
        System.out.println("[Tactical Jetpack] tryJet called! Player: " + player.m_7755_().getString());

        if (isOnCooldown(player)) {
            // Integer division rounds down: 399 remaining ticks show 19s, and anything under 20
            // shows 0s.
            int sec = getRemainingCooldown(player) / 20;
            player.m_5661_(
                    Component.m_237113_("§c[Tactical Jetpack] Cooling down... " + sec + "s"),
                    true
            );
            System.out.println("[Tactical Jetpack] Rejected due to cooldown");
            return false;
        }

        System.out.println("[Tactical Jetpack] Preparing to perform jet");

        // The cooldown starts only after the jet; tryJet returns true even when tryGiveSpeed is
        // still locked out and grants nothing.
        performJet(player, forward, strafe, vertical);
        setCooldown(player, COOLDOWN_TICKS);

        System.out.println("[Tactical Jetpack] Jet complete, cooldown set: " + COOLDOWN_TICKS);

        // Trigger speed boost
        tryGiveSpeed(player);
        return true;
    }

    // 移动方向向量计算 & 给予速度
    private static void performJet(ServerPlayer player, int fwd, int strafe, int vert) {
        // signum keeps each axis at -1, 0 or 1 whatever the packet carried, so 5 behaves like 1.
        fwd = Integer.signum(fwd);
        strafe = Integer.signum(strafe);
        vert = Integer.signum(vert);

        if (fwd == 0 && strafe == 0) {
            fwd = 1;
        }

        double yaw = Math.toRadians(player.m_146908_());

        // Turns the key vector by the m_146908_ angle in radians: at 0, forward gives (0, 1) and
        // strafe 1 gives (1, 0); at 90 degrees, forward gives (-1, 0).
        double mx = fwd * (-Math.sin(yaw)) + strafe * (Math.cos(yaw));
        double mz = fwd * (Math.cos(yaw)) + strafe * (Math.sin(yaw));

        double len = Math.sqrt(mx * mx + mz * mz);
        // Only a diagonal exceeds 1, with length √2 ≈ 1.414, and it is scaled back so diagonal
        // jets are no faster than straight ones.
        if (len > 1.0) {
            mx /= len;
            mz /= len;
        }

        mx *= FORCE;
        mz *= FORCE;

        // Vertical is not normalized with the horizontal part: Space gives 0.4 + 0.9 = 1.3, Shift
        // gives 0.4 - 0.9 = -0.5, and neither gives 0.4.
        double my = UP_FORCE;
        if (vert != 0) {
            my += vert * FORCE * 0.5D;
        }

        System.out.println("[Tactical Jetpack] Velocity set: mx=" + mx + " my=" + my + " mz=" + mz);
        player.m_20334_(mx, my, mz);
        player.f_19864_ = true;

        player.f_19789_ = 0;

        player.m_5661_(
                Component.m_237113_("§b[Tactical Jetpack] Go!"),
                true
        );
    }

    /**
     * 尝试给予速度加成
     */
    public static void tryGiveSpeed(ServerPlayer player) {
        long now = player.m_9236_().m_46467_();
        SpeedState state = getSpeedState(player);

        // Only cooldownEnd is checked; it is never earlier than effectEnd, so a boost cannot
        // restart while one is still running.
        if (now < state.cooldownEnd) {
            System.out.println("[Tactical Jetpack] Speed boost unavailable: in effect or cooldown");
            return;
        }

        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19596_,
                SPEED_DURATION,
                1,
                false,
                true,
                true
        ));

        // Example: a boost granted at 1000 has its window end at 1100 and its lockout end at 1300.
        state.effectEnd = now + SPEED_DURATION;
        state.cooldownEnd = now + SPEED_DURATION + SPEED_COOLDOWN;

        player.m_5661_(
                Component.m_237113_("§a[Tactical Jetpack] Speed Boost!"),
                true
        );

        System.out.println("[Tactical Jetpack] Speed boost granted, effect ends: " + state.effectEnd + " cooldown ends: " + state.cooldownEnd);
    }

    /**
     * 投弹后调用
     */
    public static void onThrowBomb(ServerPlayer player) {
        tryGiveSpeed(player);
    }

    /**
     * 响应玩家跳落事件
     */
    @SubscribeEvent
    public static void onLivingFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        float distance = event.getDistance();
        long now = player.m_9236_().m_46467_();

        SpeedState state = getSpeedState(player);

        System.out.println("[Tactical Jetpack] Fall height: " + distance + " Player: " + player.m_7755_().getString());

        if (distance < FALL_THRESHOLD) {
            System.out.println("[Tactical Jetpack] Below threshold, no intervention");
            return;
        }

        // This check comes before the window checks, so a long fall is only shortened, never
        // cancelled, even during a boost.
        if (distance >= FALL_DAMAGE_START) {
            float newDistance = distance - FALL_DAMAGE_OFFSET;
            event.setDistance(newDistance);
            System.out.println("[Tactical Jetpack] High fall, height adjusted to: " + newDistance);
            return;
        }

        // With effectEnd 1100 and cooldownEnd 1300, a fall at 1200 takes normal damage, one at
        // 1050 is cancelled below, and one at 1400 is cancelled and starts a new boost.
        if (now >= state.effectEnd && now < state.cooldownEnd) {
            System.out.println("[Tactical Jetpack] Fall during cooldown, normal damage");
            return;
        }

        if (now < state.effectEnd) {
            event.setCanceled(true);
            player.m_5661_(
                    Component.m_237113_("§a[Tactical Jetpack] Tactical Buffer!"),
                    true
            );
            System.out.println("[Tactical Jetpack] Fall during effect, damage cancelled");
            return;
        }

        event.setCanceled(true);
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19596_,
                SPEED_DURATION,
                1,
                false,
                true,
                true
        ));

        state.effectEnd = now + SPEED_DURATION;
        state.cooldownEnd = now + SPEED_DURATION + SPEED_COOLDOWN;

        player.m_5661_(
                Component.m_237113_("§a[Tactical Jetpack] Tactical Buffer! Speed Boost!"),
                true
        );

        System.out.println("[Tactical Jetpack] Landing speed boost triggered");
    }

    // 冷却时间管理
    private static final Map<UUID, Long> lastUseTimeMap = new HashMap<>();

    public static boolean isOnCooldown(ServerPlayer player) {
        // A null here means no capability is attached. A player never put in the map then uses 0
        // as last use, and counts as on cooldown while the m_46467_ value is below 400.
        JetpackCapability cap = player.getCapability(JetpackProvider.JETPACK_CAP).orElse(null);
        if (cap != null) {
            return cap.isOnCooldown();
        }

        long currentTime = player.m_9236_().m_46467_();
        long lastUse = lastUseTimeMap.getOrDefault(player.m_20148_(), 0L);
        return (currentTime - lastUse) < COOLDOWN_TICKS;
    }

    public static int getRemainingCooldown(ServerPlayer player) {
        JetpackCapability cap = player.getCapability(JetpackProvider.JETPACK_CAP).orElse(null);
        if (cap != null) {
            return cap.getCooldown();
        }

        long currentTime = player.m_9236_().m_46467_();
        long lastUse = lastUseTimeMap.getOrDefault(player.m_20148_(), 0L);
        // Example: a last use at 1000 checked at 1150 leaves 400 - 150 = 250; after more than 400
        // ticks, the negative result is clamped to 0.
        int remaining = (int) (COOLDOWN_TICKS - (currentTime - lastUse));
        return Math.max(0, remaining);
    }

    public static void setCooldown(ServerPlayer player, int ticks) {
        JetpackCapability cap = player.getCapability(JetpackProvider.JETPACK_CAP).orElse(null);
        if (cap != null) {
            cap.setCooldown(ticks);
            return;
        }
        lastUseTimeMap.put(player.m_20148_(), player.m_9236_().m_46467_());
    }

    public static void resetCooldown(ServerPlayer player) {
        JetpackCapability cap = player.getCapability(JetpackProvider.JETPACK_CAP).orElse(null);
        if (cap != null) {
            cap.setCooldown(0);
        }
        // Written even when the capability was found, so both stores are zeroed.
        lastUseTimeMap.put(player.m_20148_(), 0L);
        System.out.println("[Tactical Jetpack] Player " + player.m_7755_().getString() + " cooldown reset");
    }
}
