// Minecraft stand-in written for this project.
package net.minecraft.world.phys;

public abstract class HitResult {}
