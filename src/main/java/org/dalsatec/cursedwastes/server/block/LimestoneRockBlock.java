/*
 * Defines a small block with a horizontal FACING that can stand only where m_7898_ allows, and
 * that a player takes back by using it. FACING is registered in m_7926_, defaults to NORTH in the
 * constructor, is set at placement from the context, and is remapped by m_6843_ and m_6943_.
 * m_7417_ turns the block into Blocks.f_50016_ once its state no longer passes m_60710_. Although
 * the class extends BaseEntityBlock, m_142194_ creates no block entity and m_7514_ asks for model
 * rendering.
 */
package org.dalsatec.cursedwastes.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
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
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.core.init.CWBlocks;

public class LimestoneRockBlock extends BaseEntityBlock {
    /**
     * The shape runs from 5.0 to 11.0 on x and z, which is symmetric around 8.0, and reaches 2.1
     * up from 0.0.
     */
    public static final VoxelShape BOX = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 2.1, 11.0);
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public LimestoneRockBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // FACING must also be added in m_7926_; m_61124_ on a state that lacks the property
        // throws, so the default state could not be built.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pBlockState, @NotNull BlockGetter pBlockGetter, @NotNull BlockPos pBlockPos, @NotNull CollisionContext pCollisionContext) {
        // Every state returns the same BOX, so FACING changes the model's orientation only, never
        // this shape.
        return BOX;
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState pState, @NotNull Direction pFacing, @NotNull BlockState pFacingState, @NotNull LevelAccessor pLevel, @NotNull BlockPos pCurrentPos, @NotNull BlockPos pFacingPos) {
        // When m_60710_ fails at the current position, the default state of Blocks.f_50016_ is
        // returned in place of this block; otherwise the superclass result is kept.
        return !pState.m_60710_(pLevel, pCurrentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pFacing, pFacingState, pLevel, pCurrentPos, pFacingPos);
    }

    @Override
    public boolean m_7898_(@NotNull BlockState pBlockState, @NotNull LevelReader pLevel, @NotNull BlockPos pBlockPos) {
        // Survival depends only on the Direction.UP face of the block at pBlockPos.m_7495_();
        // FACING and the block's own state play no part.
        return Block.m_49863_(pLevel, pBlockPos.m_7495_(), Direction.UP);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pHit) {
        if (!pLevel.f_46443_) {
            // m_7471_ runs on the block before the item is given.
            // ItemHandlerHelper.giveItemToPlayer drops whatever does not fit in the inventory, so
            // the item is not lost when the inventory is full.
            pLevel.m_7471_(pPos, false);
            ItemHandlerHelper.giveItemToPlayer(pPlayer, new ItemStack(CWBlocks.LIMESTONE_ROCK.get().m_5456_()));
            return InteractionResult.SUCCESS;
        }
        // The other value of f_46443_ defers to the superclass instead of returning SUCCESS.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pHit);
    }

    @Override
    public @NotNull BlockState m_6843_(@NotNull BlockState pState, @NotNull Rotation pRotation) {
        // Only FACING is rotated; the pRotation maps the stored direction to the new one.
        return pState.m_61124_(FACING, pRotation.m_55954_(pState.m_61143_(FACING)));
    }

    @Override
    public @NotNull BlockState m_6943_(@NotNull BlockState pState, @NotNull Mirror pMirror) {
        return pState.m_60717_(pMirror.m_54846_(pState.m_61143_(FACING)));
    }

    @Nullable
    @Override
    public BlockState m_5573_(@NotNull BlockPlaceContext pContext) {
        // FACING at placement comes from pContext.m_8125_() passed through m_122424_, not from a
        // fixed direction.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        // BaseEntityBlock does not default to MODEL, so this override is what makes the block's
        // model show.
        return RenderShape.MODEL;
    }

    @Override
    public @Nullable BlockEntity m_142194_(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // Returns null for every position and state, so no block entity is ever created here.
        return null;
    }
}
