/*
 * Test worlds are built here: each test instance owns a ServerLevel, and helpers join players,
 * spawn a plain mob type, list entities by class, step the server level and turn a player's chat
 * into plain strings.
 */
package com.example.tacticaljetpack;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import org.junit.jupiter.api.BeforeAll;

/** Loads the mod as a single-player client once, and gives each test a fresh server level. */
abstract class HostTest {
    static final EntityType<Mob> MOB = EntityType.Builder.<Mob>m_20704_(Mob::new, MobCategory.MISC).m_20712_("mob");
    /**
     * This is fresh per test because JUnit makes a new instance for each test method, so no entity
     * or tick state leaks between tests.
     */
    final ServerLevel level = new ServerLevel();

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load(TacticalJetpackMod.class, Dist.CLIENT);
    }

    ServerPlayer join() {
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        return player;
    }

    Mob spawnMob(double x, double y, double z) {
        Mob mob = MOB.m_20615_(level);
        mob.m_6034_(x, y, z);
        level.m_7967_(mob);
        return mob;
    }

    <T> List<T> entities(Class<T> type) {
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }

    /**
     * Advances only the server level; client ticks go through Minecraft.m_91398_.
     */
    void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }

    static List<String> messages(Player player) {
        return player.messages.stream().map(Component::getString).toList();
    }
}
