// Forge stand-in written for this project.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

/** Cancelable; the host posts it when an entity lands. */
public class LivingFallEvent extends Event {
    private final LivingEntity entity;
    private float distance;

    public LivingFallEvent(LivingEntity entity, float distance, float damageMultiplier) {
        this.entity = entity;
        this.distance = distance;
    }

    public LivingEntity getEntity() { return entity; }

    public float getDistance() { return distance; }

    public void setDistance(float distance) { this.distance = distance; }
}
