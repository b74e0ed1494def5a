// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class ObserverBlock extends Block {
    public static final DirectionProperty f_52588_ = DirectionProperty.create("facing", Direction.values());
    public ObserverBlock(Properties properties) {
        super(properties);
        m_49959_(f_49792_.m_61090_().m_61124_(f_52588_, Direction.SOUTH));
    }
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // This stub has only the facing property, whereas Minecraft's observer also has a powered
        // one.
        builder.m_61104_(f_52588_);
    }
}
