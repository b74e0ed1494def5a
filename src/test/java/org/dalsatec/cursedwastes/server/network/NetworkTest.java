/*
 * Checks the mod's network code: each DataType must read back from a FriendlyByteBuf a value equal
 * to the one it wrote, and packets sent through SandstormHandler and GuitarItem must be handled on
 * the expected side. Both tests call TestGame.level() first and share the static Loader.player and
 * Loader.level.
 */
package org.dalsatec.cursedwastes.server.network;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.Map;

import host.Loader;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import org.dalsatec.cursedwastes.TestGame;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.server.block.LimestoneRockBlock;
import org.dalsatec.cursedwastes.server.item.GuitarItem;
import org.dalsatec.cursedwastes.server.network.packet_builder.DataType;
import org.dalsatec.cursedwastes.server.sandstorm.SandstormHandler;
import org.junit.jupiter.api.Test;

class NetworkTest {
    @Test
    void eachDataTypeReadsBackWhatItWrote() {
        TestGame.level();
        var rock = CWBlocks.LIMESTONE_ROCK.get().m_49966_();
        Map<DataType, Object> values = Map.of(DataType.BLOCK_POS, new BlockPos(-3, 70, 12),
                DataType.BLOCK_POS_LIST, List.of(new BlockPos(1, 2, 3), new BlockPos(-4, -5, 6)),
                DataType.BLOCK_STATE_LIST, List.of(rock, rock.m_61124_(LimestoneRockBlock.FACING, Direction.EAST)),
                DataType.INTEGER, -77, DataType.BOOLEAN, true, DataType.FLOAT, 0.25F);
        values.forEach((type, value) -> {
            // A new buffer per type means each read sees only what that type wrote, whatever order
            // Map.of iterates in.
            FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
            type.write(buffer, value);
            assertEquals(value, type.read(buffer), type.name());
        });
    }

    @Test
    void packetsReachTheirHandlerOnTheRightSide() {
        TestGame.level();
        Minecraft mc = Minecraft.m_91087_();
        // The display packet for 7 must add exactly 7 particles on the client and none on the
        // server level.
        int particles = mc.f_91061_.particles.size(), serverParticles = Loader.level.particles.size();
        SandstormHandler.sendDisplayPacket(Loader.player, 7);
        assertEquals(particles + 7, mc.f_91061_.particles.size());
        assertEquals(serverParticles, Loader.level.particles.size());

        ItemStack guitar = new ItemStack(CWItems.GUITAR.get());
        GuitarItem item = (GuitarItem) guitar.m_41720_();
        item.active.set(guitar, true);
        Loader.player.m_21008_(InteractionHand.MAIN_HAND, guitar);
        // sendSetPitchPacket takes no stack, so the active guitar goes into Loader.player's main
        // hand first, and the pitch is read from the stack m_21205_ returns.
        GuitarItem.sendSetPitchPacket();
        assertEquals(25.0F, item.pitch.get(Loader.player.m_21205_()));
        // Loader.player is shared across tests, so its main hand is set back to
        // ItemStack.f_41583_.
        Loader.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
    }
}
