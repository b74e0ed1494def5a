/*
 * Callback that PacketProcessor stores per packet id and calls with the payload array and network
 * context.
 */
package org.dalsatec.cursedwastes.server.network.packet_builder;

import net.minecraftforge.network.NetworkEvent;

@FunctionalInterface
public interface PacketHandler {
	void handle(int packetId, Object[] data, NetworkEvent.Context context);
}
