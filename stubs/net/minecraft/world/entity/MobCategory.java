// Minecraft stand-in written for this project.
package net.minecraft.world.entity;

public enum MobCategory { MISC }
