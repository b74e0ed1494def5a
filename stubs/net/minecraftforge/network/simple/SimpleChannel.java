// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    public static Supplier<ServerPlayer> localServerPlayer = () -> null;
    public final ResourceLocation name;
    public final List<Sent> sent = new ArrayList<>();
    private final Map<Class<?>, Message<?>> byType = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();
    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }
    public record Sent(NetworkDirection direction, Object message, ServerPlayer player, int bytes) {
    }
    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }
    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byIndex.containsKey(index) || byType.containsKey(type)) throw new IllegalArgumentException("Message " + index + " / " + type + " registered twice on " + name);
        Message<M> message = new Message<>(index, encoder, decoder, handler);
        byType.put(type, message);
        byIndex.put(index, message);
    }
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(NetworkDirection.PLAY_TO_CLIENT, message, target.player(), null);
    }
    public <M> void sendToServer(M message) {
        // Forge sends to the connected server with no player attached; here the sender comes from
        // this settable supplier, which gives null by default.
        ServerPlayer sender = localServerPlayer.get();
        deliver(NetworkDirection.PLAY_TO_SERVER, message, sender, sender);
    }
    @SuppressWarnings("unchecked")
    private <M> void deliver(NetworkDirection direction, M message, ServerPlayer player, ServerPlayer sender) {
        Message<M> type = (Message<M>) byType.get(message.getClass());
        if (type == null) throw new IllegalArgumentException("Unregistered message " + message.getClass() + " on " + name);
        ByteBuf raw = Unpooled.buffer();
        raw.writeByte(type.index());
        FriendlyByteBuf buf = new FriendlyByteBuf(raw);
        type.encoder().accept(message, buf);
        sent.add(new Sent(direction, message, player, raw.readableBytes()));
        // Instead of going over a connection, the message is decoded and handled in this process,
        // and client-bound ones are handled only when running as client.
        if (direction == NetworkDirection.PLAY_TO_CLIENT && FMLEnvironment.dist != Dist.CLIENT) return;
        Message<M> received = (Message<M>) byIndex.get((int) raw.readUnsignedByte());
        M decoded = received.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context(direction, sender);
        received.handler().accept(decoded, () -> context);
    }
}
