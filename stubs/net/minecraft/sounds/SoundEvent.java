// Minecraft stand-in written for this project.
package net.minecraft.sounds;

public record SoundEvent(String name) {}
