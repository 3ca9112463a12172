// Minecraft stand-in written for this project.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {}

    public void m_5602_(Entity owner) { this.owner = owner; }

    public Entity m_19749_() { return owner; }

    /** Aims along the rotation (degrees) at the given speed. */
    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double y = -Math.sin(Math.toRadians(xRot + zRot));
        double z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        // Inaccuracy and the shooter's motion are ignored and rotation is unchanged, whereas
        // Minecraft adds random spread and the shooter's motion and turns the projectile.
        m_20256_(new Vec3(x, y, z).m_82490_(velocity));
    }

    protected void m_6532_(HitResult result) {
        if (result instanceof BlockHitResult block) m_8060_(block);
        if (result instanceof EntityHitResult entity) m_5790_(entity);
    }

    protected void m_8060_(BlockHitResult result) {}

    protected void m_5790_(EntityHitResult result) {}
}
