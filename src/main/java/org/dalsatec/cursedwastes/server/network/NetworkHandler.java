package org.dalsatec.cursedwastes.server.network;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.network.packet_builder.CorePacket;

/**
 * Holds the mod's channel; every message on it is a CorePacket.
 */
public class NetworkHandler {
    private static final String PROTOCOL_VERSION = "1";
    private static SimpleChannel channel;

    /**
     * Called once from common setup; sending before it throws NullPointerException.
     */
    public static void register() {
        channel = NetworkRegistry.newSimpleChannel(ResourceUtil.modLoc("main"), () -> PROTOCOL_VERSION,
                PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
        channel.registerMessage(0, CorePacket.class, CorePacket::encode, CorePacket::decode, CorePacket::handle);
    }

    /**
     * Only a ServerPlayer has a connection to send to; any other player is skipped.
     */
    public static void sendMSGToPlayer(Player pPlayer, CorePacket pPacket) {
        if (pPlayer instanceof ServerPlayer serverPlayer) {
            channel.send(PacketDistributor.PLAYER.with(() -> serverPlayer), pPacket);
        }
    }

    public static void sendMSGToServer(CorePacket pPacket) {
        channel.sendToServer(pPacket);
    }
}
