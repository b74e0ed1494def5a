// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
    private final BlockEntityType<?> type;
    @Nullable
    protected Level f_58857_;
    protected final BlockPos f_58858_;
    private BlockState blockState;
    private boolean remove;
    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.f_58858_ = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        this.blockState = state;
    }
    public BlockEntityType<?> m_58903_() {
        return type;
    }
    @Nullable
    public Level m_58904_() {
        return f_58857_;
    }
    public void m_142339_(Level level) {
        f_58857_ = level;
    }
    public BlockPos m_58899_() {
        return f_58858_;
    }
    public BlockState m_58900_() {
        return blockState;
    }
    public void m_155250_(BlockState state) {
        blockState = state;
    }
    public void m_142466_(CompoundTag tag) {
    }
    protected void m_183515_(CompoundTag tag) {
    }
    public CompoundTag m_5995_() {
        return new CompoundTag();
    }
    @Nullable
    public Packet<ClientGamePacketListener> m_58483_() {
        return null;
    }
    public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket pkt) {
        CompoundTag tag = pkt.m_131708_();
        if (tag != null) m_142466_(tag);
    }
    /**
     * Does nothing in this stub; in Minecraft this marks the block entity's chunk as needing a
     * save and updates neighbouring comparators when a level is set.
     */
    public void m_6596_() {
    }
    public boolean m_58901_() {
        return remove;
    }
    public void m_7651_() {
        remove = true;
    }
}
