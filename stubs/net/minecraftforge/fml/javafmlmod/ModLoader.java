// Forge stand-in written for this project.
package net.minecraftforge.fml.javafmlmod;

import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

/** Host: does at start what Forge does to load one @Mod class on one side, once per JVM. */
public final class ModLoader {
    private static final Set<Class<?>> LOADED = new HashSet<>();

    public static synchronized void load(Class<?> modClass, Dist dist) throws Exception {
        if (!LOADED.add(modClass)) return;
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(modBus);
        modClass.getConstructor().newInstance();
        // Forge finds annotated classes anywhere in the mod file, but this stub scans only the mod
        // class's package.
        for (Class<?> type : modClasses(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // The modid element is ignored here, whereas Forge registers a subscriber only for the
            // mod it names.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(dist)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Forge posts RegisterEvent for every registry, but only these three reach the mod bus
        // here.
        modBus.post(new RegisterEvent(ForgeRegistries.MOB_EFFECTS));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        setup.runQueuedWork();
        if (dist == Dist.CLIENT) {
            modBus.post(new RegisterKeyMappingsEvent(Minecraft.m_91087_().f_91066_));
            modBus.post(new EntityRenderersEvent.RegisterRenderers(Minecraft.m_91087_().renderers));
        }
    }

    /** Every class in the mod class's package and below, read from the folder or jar it came from. */
    private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
        Path source = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        Path root = Files.isDirectory(source) ? source : FileSystems.newFileSystem(source).getPath("/");
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace('/', '.');
                if (name.endsWith(".class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
