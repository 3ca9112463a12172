// Minecraft stand-in written for this project.
package net.minecraft.world.entity.player;

public class Abilities {
    /** Creative building; the stand-in reads creative mode from it. */
    public boolean f_35937_;
}
