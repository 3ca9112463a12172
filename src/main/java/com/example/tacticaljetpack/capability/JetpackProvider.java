/*
 * Keeps one jetpack cooldown per player and doubles as the Forge listener that creates it. Every
 * Player entity gets a fresh provider on attach, and the cooldown is saved and loaded as the
 * integer tag "cooldown". Each qualifying tick lowers it by one while isOnCooldown is true. Other
 * handlers reach it through JETPACK_CAP.
 */
package com.example.tacticaljetpack.capability;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class JetpackProvider implements ICapabilityProvider, INBTSerializable<CompoundTag> {
    public static final Capability<JetpackCapability> JETPACK_CAP = 
        CapabilityManager.get(new CapabilityToken<JetpackCapability>() {});
        
    public static final ResourceLocation CAP_ID = ResourceLocation.m_135820_("tacticaljetpack:jetpack");
    
    private final JetpackCapabilityImpl instance = new JetpackCapabilityImpl();
    /**
     * The lookup and the NBT methods all go through this one instance, so saved, loaded and
     * queried values are always the same cooldown.
     */
    private final LazyOptional<JetpackCapability> optional = LazyOptional.of(() -> instance);
    
    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        // Returns the optional only when cap is JETPACK_CAP; other capabilities get an empty
        // result, and side is ignored.
        return JETPACK_CAP.orEmpty(cap, optional);
    }
    
    @Override
    public CompoundTag serializeNBT() {
        CompoundTag nbt = new CompoundTag();
        nbt.m_128405_("cooldown", instance.getCooldown());
        return nbt;
    }
    
    @Override
    public void deserializeNBT(CompoundTag nbt) {
        instance.setCooldown(nbt.m_128451_("cooldown"));
    }
    
    @SubscribeEvent
    public void attachCapability(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(CAP_ID, new JetpackProvider());
        }
    }

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Only tick on END phase
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            event.player.getCapability(JETPACK_CAP).ifPresent(cap -> {
                if (cap.isOnCooldown()) {
                    cap.setCooldown(cap.getCooldown() - 1);
                }
            });
        }
    }
}
