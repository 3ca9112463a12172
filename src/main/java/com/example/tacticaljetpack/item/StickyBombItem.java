/*
 * Sticky bombs stack to 64 and do nothing on right-click. The static throwBomb looks for a bomb in
 * the main hand, then the off hand. On the server it spawns a StickyBombEntity and uses up one
 * bomb unless the player has instant-build creative ability. It then notifies JetpackHandler for
 * server players.
 */
package com.example.tacticaljetpack.item;

import com.example.tacticaljetpack.handler.JetpackHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * タクティカルスティッキーボム。
 * throwBomb で投擲。スタック可能・投げずに保持運搬可能。
 */
public class StickyBombItem extends Item {

    public StickyBombItem() {
        super(new Properties().m_41487_(64));
    }

    /**
     * Returning pass lets the click fall through, since throwing is done only through throwBomb.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // 右クリックでは何もしない（投擲は throwBomb で行う）
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    /**
     * プレイヤーがボムを投擲するメソッド。
     */
    public static void throwBomb(Player player) {
        Level level = player.m_9236_();
        ItemStack mainHand = player.m_21205_();
        ItemStack offHand = player.m_21206_();

        // 片方の手にボムがあるか確認
        ItemStack bombStack = ItemStack.f_41583_;
        // The main hand wins when both hands hold bombs.
        if (mainHand.m_41720_() instanceof StickyBombItem) {
            bombStack = mainHand;
        } else if (offHand.m_41720_() instanceof StickyBombItem) {
            bombStack = offHand;
        }
        // With no bomb in either hand, it returns before spawning anything or playing the throw
        // sound.
        if (bombStack.m_41619_()) return;

        if (!level.f_46443_) {
            StickyBombEntity bomb = new StickyBombEntity(level, player);
            // プレイヤーの向きに沿って投擲（スロー気味）
            bomb.m_37251_(player, player.m_146909_(), player.m_146908_(), 0f, 0.8f, 1.0f);
            level.m_7967_(bomb);

            // クリエイティブでなければアイテム消費（1つ）
            if (!player.m_150110_().f_35937_) {
                // Shrinks the stack that is in the hand itself, so the held count drops directly.
                bombStack.m_41774_(1);
            }

            // 投擲時のハンドラ処理
            if (player instanceof ServerPlayer sp) {
                JetpackHandler.onThrowBomb(sp);
            }
        }
        // 投擲音
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12512_, SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
