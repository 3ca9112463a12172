/*
 * Tests the cannon on the host: using it spawns a shot owned by the firer and starts a per-player
 * cooldown, and the shot bursts on an entity, a block, water or at the end of its life, putting
 * Imbalance on those caught except creative players. placeShot drops a shot at an exact spot
 * without going through the item.
 */
package com.example.tacticaljetpack;

import static org.junit.jupiter.api.Assertions.*;

import com.example.tacticaljetpack.effect.ModEffects;
import com.example.tacticaljetpack.item.TigerCrouchCannonEntity;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class CannonTest extends HostTest {
    final Item cannon = TacticalJetpackMod.TIGER_CROUCH_CANNON.get();

    InteractionResult fire(ServerPlayer player) {
        // Calls the item's use method and keeps only the result, so cooldown and messages run as
        // in play.
        return cannon.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_();
    }

    TigerCrouchCannonEntity placeShot(ServerPlayer owner, double x, double y, double z) {
        TigerCrouchCannonEntity shot = TacticalJetpackMod.TIGER_CROUCH_CANNON_ENTITY.get().m_20615_(level);
        shot.m_5602_(owner);
        shot.m_6034_(x, y, z);
        level.m_7967_(shot);
        return shot;
    }

    static boolean imbalanced(LivingEntity entity) {
        return entity.m_21023_(ModEffects.IMBALANCE.get());
    }

    @Test
    void useFiresAShotAndCoolsDownForThatPlayer() {
        ServerPlayer player = join();
        assertEquals(InteractionResult.SUCCESS, fire(player));
        TigerCrouchCannonEntity shot = entities(TigerCrouchCannonEntity.class).get(0);
        assertSame(player, shot.m_19749_());
        // The shot starts 0.1 below the firer's eye and, at the default facing, flies +z at 1.8
        // per tick.
        assertEquals(player.m_20188_() - 0.1, shot.m_20186_(), 1e-9);
        assertEquals(1.8, shot.m_20184_().f_82481_, 1e-6);
        assertEquals(List.of("§a[Tactical Jetpack] Speed Boost!", "§a[Tiger Crouch Cannon] Tiger Crouch Cannon fired!"), messages(player));
        assertEquals(SoundEvents.f_11847_, level.sounds.get(0).sound());
        assertTrue(player.m_21023_(MobEffects.f_19596_));

        // The cooldown is 600 ticks: after 599, one tick is left, the refusal reads 0s, and
        // another player may still fire.
        tick(599);
        assertEquals(InteractionResult.FAIL, fire(player));
        assertEquals("§c[Tiger Crouch Cannon] Cooling down... 0s", messages(player).get(2));
        assertEquals(InteractionResult.SUCCESS, fire(join()));
        tick(1);
        assertEquals(InteractionResult.SUCCESS, fire(player));

        // The cooldown carries over to a second player built from the first one's m_20148_, even
        // after m_146870_ on the first, so it is not tied to the entity object.
        ServerPlayer respawned = join();
        respawned.m_20084_(player.m_20148_());
        player.m_146870_();
        tick(599);
        assertEquals(InteractionResult.FAIL, fire(respawned));
        tick(1);
        assertEquals(InteractionResult.SUCCESS, fire(respawned));
    }

    @Test
    void shotBurstsOnHittingAnEntityAndImbalancesAllButCreativePlayers() {
        ServerPlayer owner = join();
        ServerPlayer creative = join();
        creative.m_150110_().f_35937_ = true;
        creative.m_6034_(1, 0, 2);
        Mob target = spawnMob(0, 0, 3);
        // From the origin at 1.8 per tick, the shot reaches the mob at z 3 within the two ticks.
        fire(owner);
        tick(2);

        Level.Explosion blast = level.explosions.get(0);
        assertEquals(0.1F, blast.radius());
        assertEquals(Level.ExplosionInteraction.NONE, blast.interaction());
        assertTrue(entities(TigerCrouchCannonEntity.class).isEmpty());
        // Imbalance lands on the mob for 100 ticks and on the owner too, but not on the creative
        // player at (1, 0, 2).
        assertEquals(100, target.m_21124_(ModEffects.IMBALANCE.get()).m_19557_());
        assertTrue(imbalanced(owner));
        assertFalse(imbalanced(creative));
        assertTrue(messages(owner).contains("§a[Tiger Crouch Cannon] Enemy Imbalanced!"));
    }

    @Test
    void shotBurstsOnLandingInWaterOrAfterFiftyTicks() {
        // One shot rests on a solid block and one sits inside water; both burst on the first tick.
        level.solidBlocks.add(new BlockPos(0, 0, 0));
        placeShot(null, 0.5, 1, 0.5);
        level.waterBlocks.add(new BlockPos(20, 20, 20));
        placeShot(null, 20.5, 20.5, 20.5);
        tick(1);
        assertEquals(2, level.explosions.size());
        assertTrue(entities(TigerCrouchCannonEntity.class).isEmpty());

        ServerPlayer player = join();
        // After m_146926_(-90) the shot meets nothing, so only its 50-tick life ends it: no burst
        // after 49 ticks, one after 50.
        player.m_146926_(-90);
        fire(player);
        tick(49);
        assertEquals(2, level.explosions.size());
        tick(1);
        assertEquals(3, level.explosions.size());
    }

    @Test
    void ownerHearsOnlyOfNonAlliedTargets() {
        ServerPlayer owner = join();
        owner.team = "red";
        // Floors under z 0, 20 and 40 make each placed shot burst on its first tick.
        for (int z = 0; z <= 40; z += 20) level.solidBlocks.add(new BlockPos(0, -1, z));
        // Neither a burst near no one nor one on a mob of the owner's team sends the owner a
        // message, though the owner ends up imbalanced.
        placeShot(owner, 0, 0, 0);
        tick(1);
        spawnMob(0, 0, 20).team = "red";
        placeShot(owner, 0, 0, 20);
        tick(1);
        assertTrue(imbalanced(owner));
        assertTrue(owner.messages.isEmpty());

        // Only the teamless mob earns the owner a message.
        spawnMob(0, 0, 40);
        placeShot(owner, 0, 0, 40);
        tick(1);
        assertEquals(List.of("§a[Tiger Crouch Cannon] Enemy Imbalanced!"), messages(owner));
    }

    @Test
    void imbalanceHoldsMobsAndPlayersStillUntilItLapses() {
        Mob mob = spawnMob(0, 0, 0);
        ServerPlayer player = join();
        mob.m_6710_(player);
        mob.m_21561_(true);
        mob.m_6862_(true);
        mob.m_6672_(InteractionHand.MAIN_HAND);
        mob.m_20334_(1, 1, 1);
        player.f_20900_ = player.f_20901_ = player.f_20902_ = 1;
        player.attackStrengthTicker = 10;
        for (LivingEntity entity : List.of(mob, player)) {
            entity.m_7292_(new MobEffectInstance(ModEffects.IMBALANCE.get(), 3, 0, false, true));
        }
        tick(1);

        assertEquals(0, mob.m_20184_().f_82480_);
        assertFalse(mob.jumping || mob.m_6117_() || mob.m_5912_());
        assertNull(mob.m_5448_());
        // Besides zeroing vertical motion and clearing the flags and the target, Imbalance gives
        // the mob f_19613_ and f_19597_ at amplifier 255.
        assertEquals(255, mob.m_21124_(MobEffects.f_19613_).m_19564_());
        assertEquals(255, mob.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(0, player.f_20900_ + player.f_20901_ + player.f_20902_);
        assertEquals(0, player.attackStrengthTicker);

        // After four ticks f_19613_ is still on; after five, it, f_19597_ and Imbalance are all
        // gone.
        tick(3);
        assertTrue(mob.m_21023_(MobEffects.f_19613_));
        tick(1);
        assertFalse(imbalanced(mob) || mob.m_21023_(MobEffects.f_19613_) || mob.m_21023_(MobEffects.f_19597_));
    }
}
