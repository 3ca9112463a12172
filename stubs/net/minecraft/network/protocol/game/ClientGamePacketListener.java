// Minecraft stand-in written for this project.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {}
