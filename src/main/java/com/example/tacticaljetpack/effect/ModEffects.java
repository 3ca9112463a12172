/*
 * Declares a mob-effect register with a single imbalance entry built from ImbalanceEffect; nothing
 * registers until the mod constructor binds MOB_EFFECTS to the mod event bus.
 */
package com.example.tacticaljetpack.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {

    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tacticaljetpack");

    public static final RegistryObject<MobEffect> IMBALANCE =
            MOB_EFFECTS.register("imbalance", ImbalanceEffect::new);
}
