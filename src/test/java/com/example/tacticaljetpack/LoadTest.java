/*
 * Checks what loading the mod leaves behind: registry entries and item stack limits, a Forge fall
 * handler, the jetpack key in the client key list, renderers for the entity types, and the
 * mods.toml, language, model and texture resources on the classpath.
 */
package com.example.tacticaljetpack;

import static org.junit.jupiter.api.Assertions.*;

import com.example.tacticaljetpack.effect.ModEffects;
import com.example.tacticaljetpack.keybind.ModKeyBinds;
import com.example.tacticaljetpack.registry.ModEntities;
import com.example.tacticaljetpack.registry.ModItems;
import java.io.InputStream;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class LoadTest extends HostTest {
    /**
     * Fails the test when the resource is absent, so a bare call works as an existence check;
     * otherwise it returns the text.
     */
    static String resource(String path) throws Exception {
        try (InputStream in = LoadTest.class.getResourceAsStream(path)) {
            assertNotNull(in, path);
            return new String(in.readAllBytes());
        }
    }

    @Test
    void loadRegistersEntriesAndForgeHandlers() throws Exception {
        // m_41459_ is 1 for the cannon and 64 for the sticky bomb.
        assertEquals(1, TacticalJetpackMod.TIGER_CROUCH_CANNON.get().m_41459_());
        assertEquals(64, ModItems.STICKY_BOMB.get().m_41459_());
        assertSame(ModEntities.STICKY_BOMB.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("tacticaljetpack", "sticky_bomb")));
        assertNotNull(ModEntities.TIGER_CROUCH_CANNON.get());
        assertNotNull(TacticalJetpackMod.TIGER_CROUCH_CANNON_ENTITY.get());
        assertSame(ModEffects.IMBALANCE.get(), ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("tacticaljetpack", "imbalance")));

        // A 20 fall cut to 9 shows the fall handler is on the Forge bus.
        LivingFallEvent fall = new LivingFallEvent(join(), 20, 1);
        MinecraftForge.EVENT_BUS.post(fall);
        assertEquals(9, fall.getDistance());

        assertTrue(resource("/META-INF/mods.toml").contains("modId=\"tacticaljetpack\""));
    }

    @Test
    void jetpackKeyIsRegisteredOnTheClient() throws Exception {
        KeyMapping key = ModKeyBinds.JETPACK_KEY;
        assertTrue(Minecraft.m_91087_().f_91066_.keyMappings.contains(key));
        assertEquals("key.tacticaljetpack.jet", key.getName());
        assertEquals(86, key.getKeyCode());
        assertEquals("key.categories.gameplay", key.getCategory());
    }

    @Test
    void everyEntityTypeHasARendererAndEverythingAName() throws Exception {
        // The three entity types must all have an entry in the client's renderer map.
        assertTrue(Minecraft.m_91087_().renderers.keySet().containsAll(List.of(ModEntities.STICKY_BOMB.get(),
                ModEntities.TIGER_CROUCH_CANNON.get(), TacticalJetpackMod.TIGER_CROUCH_CANNON_ENTITY.get())));

        String lang = resource("/assets/tacticaljetpack/lang/en_us.json");
        assertTrue(lang.contains("\"key.tacticaljetpack.jet\""));
        List<IForgeRegistry<?>> registries = List.of(ForgeRegistries.ITEMS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.MOB_EFFECTS);
        List<String> kinds = List.of("item", "entity", "effect");
        // Index i pairs each registry with its language prefix, so every listed id needs a key
        // such as item.tacticaljetpack.<path>, and items alone also need a model and a texture
        // file.
        for (int i = 0; i < 3; i++) {
            for (ResourceLocation id : registries.get(i).getKeys()) {
                assertTrue(lang.contains("\"" + kinds.get(i) + ".tacticaljetpack." + id.path() + "\""), id.toString());
                if (i == 0) {
                    // Return values are dropped: these calls only assert the files exist.
                    resource("/assets/tacticaljetpack/models/item/" + id.path() + ".json");
                    resource("/assets/tacticaljetpack/textures/item/" + id.path() + ".png");
                }
            }
        }
    }
}
