// Minecraft stand-in written for this project.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    public MobEffect(MobEffectCategory category, int colour) {}

    /** Whether m_6742_ runs on this tick. */
    public boolean m_6584_(int duration, int amplifier) { return false; }

    public void m_6742_(LivingEntity entity, int amplifier) {}
}
