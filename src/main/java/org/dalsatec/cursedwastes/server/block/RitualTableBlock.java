/*
 * Defines a ritual-table block with a block entity. Right-clicking puts a SHADOW_ROT item into
 * slot 0 and a DARK_MATTER item into slot 1, or hands stored items back through the entity's
 * queueItemDrop. A scheduled tick that reschedules itself advances a ritual counter kept in the
 * block state. The counter RITUAL_TIME and the flag ACTIVE live in the state rather than the
 * entity, and this class only advances, stops and resets them; nothing here sets ACTIVE to true.
 * Ticks are first scheduled on placement, then by each tick and each neighbour update, while
 * per-tick entity work runs only on the server through the returned ticker.
 */
package org.dalsatec.cursedwastes.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.core.init.CWBlockEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.core.init.CWSoundEvents;
import org.dalsatec.cursedwastes.server.block.block_entity.RitualTableBlockEntity;

public class RitualTableBlock extends BaseEntityBlock {
    /**
     * Boxes are in pixel units, 0 to 16 per block edge: an 8×12×8 central column, a 14×2×14 base
     * plate and a 14×7×14 top slab from height 6 to 13. FULL_BOX is their union.
     */
    private static final VoxelShape BOX_ONE = Block.m_49796_(4, 0, 4, 12, 12, 12);
    private static final VoxelShape BOX_TWO = Block.m_49796_(1, 0, 1, 15, 2, 15);
    private static final VoxelShape BOX_THREE = Block.m_49796_(1, 6, 1, 15, 13, 15);
    private static final VoxelShape BOX_FOUR = Shapes.m_83110_(BOX_TWO, BOX_THREE);
    /**
     * getShape returns this for every state, so RITUAL_TIME and ACTIVE never change the outline.
     */
    public static final VoxelShape FULL_BOX = Shapes.m_83110_(BOX_ONE, BOX_FOUR);

    /**
     * The serialized property name is "sacral_time", not the field name. The tick stops
     * incrementing at 120, so setValue never gets a value outside 0..120; with ACTIVE that gives
     * 121 × 2 = 242 states.
     */
    public static final IntegerProperty RITUAL_TIME = IntegerProperty.m_61631_("sacral_time", 0, 120);
    public static final BooleanProperty ACTIVE = BooleanProperty.m_61465_("active");

