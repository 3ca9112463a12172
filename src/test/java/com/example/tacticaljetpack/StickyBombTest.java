/*
 * Tests the sticky bomb: using the item does nothing, while throwBomb spends a bomb and throws it
 * with a speed boost; a thrown bomb sticks to a block or an entity, rides along with an entity,
 * beeps on a client copy and explodes on its fortieth stuck tick.
 */
package com.example.tacticaljetpack;

import static org.junit.jupiter.api.Assertions.*;

import com.example.tacticaljetpack.item.StickyBombEntity;
import com.example.tacticaljetpack.item.StickyBombItem;
import com.example.tacticaljetpack.registry.ModItems;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.Test;

class StickyBombTest extends HostTest {
    ItemStack bombs(int count) {
        return new ItemStack(ModItems.STICKY_BOMB.get(), count);
    }

    StickyBombEntity throwAndStick(ServerPlayer player) {
        StickyBombItem.throwBomb(player);
        // Ticks until a f_12392_ sound has played, at most 20 times, then returns the first bomb
        // in the level.
        for (int i = 0; i < 20 && level.sounds.stream().noneMatch(s -> s.sound() == SoundEvents.f_12392_); i++) level.tick();
        return entities(StickyBombEntity.class).get(0);
    }

    @Test
    void usingTheItemPassesAndThrowsNothing() {
        ServerPlayer player = join();
        ItemStack held = bombs(5);
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        InteractionResultHolder<ItemStack> result = ModItems.STICKY_BOMB.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertEquals(InteractionResult.PASS, result.m_19089_());
        assertSame(held, result.m_19095_());
        assertEquals(5, held.m_41613_());
        // Only the player is in the level, so no bomb was spawned.
        assertEquals(1, level.entities.size());
    }

    @Test
    void throwSpendsTheMainHandFirstThenTheOffHand() {
        ServerPlayer player = join();
        ItemStack main = bombs(1), off = bombs(2);
        player.m_21008_(InteractionHand.MAIN_HAND, main);
        player.m_21008_(InteractionHand.OFF_HAND, off);
        StickyBombItem.throwBomb(player);
        StickyBombEntity bomb = entities(StickyBombEntity.class).get(0);
        assertSame(player, bomb.m_19749_());
        assertEquals(0.8, bomb.m_20184_().f_82481_, 1e-6);
        // The main-hand stack is spent first; the off hand keeps its 2.
        assertEquals(List.of(0, 2), List.of(main.m_41613_(), off.m_41613_()));
        assertTrue(player.m_21023_(MobEffects.f_19596_));
        assertEquals(SoundEvents.f_12512_, level.sounds.get(0).sound());

        StickyBombItem.throwBomb(player);
        assertEquals(1, off.m_41613_());
        player.m_150110_().f_35937_ = true;
        // With f_35937_ set the throw still happens but costs nothing.
        StickyBombItem.throwBomb(player);
        assertEquals(1, off.m_41613_());
        assertEquals(3, entities(StickyBombEntity.class).size());

        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        // With both hands empty the throw does nothing, adding neither bomb nor sound.
        StickyBombItem.throwBomb(player);
        assertEquals(3, entities(StickyBombEntity.class).size());
        assertEquals(3, level.sounds.size());
    }

    @Test
    void bombSticksToABlockAndExplodesOnItsFortiethStuckTickBeepingOnTheClient() {
        ServerPlayer player = join();
        player.m_21008_(InteractionHand.MAIN_HAND, bombs(1));
        level.solidBlocks.add(new BlockPos(0, 1, 3));
        StickyBombEntity bomb = throwAndStick(player);
        // (0.5, 1.5, 2.5) is the centre of (0, 1, 2), the block next to the solid one on the
        // thrower's side.
        assertArrayEquals(new double[] { 0.5, 1.5, 2.5 }, new double[] { bomb.m_20185_(), bomb.m_20186_(), bomb.m_20189_() });

        Level client = new Level(true);
        // The client copy comes from the bomb's spawn packet, and each tick copies the server's
        // synced data into it, so it beeps from the same state.
        StickyBombEntity copy = (StickyBombEntity) ((NetworkHooks.SpawnEntity) bomb.m_5654_()).spawn(client);
        for (int i = 0; i < 38; i++) {
            level.tick();
            copy.m_20088_().assignValues(bomb.m_20088_());
            client.tick();
        }
        assertTrue(level.explosions.isEmpty());
        List<Float> beeps = client.sounds.stream().map(Level.Sound::pitch).toList();
        // Over the 38 ticks the client beeps six times: pitch 1.2, then 1.4, then rising by 0.08
        // each time.
        assertEquals(List.of(1.2F, 1.4F, 1.48F, 1.56F, 1.64F, 1.72F), beeps);

        // The stick tick plus 38 plus this one makes 40: the blast has radius 2.5 and interaction
        // BLOCK, and the bomb is removed.
        level.tick();
        Level.Explosion blast = level.explosions.get(0);
        assertEquals(2.5F, blast.radius());
        assertEquals(Level.ExplosionInteraction.BLOCK, blast.interaction());
        assertTrue(entities(StickyBombEntity.class).isEmpty());
    }

    @Test
    void bombStuckToAnEntityRidesAlongWithIt() {
        ServerPlayer player = join();
        player.m_21008_(InteractionHand.MAIN_HAND, bombs(1));
        Mob mob = spawnMob(0, 0, 3);
        StickyBombEntity bomb = throwAndStick(player);
        mob.m_6034_(5, 2, 5);
        level.tick();
        // The bomb follows the mob's x and z and rides 1.8 * 0.8 = 1.44 above its y of 2.
        assertArrayEquals(new double[] { 5, 2 + 1.8 * 0.8, 5 }, new double[] { bomb.m_20185_(), bomb.m_20186_(), bomb.m_20189_() }, 1e-6);
    }
}
