// Minecraft stand-in written for this project.
package net.minecraft.client.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    /** Host: the server player this client plays, linked as in a single-player game. */
    public final ServerPlayer server;

    public LocalPlayer(Level level, ServerPlayer server) {
        super(level);
        this.server = server;
    }
}
