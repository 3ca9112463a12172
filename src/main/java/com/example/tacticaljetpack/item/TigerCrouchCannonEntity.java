/*
 * A projectile that bursts on the server as soon as it hits something, touches ground or water, or
 * has flown 50 ticks, whichever comes first. The burst gives Imbalance for 100 ticks to every
 * non-creative living entity inside a box around it, the thrower included. It tells a player
 * thrower on the action bar when someone other than itself or an ally was affected, then plays a
 * harmless explosion. The item sets the owner, position and velocity; this class only counts ticks
 * and bursts.
 */
package com.example.tacticaljetpack.item;

import com.example.tacticaljetpack.effect.ModEffects;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;

/**
 * Tiger Crouch Cannon Entity.
 * 着弾または一定時間後にAOE爆発し、範囲内の敵にImbalanceを付与する。
 */
public class TigerCrouchCannonEntity extends ThrowableItemProjectile {
    private static final int FUSE_TICKS = 50; // 自動起爆までの時間（tick）
    private static final double BLAST_RADIUS = 5.0;

    /**
     * Counts server ticks since spawn and is not synced to clients.
     */
    private int fuse = 0; // 現在の経過tick

    public TigerCrouchCannonEntity(EntityType<? extends ThrowableItemProjectile> type, Level level) {
        super(type, level);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
    }

    @Override
    protected Item m_7881_() {
        return Items.f_42452_; // デフォルトアイテムは適当なもの（見た目用）
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!this.m_9236_().m_5776_()) {
            // The ground and water checks run after the parent's movement for this same tick.
            fuse++;
            // 地面に着地、着水、あるいは一定tickで起爆
            if (fuse >= FUSE_TICKS || this.m_20096_() || this.m_20069_()) {
                explode();
                // Discarding right after the burst stops later ticks or hits from bursting again.
                this.m_146870_(); // 起爆後消滅
            }
        }
    }

    @Override
    protected void m_6532_(HitResult result) {
        super.m_6532_(result);
        // Any block or entity hit bursts the projectile at once on the server.
        if (!this.m_9236_().m_5776_()) {
            explode();
            this.m_146870_();
        }
    }

    /**
     * The area is an axis-aligned box reaching BLAST_RADIUS along each axis, so its corners lie
     * about 8.7 blocks away rather than forming a sphere.
     */
    private void explode() {
        // 起爆時のAOE効果（Imbalance付与）
        AABB explosionArea = new AABB(
            this.m_20185_() - BLAST_RADIUS, this.m_20186_() - BLAST_RADIUS, this.m_20189_() - BLAST_RADIUS,
            this.m_20185_() + BLAST_RADIUS, this.m_20186_() + BLAST_RADIUS, this.m_20189_() + BLAST_RADIUS
        );
        List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, explosionArea);
        
        boolean hasHitEnemy = false;
        // With no owner, every target still gets the effect, but hasHitEnemy stays false and no
        // message is sent.
        LivingEntity owner = (LivingEntity) this.m_19749_();
        
        for (LivingEntity target : entities) {
            // クリエイティブのプレイヤーは除外
            if (target instanceof Player player && player.m_7500_()) continue;
            
            // Imbalance付与
            target.m_7292_(new MobEffectInstance(ModEffects.IMBALANCE.get(), 100, 0, false, true));
            
            // オーナー以外かつ味方でない相手にヒットしたかを判定（敵）
            if (owner != null && target != owner && !target.m_7306_(owner)) {
                // Set only for targets that are neither the owner nor allied to the owner.
                hasHitEnemy = true;
            }
        }
        
        // 敵をImbalance状態にした場合にメッセージ表示
        if (owner instanceof Player player && hasHitEnemy) {
            // The true flag sends the text to the action bar instead of chat.
            player.m_5661_(Component.m_237113_("§a[Tiger Crouch Cannon] Enemy Imbalanced!"), true);
        }

        // 爆発エフェクト
        this.m_9236_().m_254849_(this, this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.1F, Level.ExplosionInteraction.NONE);
    }
}
