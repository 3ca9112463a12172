/*
 * A thrown bomb that sticks on its first block or entity hit on the server, stays pinned there for
 * 40 server ticks, then explodes with block damage. The hit handlers set STUCK and fill either
 * stuckPos or stuckEntity. The tick method reads these each tick to hold the bomb at its anchor
 * and count down. The server writes STUCK and FUSE to synced data; the client only reads them to
 * play a warning beep that gets faster and higher in pitch as the fuse runs out.
 */
package com.example.tacticaljetpack.item;

import com.example.tacticaljetpack.registry.ModEntities;
import com.example.tacticaljetpack.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

/**
 * タクティカルスティッキーボムのエンティティ。
 * 敵や地形に貼り付き、EXPLODE_TIME tick 後に爆発する。
 * 貼り付き中は次第にビープ間隔が速くなる（警告演出）。
 */
public class StickyBombEntity extends ThrowableItemProjectile {

    /** 貼り付き状態を同期するデータ */
    private static final EntityDataAccessor<Boolean> STUCK =
            SynchedEntityData.m_135353_(StickyBombEntity.class, EntityDataSerializers.f_135035_);
    /** 起爆カウントダウン（40 → 0） */
    private static final EntityDataAccessor<Integer> FUSE =
            SynchedEntityData.m_135353_(StickyBombEntity.class, EntityDataSerializers.f_135028_);

    /**
     * Fuse length in ticks. It seeds FUSE and is also the stuckTicks value at which the bomb
     * explodes.
     */
    private static final int EXPLODE_TIME = 40;
    /**
     * Counted on the server only. FUSE is derived from it as EXPLODE_TIME minus this value.
     */
    private int stuckTicks = 0;
    private BlockPos stuckPos = null;
    /**
     * At most one of stuckPos and stuckEntity is set, because each hit handler clears the other.
     */
    private Entity stuckEntity = null;

    public StickyBombEntity(EntityType<? extends StickyBombEntity> type, Level level) {
        super(type, level);
    }

    /** プレイヤーが投擲した際に呼ばれるコンストラクタ */
    public StickyBombEntity(Level level, LivingEntity thrower) {
        super(ModEntities.STICKY_BOMB.get(), thrower, level);
        // Keeps gravity on while the bomb is in flight; it is switched off only once the bomb
        // sticks.
        this.m_20242_(false);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Both synced values must be registered here before they can be read or set.
        this.f_19804_.m_135372_(STUCK, false);
        this.f_19804_.m_135372_(FUSE, EXPLODE_TIME);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // The client branch only plays sound and returns, so every state change happens on the
        // server.
        if (this.m_9236_().f_46443_) {
            // クライアント：貼り付き後のビープ音
            if (this.f_19804_.m_135370_(STUCK)) {
                int fuse = this.f_19804_.m_135370_(FUSE);
                // 残り時間が短くなるほど高頻度でビープ
                if (fuse > 0 && fuse % (fuse < 20 ? 4 : 10) == 0) {
                    // Above a fuse of 20 it beeps every 10 ticks, and below 20 every 4 ticks. For
                    // example, fuse 30 beeps at pitch 1.0 + 10 * 0.02 = 1.2, and fuse 12 beeps at
                    // pitch 1.56. Fuse 0 never beeps.
                    this.m_9236_().m_7785_(
                            this.m_20185_(), this.m_20186_(), this.m_20189_(),
                            SoundEvents.f_12215_.get(),
                            SoundSource.BLOCKS, 0.6F, 1.0F + (EXPLODE_TIME - fuse) * 0.02F,
                            false);
                }
            }
            return;
        }

        // サーバー側処理
        if (this.f_19804_.m_135370_(STUCK)) {
            stuckTicks++;
            int remaining = EXPLODE_TIME - stuckTicks;
            // Sends the countdown to clients for the beep; after 25 stuck ticks, FUSE is 15.
            this.f_19804_.m_135381_(FUSE, remaining);

            // 貼り付き先エンティティに追従
            if (stuckEntity != null && stuckEntity.m_6084_()) {
                // Places the bomb at 80% of the target's height, so a target 1.8 tall carries it
                // 1.44 above its feet. If the target is no longer alive and no block position was
                // stored, neither branch runs and the bomb stays where it last was.
                this.m_6034_(stuckEntity.m_20185_(), stuckEntity.m_20186_() + stuckEntity.m_20206_() * 0.8, stuckEntity.m_20189_());
            } else if (stuckPos != null) {
                // ブロック位置を固定保持
                this.m_6034_(stuckPos.m_123341_() + 0.5, stuckPos.m_123342_() + 0.5, stuckPos.m_123343_() + 0.5);
            }

            // Velocity is zeroed every tick so the parent's movement cannot carry the bomb away
            // from its anchor.
            this.m_20334_(0, 0, 0);

            // Reached on the 40th stuck tick, which is two seconds at 20 ticks per second.
            if (stuckTicks >= EXPLODE_TIME) {
                explode();
            }
        } else {
            // 飛翔中：徐々に減速（重力は除去しない）
            this.m_20256_(this.m_20184_().m_82490_(0.98));
        }
    }

    @Override
    protected void m_8060_(BlockHitResult hitResult) {
        // The STUCK check makes any later hit do nothing, so the bomb sticks only once.
        if (!this.m_9236_().f_46443_ && !this.f_19804_.m_135370_(STUCK)) {
            this.f_19804_.m_135381_(STUCK, true);
            // Takes the block next to the face that was hit, so the bomb sits centered in the open
            // cell in front of that surface.
            stuckPos = hitResult.m_82425_().m_121945_(hitResult.m_82434_());
            stuckEntity = null;
            this.m_6034_(stuckPos.m_123341_() + 0.5, stuckPos.m_123342_() + 0.5, stuckPos.m_123343_() + 0.5);
            this.m_20334_(0, 0, 0);
            // Gravity is turned off so the stuck bomb does not fall away from its anchor.
            this.m_20242_(true);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12392_, SoundSource.BLOCKS, 0.5F, 1.0F);
        }
    }

    @Override
    protected void m_5790_(EntityHitResult hitResult) {
        if (!this.m_9236_().f_46443_ && !this.f_19804_.m_135370_(STUCK)) {
            this.f_19804_.m_135381_(STUCK, true);
            stuckEntity = hitResult.m_82443_();
            stuckPos = null;
            // No position is set here; the tick method moves the bomb onto the target from the
            // next server tick.
            this.m_20242_(true);
            this.m_9236_().m_6263_(null, this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_12392_, SoundSource.BLOCKS, 0.5F, 1.0F);
        }
    }

    /** 起爆する */
    private void explode() {
        // TNT 風の爆発（ブロック破壊あり）
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 2.5F,
                Level.ExplosionInteraction.BLOCK);
        // Removing the bomb right after the blast stops it from exploding again.
        this.m_146870_();
    }

    /** 見た目に使うアイテム */
    @Override
    protected Item m_7881_() {
        return ModItems.STICKY_BOMB.get();
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Uses Forge's spawn packet so that clients create this modded entity.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
