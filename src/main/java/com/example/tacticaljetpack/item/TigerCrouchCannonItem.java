/*
 * A single-stack item that fires a TigerCrouchCannonEntity on right-click, then blocks further
 * shots by the same player for 600 ticks. Cooldowns live in a static map from player UUID to the
 * game time when firing is allowed again. The use method writes entries on the server and reads
 * them on both sides, and the player tick handler drops expired entries. After each shot the
 * player gets a speed boost through JetpackHandler, an action-bar message and a sound.
 */
package com.example.tacticaljetpack.item;

import com.example.tacticaljetpack.TacticalJetpackMod;
import com.example.tacticaljetpack.handler.JetpackHandler;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Tiger Crouch Cannon Item.
 * 右クリックで弾を前方に撃ち出し、着弾または一定時間後にAOE爆発させる。
 * クールタイム30秒。
 */
@Mod.EventBusSubscriber(modid = "tacticaljetpack")
public class TigerCrouchCannonItem extends Item {
    /**
     * 600 ticks is 30 seconds at 20 ticks per second.
     */
    private static final int COOLDOWN_TICKS = 600; // 30秒
    /**
     * Keyed by player UUID. The value is the absolute game time (m_46467_) at which the cooldown
     * ends, not a remaining count.
     */
    private static final ConcurrentHashMap<UUID, Long> COOLDOWN_MAP = new ConcurrentHashMap<>();

    public TigerCrouchCannonItem(Properties properties) {
        // Forces a max stack size of 1 onto whatever properties are passed in.
        super(properties.m_41487_(1));
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The entry is dropped at END phase once the game time reaches the stored tick.
        if (event.phase == TickEvent.Phase.END) {
            Player player = event.player;
            UUID uuid = player.m_20148_();
            // A player with no entry gets Long.MAX_VALUE, which never counts as expired, so only
            // real entries are removed. An entry of 1600 is removed at the end of the tick in
            // which game time reaches 1600.
            if (COOLDOWN_MAP.getOrDefault(uuid, Long.MAX_VALUE) <= player.m_9236_().m_46467_()) {
                COOLDOWN_MAP.remove(uuid);
            }
        }
    }

    private int getRemainingCooldownSeconds(Player player) {
        UUID uuid = player.m_20148_();
        // A missing entry defaults to 0, giving a negative difference that is clamped to zero.
        // Integer division rounds down, so 599 ticks left shows 29s and 19 ticks left shows 0s.
        int remaining = (int) (COOLDOWN_MAP.getOrDefault(uuid, 0L) - player.m_9236_().m_46467_());
        return Math.max(0, remaining / 20);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        UUID uuid = player.m_20148_();
        long currentTick = player.m_9236_().m_46467_();

        // Firing at game time 1000 stores 1600, so uses from 1000 through 1599 fail with the
        // countdown and a use at 1600 fires again.
        if (currentTick < COOLDOWN_MAP.getOrDefault(uuid, 0L)) {
            int sec = getRemainingCooldownSeconds(player);
            player.m_5661_(Component.m_237113_("§c[Tiger Crouch Cannon] Cooling down... " + sec + "s"), true);
            return InteractionResultHolder.m_19100_(stack);
        }

        if (!level.m_5776_()) {
            TigerCrouchCannonEntity projectile = new TigerCrouchCannonEntity(
                TacticalJetpackMod.TIGER_CROUCH_CANNON_ENTITY.get(),
                level
            );
            // Setting the owner lets the projectile's burst find the shooter for the owner check
            // and the enemy message.
            projectile.m_5602_(player);
            // 撃ち出し位置：プレイヤーの目線の高さ
            projectile.m_6034_(player.m_20185_(), player.m_20188_() - 0.1D, player.m_20189_());
            // プレイヤーの向きに沿って発射
            projectile.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 1.8F, 0.0F);
            level.m_7967_(projectile);

            // The cooldown is written only on the server, after the projectile has been added to
            // the world.
            COOLDOWN_MAP.put(uuid, currentTick + COOLDOWN_TICKS);

            // 発射時のスピード付与
            if (player instanceof ServerPlayer serverPlayer) {
                JetpackHandler.tryGiveSpeed(serverPlayer);
            }
        }

        // Unlike the spawn and the cooldown write, the message and sound run on both sides.
        player.m_5661_(Component.m_237113_("§a[Tiger Crouch Cannon] Tiger Crouch Cannon fired!"), true);
        player.m_5496_(SoundEvents.f_11847_, 1.0F, 1.2F);

        return InteractionResultHolder.m_19090_(stack);
    }
}
