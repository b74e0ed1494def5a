/*
 * Makes a two-block plant whose lower half may only stand on blocks in one block tag, and whose
 * upper half survives only directly on this block's own lower half.
 */
package org.dalsatec.cursedwastes.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.jetbrains.annotations.NotNull;

public class TallDeadBushBlock extends DoublePlantBlock {
    public TallDeadBushBlock(Properties pProperties) {
        super(pProperties);
    }

    protected boolean m_6266_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        // The tag check replaces the inherited ground rule.
        return pState.m_204336_(BlockTags.f_13029_);
    }

    public boolean m_7898_(@NotNull BlockState pState, @NotNull LevelReader pLevel, @NotNull BlockPos pPos) {
        BlockPos blockpos = pPos.m_7495_();

        BlockState blockstate = pLevel.m_8055_(blockpos);

        // The upper half needs this same block, as its LOWER half, directly below. The lower half
        // is checked against the ground through the tag rule above.
        if (pState.m_61143_(f_52858_) == DoubleBlockHalf.UPPER)
            return blockstate.m_60713_(this) && blockstate.m_61143_(f_52858_) == DoubleBlockHalf.LOWER;
        else
            return this.m_6266_(blockstate, pLevel, blockpos);
    }
}
