// Minecraft stand-in written for this project.
package net.minecraft.core.particles;

/**
 * Unregistered markers, unlike Minecraft's particle types.
 */
public class ParticleTypes {
    public static final ParticleOptions f_123744_ = new ParticleOptions() {};
    public static final ParticleOptions f_123748_ = new ParticleOptions() {};
    public static final ParticleOptions f_123755_ = new ParticleOptions() {};
    public static final ParticleOptions f_123756_ = new ParticleOptions() {};
}
