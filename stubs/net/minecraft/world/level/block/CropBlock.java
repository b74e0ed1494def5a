// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Crops inherit the bush placement rule in this stub, whereas Minecraft's crops may stand only on
 * farmland.
 */
public class CropBlock extends BushBlock {
    public static final IntegerProperty f_52244_ = IntegerProperty.m_61631_("age", 0, 7);
    public CropBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(m_7959_(), 0));
    }
    protected IntegerProperty m_7959_() {
        return f_52244_;
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }
    @Override
    public boolean m_6724_(BlockState state) {
        return state.m_61143_(m_7959_()) < m_7959_().m_6908_().size() - 1;
    }
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean client) {
        return m_6724_(state);
    }
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }
}
