// Minecraft stand-in written for this project.
package net.minecraft.world.phys;

public class AABB {
    private final double[] min, max;

    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] { Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2) };
        max = new double[] { Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2) };
    }

    /** Host. */
    public boolean m_82381_(AABB other) {
        for (int i = 0; i < 3; i++) {
            if (other.max[i] <= min[i] || other.min[i] >= max[i]) return false;
        }
        return true;
    }

    /**
     * Host: how far along a move (0 to 1) a point starting at {@code from} enters this box, and
     * across which axis (0 x, 1 y, 2 z); null when the move does not enter it.
     */
    public double[] enter(Vec3 from, Vec3 move) {
        double[] start = { from.f_82479_, from.f_82480_, from.f_82481_ };
        double[] step = { move.f_82479_, move.f_82480_, move.f_82481_ };
        double near = Double.NEGATIVE_INFINITY, far = Double.POSITIVE_INFINITY;
        int axis = -1;
        for (int i = 0; i < 3; i++) {
            if (step[i] == 0) {
                if (start[i] < min[i] || start[i] > max[i]) return null;
                continue;
            }
            double a = (min[i] - start[i]) / step[i], b = (max[i] - start[i]) / step[i];
            if (Math.min(a, b) > near) {
                near = Math.min(a, b);
                axis = i;
            }
            far = Math.min(far, Math.max(a, b));
        }
        return axis < 0 || near > far || near < 0 || near > 1 ? null : new double[] { near, axis };
    }
}
