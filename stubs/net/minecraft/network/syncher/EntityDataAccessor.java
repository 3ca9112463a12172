// Minecraft stand-in written for this project.
package net.minecraft.network.syncher;

/** The key of one synched value. */
public class EntityDataAccessor<T> {}
