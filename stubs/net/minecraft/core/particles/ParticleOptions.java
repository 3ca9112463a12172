// Minecraft stand-in written for this project.
package net.minecraft.core.particles;

public interface ParticleOptions {}
