package org.dalsatec.cursedwastes.server.network.packet_builder;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

import org.jetbrains.annotations.NotNull;

/**
 * The mod's one message: a packet id for PacketProcessor, the side it is meant for, and values
 * written in the order of their types. types and values must line up one to one.
 */
public class CorePacket {
    private final int id;
    private final Side side;
    private final DataType[] types;
    private final Object[] values;

    public CorePacket(int pId, Side pSide, DataType[] pTypes, Object[] pValues) {
        this.id = pId;
        this.side = pSide;
        this.types = pTypes;
        this.values = pValues;
    }

    public void encode(@NotNull FriendlyByteBuf pBuffer) {
        pBuffer.m_130130_(id);
        pBuffer.m_130130_(side.ordinal());
        pBuffer.m_130130_(types.length);
        for (int i = 0; i < types.length; i++) {
            pBuffer.m_130130_(types[i].ordinal());
            types[i].write(pBuffer, values[i]);
        }
    }

    public static @NotNull CorePacket decode(@NotNull FriendlyByteBuf pBuffer) {
        int id = pBuffer.m_130242_();
        Side side = Side.values()[pBuffer.m_130242_()];
        DataType[] types = new DataType[pBuffer.m_130242_()];
        Object[] values = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = DataType.values()[pBuffer.m_130242_()];
            values[i] = types[i].read(pBuffer);
        }
        return new CorePacket(id, side, types, values);
    }

    /**
     * Runs the packet's handler on the receiving side's main thread.
     */
    public void handle(@NotNull Supplier<NetworkEvent.Context> pContext) {
        NetworkEvent.Context context = pContext.get();
        context.enqueueWork(() -> PacketProcessor.process(id, values, context));
        context.setPacketHandled(true);
    }
}
