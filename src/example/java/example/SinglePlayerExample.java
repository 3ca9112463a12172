package example;

import com.example.tacticaljetpack.TacticalJetpackMod;
import com.example.tacticaljetpack.keybind.ModKeyBinds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.ModLoader;

/**
 * Plays the host on the stand-in in stubs/: loads the mod as a single-player client, joins one
 * player, holds W and presses V for one client tick, and prints what the server made of it.
 */
public class SinglePlayerExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(TacticalJetpackMod.class, Dist.CLIENT);

        ServerLevel serverLevel = new ServerLevel();
        ServerPlayer player = new ServerPlayer(serverLevel);
        serverLevel.m_7967_(player);
        Minecraft client = Minecraft.m_91087_();
        client.f_91074_ = new LocalPlayer(new Level(true), player);

        client.f_91066_.f_92085_.m_7249_(true);
        ModKeyBinds.JETPACK_KEY.m_7249_(true);
        client.m_91398_();

        Vec3 motion = player.m_20184_();
        System.out.printf("Motion: x=%.2f y=%.2f z=%.2f%n", motion.f_82479_, motion.f_82480_, motion.f_82481_);
        for (Component message : player.messages) {
            System.out.println("Message: " + message.getString());
        }
    }
}