    public RitualTableBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.m_49966_().m_61124_(RITUAL_TIME, 0).m_61124_(ACTIVE, false));
    }

    @Override
    public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return FULL_BOX;
    }

    @Override
    public @Nullable BlockEntity m_142194_(@NotNull BlockPos pos, @NotNull BlockState state) {
        return new RitualTableBlockEntity(pos, state);
    }

    @Override
    public @NotNull RenderShape m_7514_(@NotNull BlockState pState) {
        // BaseEntityBlock renders nothing by default, so MODEL is needed for the block model to
        // draw.
        return RenderShape.MODEL;
    }

    @Override
    public void m_6807_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState oldState, boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);

        // Starts the tick loop one game tick after placement; each tick then schedules the next
        // one.
        level.m_186460_(pos, this, 1);
    }

    @Override
    public @NotNull BlockState m_7417_(@NotNull BlockState state, @NotNull Direction direction, @NotNull BlockState neighborState, @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // A neighbour change also schedules a tick one game tick later, which restarts the loop if
        // no tick is pending.
        level.m_186460_(pos, this, 1);

        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_213897_(@NotNull BlockState altar, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // Each tick follows one of three branches. If active and below 120, the counter goes up by
        // 1. If active at 120, ACTIVE is cleared and the counter stays 120 until the next tick,
        // where the inactive branch sets it to 0. If inactive, the counter is set to 0. Example:
        // activated at 0, it takes 120 ticks of 2 game ticks each, about 240 game ticks, to reach
        // 120.
        if (altar.m_61143_(ACTIVE)) {
            if (altar.m_61143_(RITUAL_TIME) < 120) {
                if (level.m_46467_() % 40 == 0)
                    level.m_5594_(null, pos, CWSoundEvents.WHISPER.get(), SoundSource.BLOCKS, 1f, 0.5F / level.m_213780_().m_188501_() * 0.5F);

                // Flag 2 sends the new state to clients without notifying neighbours.
                level.m_7731_(pos, altar.m_61124_(RITUAL_TIME, altar.m_61143_(RITUAL_TIME) + 1), 2);
            } else {
                level.m_7731_(pos, altar.m_61124_(ACTIVE, false), 2);
            }
        } else {
            level.m_7731_(pos, altar.m_61124_(RITUAL_TIME, 0), 2);
        }

        // Rescheduled every 2 game ticks on every path, so the loop keeps running while the block
        // exists, even when idle.
        level.m_186460_(pos, this, 2);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState altar, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hitResult) {
        ItemStack heldItem = player.m_21120_(hand);

        // A sneaking player, or a block entity of another type, gets PASS.
        if (level.m_7702_(pos) instanceof RitualTableBlockEntity altarBlockEntity && !player.m_6144_()) {
            // A one-item copy is what gets stored. The held stack is shrunk only after storing,
            // and never in creative mode.
            ItemStack copy = heldItem.m_41777_();
            copy.m_41764_(1);

            // With slot 0 empty, only SHADOW_ROT is taken here; any other held item falls through
            // to the slot 1 logic below.
            if (altarBlockEntity.m_8020_(0).m_41619_()) {
                if (player.m_21120_(hand).m_41720_() == CWItems.SHADOW_ROT.get()) {
                    altarBlockEntity.m_6836_(0, copy);

                    altarBlockEntity.onEntityInteract(player);

                    level.m_5594_(null, pos, SoundEvents.f_271146_, SoundSource.BLOCKS, 1f, 0.4F / level.m_213780_().m_188501_() * 0.4F);

                    if (!player.m_150110_().f_35937_)
                        heldItem.m_41774_(1);

                    return InteractionResult.SUCCESS;
                }
            } else if (player.m_21120_(hand).m_41720_() != CWItems.DARK_MATTER.get()) {
                // Reached when slot 0 is filled and the held item is not DARK_MATTER: the click
                // tries to give back slot 0's item. The slot is cleared only if queueItemDrop
                // accepts the copy, and SUCCESS is returned either way. Holding DARK_MATTER skips
                // this and goes on to slot 1.
                if (altarBlockEntity.queueItemDrop(altarBlockEntity.m_8020_(0).m_41777_())) {
                    altarBlockEntity.onEntityInteract(player);

                    altarBlockEntity.m_6836_(0, ItemStack.f_41583_);

                    level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1f, 1f);
                }

                return InteractionResult.SUCCESS;
            }

            // An occupied second slot is emptied before anything new can go in
            if (!altarBlockEntity.m_8020_(1).m_41619_()) {
                // Uses the same drop-then-clear rule as slot 0. Example: with an empty hand, an
                // empty slot 0 and a filled slot 1, the click gives back slot 1's item.
                if (altarBlockEntity.queueItemDrop(altarBlockEntity.m_8020_(1).m_41777_())) {
                    altarBlockEntity.onEntityInteract(player);

                    altarBlockEntity.m_6836_(1, ItemStack.f_41583_);

                    level.m_5594_(null, pos, SoundEvents.f_12019_, SoundSource.BLOCKS, 1f, 1f);
                }

                return InteractionResult.SUCCESS;
            }

            if (player.m_21120_(hand).m_41720_() == CWItems.DARK_MATTER.get()) {
                // DARK_MATTER goes into slot 1 whether or not slot 0 holds anything.
                altarBlockEntity.m_6836_(1, copy);

                altarBlockEntity.onEntityInteract(player);

                // Example: a random float of 0.55 gives a pitch of 1.1 / 0.55 / 2 = 1.0.
                level.m_5594_(null, pos, CWSoundEvents.BLACK_MATTER_PLACE.get(), SoundSource.BLOCKS, 1f, 1.1F / level.m_213780_().m_188501_() / 2);

                if (!player.m_150110_().f_35937_)
                    heldItem.m_41774_(1);

                return InteractionResult.SUCCESS;
            }
        }

        // Reached, for example, when slot 0 is empty and the player holds neither accepted item
        // while slot 1 is empty.
        return InteractionResult.PASS;
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> blockEntityType) {
        // Client levels get no ticker, so RitualTableBlockEntity.tick runs only on the server. The
        // helper returns null unless the requested type is RITUAL_TABLE_BE.
        if (level.m_5776_())
            return null;
        else
            return m_152132_(blockEntityType, CWBlockEntityTypes.RITUAL_TABLE_BE.get(), (levelArg, posArg, stateArg, entity) ->
                    RitualTableBlockEntity.tick(levelArg, posArg, entity));
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> pBuilder) {
        // Both properties must be registered here before the constructor and tick can set them.
        pBuilder.m_61104_(RITUAL_TIME, ACTIVE);
    }
}
