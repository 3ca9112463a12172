// Minecraft stand-in written for this project.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Entity entity;

    public DamageSource(Entity entity) { this.entity = entity; }

    /** Who is responsible. */
    public Entity m_7639_() { return entity; }
}
