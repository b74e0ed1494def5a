// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack itemStack;
    private final BlockHitResult hitResult;
    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this(player.m_9236_(), player, hand, player.m_21120_(hand), hitResult);
    }
    protected UseOnContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.itemStack = itemStack;
        this.hitResult = hitResult;
    }
    protected BlockHitResult m_43718_() {
        return hitResult;
    }
    public BlockPos m_8083_() {
        return hitResult.m_82425_();
    }
    public Direction m_43719_() {
        return hitResult.m_82434_();
    }
    public ItemStack m_43722_() {
        return itemStack;
    }
    public Player m_43723_() {
        return player;
    }
    public InteractionHand m_43724_() {
        return hand;
    }
    public Level m_43725_() {
        return level;
    }
    public Direction m_8125_() {
        if (player == null) return Direction.NORTH;
        return switch (Mth.m_14107_(player.m_146908_() / 90.0F + 0.5F) & 3) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }
}
