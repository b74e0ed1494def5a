/*
 * Defines a small block that faces a horizontal direction. Using it turns it back into a WHISKEY
 * item, and it becomes air when the block below stops supporting its centre. It extends
 * BaseEntityBlock but creates no block entity and draws its model. Its facing is set opposite the
 * placing player's look direction and follows world rotation and mirroring.
 */
package org.dalsatec.cursedwastes.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.core.init.CWItems;

public class WhiskeyBlock extends BaseEntityBlock {
    /**
     * The box is 6×8.45×6 pixels, centred on the block and standing on its floor.
     */
    public static final VoxelShape BOX = Block.m_49796_(5, 0, 5, 11, 8.45, 11);
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public WhiskeyBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    /**
     * Regardless of hand, held item or side, this adds one WHISKEY item to the inventory, dropping
     * it when the inventory is full, and removes the block.
     */
    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        ItemStack whiskey = new ItemStack(CWItems.WHISKEY.get());
        // If the inventory add reports failure, the stack is dropped at the player instead.
        if (!pPlayer.m_150109_().m_36054_(whiskey)) pPlayer.m_36176_(whiskey, false);
        pLevel.m_7471_(pPos, false);
        // The sound is played at the block's integer corner coordinates, not its centre.
        pLevel.m_6263_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), SoundEvents.f_12019_, SoundSource.BLOCKS, 1, 1);
        return InteractionResult.SUCCESS;
    }

    @Override
    public @Nullable BlockState m_5573_(@NotNull BlockPlaceContext pContext) {
        // Example: a player looking north places it facing south, toward them.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    public @NotNull BlockState m_6843_(@NotNull BlockState pState, @NotNull Rotation pRotation) {
        // Example: FACING east under a clockwise 90° rotation becomes south.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public @NotNull BlockState m_6943_(@NotNull BlockState pState, @NotNull Mirror pMirror) {
        // The mirror is turned into the rotation it applies to this facing, and that rotation is
        // then applied to the whole state.
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return BOX;
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState pState, @NotNull Direction pFacing, @NotNull BlockState pFacingState,
                                           @NotNull LevelAccessor pLevel, @NotNull BlockPos pCurrentPos, @NotNull BlockPos pFacingPos) {

        // After any neighbour change that breaks the survival rule, such as the supporting block
        // below being removed, the block becomes air.
        return !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public boolean m_7898_(@NotNull BlockState pState, @NotNull LevelReader pLevel, @NotNull BlockPos pPos) {
        // Survival needs the block below to support a centred attachment on its top face.
        return m_49863_(pLevel, pPos.m_7495_(), Direction.UP);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        // Needed because BaseEntityBlock renders nothing by default.
        return RenderShape.MODEL;
    }

    @Override
    public @Nullable BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // No block entity is created for any state.
        return null;
    }
}
