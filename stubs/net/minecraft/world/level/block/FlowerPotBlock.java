// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class FlowerPotBlock extends Block {
    private static final VoxelShape SHAPE = m_49796_(5, 0, 5, 11, 6, 11);
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
    @Nullable
    private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> potted;
    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> potted, Properties properties) {
        super(properties);
        this.emptyPot = emptyPot;
        this.potted = potted;
        this.fullPots = emptyPot == null ? new HashMap<>() : Map.of();
    }
    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) {
        if (emptyPot != null) throw new IllegalArgumentException("Cannot add plant to non-empty pot: " + this);
        fullPots.put(flower, fullPot);
    }
    public FlowerPotBlock getEmptyPot() {
        return emptyPot == null ? this : emptyPot.get();
    }
    public Map<ResourceLocation, Supplier<? extends Block>> getFullPotsView() {
        return Collections.unmodifiableMap(fullPots);
    }
    public Block m_53560_() {
        return potted.get();
    }
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        if (m_53560_() == Blocks.f_50016_) {
            Supplier<? extends Block> full = stack.m_41720_() instanceof BlockItem item ? fullPots.get(ForgeRegistries.BLOCKS.getKey(item.m_40614_())) : null;
            if (full == null) return InteractionResult.CONSUME;
            level.m_7731_(pos, full.get().m_49966_(), 3);
            if (!player.m_150110_().f_35937_) stack.m_41774_(1);
            return InteractionResult.SUCCESS;
        }
        // This stub empties a full pot whatever the hand holds, whereas Minecraft returns CONSUME
        // and keeps the plant when the hand holds another plant that fits a pot.
        ItemStack content = new ItemStack(m_53560_());
        if (stack.m_41619_()) player.m_21008_(hand, content);
        else if (!player.m_36356_(content)) player.m_36176_(content, false);
        level.m_7731_(pos, getEmptyPot().m_49966_(), 3);
        // This stub returns SUCCESS on both sides, whereas Minecraft returns a side-dependent
        // result and also records a statistic.
        return InteractionResult.SUCCESS;
    }
}
