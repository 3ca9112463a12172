// Forge stand-in written for this project.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private final Map<Integer, Message<?>> messages = new HashMap<>();

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(id, new Message<>(type, encoder, decoder, handler));
    }

    /**
     * Writes the message's id and bytes, then reads them back on the server side and hands the
     * decoded copy to its handler, sent by the server player linked to the client's player.
     */
    public void sendToServer(Object message) {
        int id = messages.entrySet().stream().filter(e -> e.getValue().type() == message.getClass())
                .mapToInt(Map.Entry::getKey).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass()));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.writeInt(id);
        messages.get(id).encode(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().f_91074_.server);
        messages.get(buf.readInt()).handle(buf, context);
    }

    private record Message<M>(Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void encode(Object message, FriendlyByteBuf buf) { encoder.accept(type.cast(message), buf); }

        void handle(FriendlyByteBuf buf, NetworkEvent.Context context) { handler.accept(decoder.apply(buf), () -> context); }
    }
}
