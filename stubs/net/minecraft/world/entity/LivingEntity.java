// Minecraft stand-in written for this project.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    public float f_20900_, f_20901_, f_20902_, f_20921_;
    /** Host. */
    public boolean jumping;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;
    private InteractionHand usingHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {}

    /** Runs each active effect, counts it down and drops it at 0. */
    @Override
    public void m_8119_() {
        super.m_8119_();
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
            if (!effect.tick(this)) effects.remove(effect.m_19544_(), effect);
        }
    }

    /**
     * Replaces any effect of the same kind and returns true, whereas Minecraft merges with the
     * existing instance, may refuse the effect and returns whether it changed.
     */
    public boolean m_7292_(MobEffectInstance effect) {
        effects.put(effect.m_19544_(), effect);
        return true;
    }

    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }

    public MobEffectInstance m_21124_(MobEffect effect) { return effects.get(effect); }

    public void m_6862_(boolean jumping) { this.jumping = jumping; }

    public boolean m_6117_() { return usingHand != null; }

    public void m_6672_(InteractionHand hand) { usingHand = hand; }

    public void m_5810_() { usingHand = null; }

    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }

    public ItemStack m_21205_() { return mainHand; }

    public ItemStack m_21206_() { return offHand; }
}
