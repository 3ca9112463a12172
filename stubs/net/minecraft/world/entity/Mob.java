// Minecraft stand-in written for this project.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private LivingEntity target;
    private boolean aggressive;

    public Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    /**
     * Sets directly, whereas Forge's Mob posts a target-change event first.
     */
    public void m_6710_(LivingEntity target) { this.target = target; }

    public LivingEntity m_5448_() { return target; }

    public void m_21561_(boolean aggressive) { this.aggressive = aggressive; }

    public boolean m_5912_() { return aggressive; }
}
