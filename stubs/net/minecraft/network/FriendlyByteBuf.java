// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;
    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }
    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }
    public int readInt() {
        return source.readInt();
    }
    public FriendlyByteBuf writeFloat(float value) {
        source.writeFloat(value);
        return this;
    }
    public float readFloat() {
        return source.readFloat();
    }
    public FriendlyByteBuf writeBoolean(boolean value) {
        source.writeBoolean(value);
        return this;
    }
    public boolean readBoolean() {
        return source.readBoolean();
    }
    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }
    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = source.readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) != 0);
        return value;
    }
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        source.writeLong(pos.m_121878_());
        return this;
    }
    public BlockPos m_130135_() {
        return BlockPos.m_122022_(source.readLong());
    }
}
