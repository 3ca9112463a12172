/*
 * Creates the jetpack key mapping when the client key-registration event fires on the mod bus,
 * registers it with that event and keeps it in a static field for other client code to read.
 */
package com.example.tacticaljetpack.keybind;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "tacticaljetpack", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModKeyBinds {

    /**
     * Stays null until the registration event has run, so nothing may read it before then.
     */
    public static KeyMapping JETPACK_KEY;

    /**
     * 注册按键绑定
     */
    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        JETPACK_KEY = new KeyMapping(
                "key.tacticaljetpack.jet",           // 翻译键名
                86,                                  // 默认按键 V
                "key.categories.gameplay"           // 分类
        );
        event.register(JETPACK_KEY);
        System.out.println("[Tactical Jetpack] 按键注册成功");
    }
}
