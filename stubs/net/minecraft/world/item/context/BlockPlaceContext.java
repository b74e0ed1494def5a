// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;
    public BlockPlaceContext(Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        super(player.m_9236_(), player, hand, itemStack, hitResult);
        // Only m_60795_ decides replaceability here; Minecraft asks the state's canBeReplaced with
        // this context.
        this.replaceClicked = m_43725_().m_8055_(hitResult.m_82425_()).m_60795_();
    }
    public BlockPlaceContext(UseOnContext context) {
        this(context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
    }
    @Override
    public BlockPos m_8083_() {
        return replaceClicked ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_());
    }
    public boolean m_7059_() {
        return replaceClicked || m_43725_().m_8055_(m_8083_()).m_60795_();
    }
}
