/*
 * Writes and reads the typed values of a packet on a FriendlyByteBuf, with one enum constant for
 * each kind of value. Nothing on the wire says which type comes next, so a reader must call read
 * on the same constants, in the same order, that the writer used with write. The list kinds write
 * a count and then each element, and read that count back to know how many elements follow.
 */
package org.dalsatec.cursedwastes.server.network.packet_builder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Each constant writes and reads one packet value. The value a constant reads back has the type
 * PacketProcessor casts it to, so write casts to the same type and throws ClassCastException for
 * any other.
 */
public enum DataType {
    BLOCK_POS {
        @Override
        public void write(@NotNull FriendlyByteBuf pBuffer, Object pValue) {
            pBuffer.m_130064_((BlockPos) pValue);
        }

        @Override
        public BlockPos read(@NotNull FriendlyByteBuf pBuffer) {
            return pBuffer.m_130135_();
        }
    },
    @SuppressWarnings("unchecked")
    BLOCK_POS_LIST {
        @Override
        public void write(@NotNull FriendlyByteBuf pBuffer, Object pValue) {
            List<BlockPos> positions = (List<BlockPos>) pValue;
            // The count goes first so read knows how many positions follow. An empty list writes
            // only a count of zero.
            pBuffer.m_130130_(positions.size());
            // The method reference casts each element to BlockPos, so a list that holds anything
            // else throws ClassCastException at that element.
            positions.forEach(pBuffer::m_130064_);
        }

        @Override
        public List<BlockPos> read(@NotNull FriendlyByteBuf pBuffer) {
            // This must be the count that write sent, or the positions read after it go out of
            // step.
            int size = pBuffer.m_130242_();
            List<BlockPos> positions = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                positions.add(pBuffer.m_130135_());
            }
            return positions;
        }
    },
    /**
     * Each state travels as its id from Block.m_49956_, so both sides must share the block
     * registry.
     */
    @SuppressWarnings("unchecked")
    BLOCK_STATE_LIST {
        @Override
        public void write(@NotNull FriendlyByteBuf pBuffer, Object pValue) {
            List<BlockState> states = (List<BlockState>) pValue;
            pBuffer.m_130130_(states.size());
            // Each state is written through the same m_130130_ call as the count, so a state id is
            // encoded like a count.
            states.forEach(state -> pBuffer.m_130130_(Block.m_49956_(state)));
        }

        @Override
        public List<BlockState> read(@NotNull FriendlyByteBuf pBuffer) {
            int size = pBuffer.m_130242_();
            List<BlockState> states = new ArrayList<>(size);
            for (int i = 0; i < size; i++) {
                // Block.m_49803_ turns each id back into a state, the reverse of what write does
                // with m_49956_.
                states.add(Block.m_49803_(pBuffer.m_130242_()));
            }
            return states;
        }
    },
    INTEGER {
        @Override
        public void write(@NotNull FriendlyByteBuf pBuffer, Object pValue) {
            // The unboxing cast throws NullPointerException for null and ClassCastException for
            // another boxed type. The same holds for BOOLEAN and FLOAT.
            pBuffer.writeInt((Integer) pValue);
        }

        @Override
        public Integer read(@NotNull FriendlyByteBuf pBuffer) {
            return pBuffer.readInt();
        }
    },
    BOOLEAN {
        @Override
        public void write(@NotNull FriendlyByteBuf pBuffer, Object pValue) {
            pBuffer.writeBoolean((Boolean) pValue);
        }

        @Override
        public Boolean read(@NotNull FriendlyByteBuf pBuffer) {
            return pBuffer.readBoolean();
        }
    },
    FLOAT {
        @Override
        public void write(@NotNull FriendlyByteBuf pBuffer, Object pValue) {
            pBuffer.writeFloat((Float) pValue);
        }

        @Override
        public Float read(@NotNull FriendlyByteBuf pBuffer) {
            return pBuffer.readFloat();
        }
    };

    public abstract void write(@NotNull FriendlyByteBuf pBuffer, Object pValue);

    /**
     * Each constant narrows the return type, but a caller that holds only a DataType gets Object
     * and must cast it.
     */
    public abstract Object read(@NotNull FriendlyByteBuf pBuffer);
}
