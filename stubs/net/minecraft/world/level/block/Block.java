// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    private static final List<BlockState> STATE_IDS = new ArrayList<>();
    private static final Map<BlockState, Integer> IDS = new IdentityHashMap<>();
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;
    @Nullable
    private Item item;
    public Block(Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        defaultState = f_49792_.m_61090_();
        synchronized (STATE_IDS) {
            for (BlockState state : f_49792_.m_61056_()) {
                IDS.put(state, STATE_IDS.size());
                STATE_IDS.add(state);
            }
        }
    }
    public static int m_49956_(@Nullable BlockState state) {
        synchronized (STATE_IDS) {
            return IDS.getOrDefault(state, 0);
        }
    }
    public static BlockState m_49803_(int id) {
        synchronized (STATE_IDS) {
            return id >= 0 && id < STATE_IDS.size() ? STATE_IDS.get(id) : Blocks.f_50016_.m_49966_();
        }
    }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }
    protected final void m_49959_(BlockState state) {
        defaultState = state;
    }
    public final BlockState m_49966_() {
        return defaultState;
    }
    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }
    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_();
    }
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }
    public static boolean m_49863_(LevelReader level, BlockPos pos, Direction direction) {
        // Minecraft checks the block's whole face against a centre support shape, but this stub
        // only passes when one single box of the shape at pos reaches the face and spans 7/16 to
        // 9/16 on both other axes.
        return coversFace(level.m_8055_(pos).m_60812_(level, pos), direction, 7 / 16.0, 9 / 16.0);
    }
    public static boolean coversFace(VoxelShape shape, Direction direction, double lo, double hi) {
        int[] step = {direction.m_122429_(), direction.m_122430_(), direction.m_122431_()};
        for (AABB b : shape.m_83299_()) {
            double[] min = {b.f_82288_, b.f_82289_, b.f_82290_}, max = {b.f_82291_, b.f_82292_, b.f_82293_};
            boolean covers = true;
            for (int i = 0; i < 3; i++)
                covers &= step[i] > 0 ? max[i] >= 1 : step[i] < 0 ? min[i] <= 0 : min[i] <= lo && max[i] >= hi;
            if (covers) return true;
        }
        return false;
    }
    /**
     * This stub drops one stack of the block's own item at the block centre, whereas Minecraft
     * rolls the loot table and scatters what it gives.
     */
    public static void m_49950_(BlockState state, Level level, BlockPos pos) {
        Item drop = state.m_60734_().m_5456_();
        if (!level.f_46443_ && drop != null && !state.m_60795_())
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(drop)));
    }
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, @Nullable BlockEntity blockEntity, ItemStack tool) {
        m_49950_(state, level, pos);
    }
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
    }
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }
    @Nullable
    @Override
    public Item m_5456_() {
        if (item == null) ForgeRegistries.ITEMS.forEach(i -> {
            if (i instanceof BlockItem blockItem && blockItem.m_40614_() == this) item = i;
        });
        return item;
    }
    /**
     * This stub always gives 0 here and for spread speed below, whereas Forge reads the fire
     * block's burn odds.
     */
    public int getFlammability(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }
    public int getFireSpreadSpeed(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }
    public boolean addRunningEffects(BlockState state, Level level, BlockPos pos, Entity entity) {
        return false;
    }
    /**
     * This stub always gives 0, whereas Forge returns the state's own light level.
     */
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        return 0;
    }
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        return state.m_60803_() && direction != null;
    }
    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        // This stub only runs the bush test, without Forge's checks by plant type.
        return plantable instanceof BushBlock bush && bush.m_6266_(state, level, pos);
    }
    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
