// Minecraft stand-in written for this project.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {}
