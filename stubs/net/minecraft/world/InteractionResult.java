// Minecraft stand-in written for this project.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, PASS, FAIL }
