// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }
    /** A use on a block: the Forge event, then the block's use (skipped when sneaking with something in hand), then the item's. */
    public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hit) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, hand, hit.m_82425_(), hit))) return InteractionResult.PASS;
        BlockState state = m_9236_().m_8055_(hit.m_82425_());
        ItemStack stack = m_21120_(hand);
        boolean skipBlock = m_6144_() && !(m_21205_().m_41619_() && m_21206_().m_41619_());
        InteractionResult result = skipBlock ? InteractionResult.PASS : state.m_60734_().m_6227_(state, m_9236_(), hit.m_82425_(), this, hand, hit);
        return result.m_19077_() || stack.m_41619_() ? result : stack.m_41720_().m_6225_(new UseOnContext(this, hand, hit));
    }
}
