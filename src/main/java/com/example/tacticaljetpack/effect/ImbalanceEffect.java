/*
 * A harmful effect whose hook runs on every check and keeps freezing the affected entity. It
 * zeroes velocity, reapplies two 2-tick effects at amplifier 255, and clears further fields on Mob
 * and Player targets. Because the reapplied instances last only 2 ticks, they fade shortly after
 * this effect ends.
 */
package com.example.tacticaljetpack.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ImbalanceEffect extends MobEffect {

    public ImbalanceEffect() {
        super(
                MobEffectCategory.HARMFUL,
                0xFF4500 // 橙红色（状态颜色）
        );
    }

    /**
     * 每 tick 生效
     */
    @Override
    public boolean m_6584_(int duration, int amplifier) {
        // Ignores both arguments, so no duration or amplifier ever skips the hook.
        return true;
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity.m_9236_().m_5776_()) return;

        // 1️⃣ 持续清空速度，防飞天
        entity.m_20256_(Vec3.f_82478_);
        entity.f_19864_ = true;

        // 2️⃣ 停止跳跃
        entity.m_6862_(false);

        // 3️⃣ 禁止攻击 / 移动（效果层）
        entity.m_7292_(new MobEffectInstance(
                MobEffects.f_19613_, 2, 255, false, false)); // 虚弱 255
        // A 2-tick duration is enough because the hook passes fresh instances on each call; the
        // two false arguments are the ambient and visible flags.
        entity.m_7292_(new MobEffectInstance(
                MobEffects.f_19597_, 2, 255, false, false)); // 缓慢 255

        // 4️⃣ 打断正在进行的操作
        if (entity.m_6117_()) {
            entity.m_5810_(); // 停止使用物品
        }

        // 5️⃣ 针对 Mob 的额外限制
        if (entity instanceof Mob mob) {
            mob.m_6710_(null);              // 清除仇恨
            mob.m_21561_(false);            // 取消攻击姿态
            mob.f_20921_ = 0.0F;
        }

        // 6️⃣ 针对 Player 的额外处理
        if (entity instanceof Player player) {
            player.f_20900_ = 0.0F;
            player.f_20902_ = 0.0F;
            player.f_20901_ = 0.0F;
            player.f_20921_ = 0.0F;
            
            player.m_36334_(); // 重置攻击冷却
        }
    }
}
