/*
 * Holds a sandstorm's tick counters, particle count and enabled flag, saves them to and loads them
 * from an NBT compound, and sends the two client packets that drive the sandstorm display. save
 * and load use the same four keys, so a tag written by save restores every field through load.
 */
package org.dalsatec.cursedwastes.server.sandstorm;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.network.NetworkHandler;
import org.dalsatec.cursedwastes.server.network.packet_builder.CorePacket;
import org.dalsatec.cursedwastes.server.network.packet_builder.DataType;
import org.dalsatec.cursedwastes.server.network.packet_builder.Side;

public class SandstormHandler {
    public long ticks;
    public long lifeTicks;
    public int particleCount;
    public boolean enabled = false;
    
    public void save(@NotNull CompoundTag pCompound) {
        pCompound.m_128356_("Ticks", ticks);
        pCompound.m_128356_("LifeTicks", lifeTicks);
        pCompound.m_128405_("ParticleCount", particleCount);
        pCompound.m_128379_("Enabled", enabled);
    }
    
    public void load(@NotNull CompoundTag pCompound) {
        ticks = pCompound.m_128454_("Ticks");
        lifeTicks = pCompound.m_128454_("LifeTicks");
        particleCount = pCompound.m_128451_("ParticleCount");
        enabled = pCompound.m_128471_("Enabled");
    }
    
    /**
     * The payload must match the DataType array in order and count: one integer, read by client
     * handler 4 as its particle count.
     */
    public static void sendDisplayPacket(Player player, int particleCount) {
        NetworkHandler.sendMSGToPlayer(
                player,
                new CorePacket(4, Side.CLIENT, new DataType[]{DataType.INTEGER},
                        new Object[]{particleCount})
        );
    }
    
    /**
     * Sending false also clears the client's loop-sound flag, so the next display packet starts
     * the loop again.
     */
    public static void sendStatePacket(Player player, boolean isActive) {
        NetworkHandler.sendMSGToPlayer(
                player,
                new CorePacket(3, Side.CLIENT, new DataType[]{DataType.BOOLEAN},
                        new Object[]{isActive})
        );
    }
}
