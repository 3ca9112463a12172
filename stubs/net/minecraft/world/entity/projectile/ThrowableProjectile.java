// Minecraft stand-in written for this project.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class ThrowableProjectile extends Projectile {
    private static final Direction[][] FACES = {
        { Direction.EAST, Direction.WEST }, { Direction.UP, Direction.DOWN }, { Direction.SOUTH, Direction.NORTH } };

    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, Level level) { super(type, level); }

    /** Starts at the shooter's eye height less 0.1, owned by the shooter. */
    protected ThrowableProjectile(EntityType<? extends ThrowableProjectile> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
    }

    /**
     * Hands the first living entity (not the owner) or solid block that this tick's motion enters
     * to m_6532_, then moves, keeps 0.99 of the motion and falls 0.03 unless it has no gravity.
     */
    @Override
    public void m_8119_() {
        super.m_8119_();
        Vec3 from = new Vec3(m_20185_(), m_20186_(), m_20189_());
        Vec3 move = m_20184_();
        HitResult hit = null;
        double first = Double.MAX_VALUE;
        // Every solid block counts as a full cube, whereas Minecraft uses each block's collision
        // shape.
        for (BlockPos pos : m_9236_().solidBlocks) {
            double[] entry = new AABB(pos.x(), pos.y(), pos.z(), pos.x() + 1, pos.y() + 1, pos.z() + 1).enter(from, move);
            if (entry != null && entry[0] < first) {
                first = entry[0];
                int axis = (int) entry[1];
                Direction face = FACES[axis][(axis == 0 ? move.f_82479_ : axis == 1 ? move.f_82480_ : move.f_82481_) < 0 ? 0 : 1];
                hit = new BlockHitResult(from, face, pos, false);
            }
        }
        for (Entity entity : m_9236_().entities) {
            // The owner is skipped for the whole flight, whereas Minecraft skips it only until the
            // projectile has left the owner's box.
            if (!(entity instanceof LivingEntity) || entity == m_19749_() || !entity.m_6084_()) continue;
            double[] entry = entity.m_20191_().enter(from, move);
            if (entry != null && entry[0] <= first) {
                first = entry[0];
                hit = new EntityHitResult(entity);
            }
        }
        if (hit != null) m_6532_(hit);
        if (!m_6084_()) return;
        move = m_20184_();
        m_6034_(m_20185_() + move.f_82479_, m_20186_() + move.f_82480_, m_20189_() + move.f_82481_);
        // Keeps 0.99 even in water, whereas Minecraft's throwables keep 0.8 there.
        move = move.m_82490_(0.99);
        m_20334_(move.f_82479_, move.f_82480_ - (noGravity ? 0 : 0.03), move.f_82481_);
        onGround = m_9236_().solidBlocks.contains(BlockPos.containing(m_20185_(), m_20186_() - 1.0E-3, m_20189_()));
    }
}
