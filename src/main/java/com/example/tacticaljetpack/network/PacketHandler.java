/*
 * Creates a Forge SimpleChannel under tacticaljetpack:main, binds JetpackUsePacket's encode,
 * decode and handle to it, and forwards outgoing messages to the server through it.
 */
package com.example.tacticaljetpack.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * The mod's one channel. register() runs in common setup, before any packet is sent.
 */
public class PacketHandler {
    /**
     * Both equals checks accept a peer only with this exact version, so client and server must
     * carry the same value.
     */
    private static final String PROTOCOL_VERSION = "1";

    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("tacticaljetpack", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        // Discriminator 0 tags this message on the wire; a second message type needs its own id.
        INSTANCE.registerMessage(0, JetpackUsePacket.class,
                JetpackUsePacket::encode, JetpackUsePacket::decode, JetpackUsePacket::handle);
    }

    public static void sendToServer(Object message) {
        INSTANCE.sendToServer(message);
    }
}
