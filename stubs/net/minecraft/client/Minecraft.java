// Minecraft stand-in written for this project.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** Null until a world is joined. */
    public LocalPlayer f_91074_;
    public final Options f_91066_ = new Options();
    /** Host: the renderer registered for each entity type. */
    public final Map<EntityType<?>, EntityRendererProvider<?>> renderers = new HashMap<>();

    public static Minecraft m_91087_() { return INSTANCE; }

    /** Host: one client tick. */
    public void m_91398_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }
}
