/*
 * Grows a crop through ages 0 to 3 on random ticks and, once fully grown, may replace itself with
 * a tumbleweed entity. Placement needs ground in one block tag, but an already placed crop
 * survives on any ground whose Forge canSustainPlant accepts it. Growth needs light of 9 or more
 * above the crop and a 1-in-12 roll passed through Forge's crop-grow hooks. Bonemeal is refused at
 * every age.
 */
package org.dalsatec.cursedwastes.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.common.ForgeHooks;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.util.CWUtils;

public class TumbleweedCropBlock extends CropBlock {
    /**
     * MAX_AGE equals AGE's upper bound of 3.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 3);
    private static final int MAX_AGE = 3;

    public TumbleweedCropBlock(Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, 0));
    }

    @Override
    protected boolean m_6266_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        return pState.m_204336_(BlockTags.f_13029_);
    }

    @Override
    public boolean m_7898_(@NotNull BlockState pState, @NotNull LevelReader pLevel, @NotNull BlockPos pPos) {
        BlockPos blockpos = pPos.m_7495_();

        // When the state is already this block, survival is judged by Forge's canSustainPlant on
        // the block below; otherwise the ground must match the tag.
        if (pState.m_60734_() == this) {
            return pLevel.m_8055_(blockpos).canSustainPlant(pLevel, blockpos, Direction.UP, this);
        } else {
            return this.m_6266_(pLevel.m_8055_(blockpos), pLevel, blockpos);
        }
    }

    @Override
    public void m_213898_(@NotNull BlockState pState, @NotNull ServerLevel pLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        int i = pState.m_61143_(AGE);

        // The 1-in-12 roll is handed to the Forge hook as its default result, and the hook's
        // answer decides. Example: at age 1, light 12 above and a roll of 0, the crop becomes age
        // 2.
        if (i < MAX_AGE && pLevel.m_45524_(pPos.m_7494_(), 0) >= 9 && ForgeHooks.onCropsGrowPre(pLevel, pPos, pState, pRandom.m_188503_(12) == 0)) {
            BlockState blockstate = pState.m_61124_(AGE, i + 1);
            pLevel.m_7731_(pPos, blockstate, 2);
            pLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223722_(blockstate));
            ForgeHooks.onCropsGrowPost(pLevel, pPos, pState);
        }

        // Uses the age read before growth, so a crop cannot both reach 3 and spawn on the same
        // tick. At age 3 a separate 1-in-12 roll, with no light check, spawns the entity at the
        // block centre and then removes the crop.
        if (i >= MAX_AGE && ForgeHooks.onCropsGrowPre(pLevel, pPos, pState, pRandom.m_188503_(12) == 0)) {
            CWUtils.summonEntity(CWEntityTypes.TUMBLEWEED.get(), pLevel, pPos.m_252807_());
            pLevel.m_7471_(pPos, false);
        }
    }

    @Override
    public boolean m_6724_(@NotNull BlockState pState) {
        // AGE never exceeds 3, so this is true for every state and random ticks continue at full
        // age.
        return pState.m_61143_(AGE) < 4;
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState pState, @NotNull Direction pDirection, @NotNull BlockState pNeighborState, @NotNull LevelAccessor pLevel, @NotNull BlockPos pCurrentPos, @NotNull BlockPos pNeighborPos) {
        return super.m_7417_(pState, pDirection, pNeighborState, pLevel, pCurrentPos, pNeighborPos);
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(AGE);
    }

    @Override
    protected @NotNull IntegerProperty m_7959_() {
        // Lets inherited CropBlock code read this 0..3 property.
        return AGE;
    }

    @Override
    public boolean m_7370_(@NotNull LevelReader pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, boolean pIsClient) {
        // Not a bonemeal target at any age, so bonemeal is not used up on it.
        return false;
    }

    /**
     * Never reports bonemeal success either.
     */
    @Override
    public boolean m_214167_(@NotNull Level pLevel, @NotNull RandomSource pRandom, @NotNull BlockPos pPos, @NotNull BlockState pState) {
        return false;
    }

    @Override
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        // Flammability 100 and a spread speed of 60 apply on every face.
        return 100;
    }

    @Override
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction face) {
        return 60;
    }
}
