/*
 * Implements a gunpowder trail block that links to its neighbours the way redstone dust does, can
 * be lit, burns for a fixed number of ticks, removes itself, and passes its flame to adjacent
 * trails. The links are rebuilt by getConnectionState and getMissingConnections, which read each
 * neighbour through getConnectingSide; the neighbour-shape hook m_7417_ usually refreshes one side
 * at a time, and outlines come from a static cache filled in the constructor. POWER serves as the
 * lit flag, with 1 meaning lit and 0 meaning unlit, and BURNING_TIME counts burn ticks. Setting a
 * state schedules a tick two game ticks later, and each lit tick advances the counter, lights
 * nearby trails and schedules the next tick unless rain resets the trail. Using a specific item
 * lights an unlit trail, while other interactions toggle the trail between its dot and connected
 * forms.
 */
package org.dalsatec.cursedwastes.server.block;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.ObserverBlock;
import net.minecraft.world.level.block.RepeaterBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.RedstoneSide;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWBlocks;

public class GunpowderLine extends Block {
    /**
     * Each side uses the redstone side enum, so it is NONE, SIDE (a flat arm) or UP (an arm
     * climbing the neighbour's face), and the connected check counts SIDE and UP alike.
     */
    public static final EnumProperty<RedstoneSide> NORTH = BlockStateProperties.f_61383_;
    public static final EnumProperty<RedstoneSide> EAST = BlockStateProperties.f_61382_;
    public static final EnumProperty<RedstoneSide> SOUTH = BlockStateProperties.f_61384_;
    public static final EnumProperty<RedstoneSide> WEST = BlockStateProperties.f_61385_;
    /**
     * POWER works as an on/off lit flag: every write in this class sets it to 0 or 1 or copies an
     * existing value, and the signal, light, contact damage and ticking code all read it.
     */
    public static final IntegerProperty POWER = BlockStateProperties.f_61426_;
    /**
     * Counts burn ticks from 0 to 20, and a tick that finds the value already at 20 removes the
     * block instead of incrementing it.
     */
    public static final IntegerProperty BURNING_TIME = IntegerProperty.m_61631_("burning", 0, 20);

    /**
     * Lets loops over the horizontal plane fetch the matching side property; only the four
     * horizontal directions are keys, so a lookup for UP or DOWN returns null.
     */
    public static final Map<Direction, EnumProperty<RedstoneSide>> PROPERTY_BY_DIRECTION = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, NORTH,
            Direction.EAST, EAST,
            Direction.SOUTH, SOUTH,
            Direction.WEST, WEST)
    );
    protected static final int H = 1;
    protected static final int W = 3;
    protected static final int E = 13;
    protected static final int N = 3;
    protected static final int S = 13;
    /**
     * Box coordinates are in sixteenths of a block: the dot is the centre patch from 3 to 13 on x
     * and z, from 0.1 up to one pixel high.
     */
    private static final VoxelShape SHAPE_DOT = Block.m_49796_(3.0D, 0.1, 3.0D, 13.0D, 1.0D, 13.0D);
    /**
     * Each floor arm stretches the centre patch to the edge on its own side; for example NORTH
     * spans z 0 to 13, so it reaches the north face at z=0.
     */
    private static final Map<Direction, VoxelShape> SHAPES_FLOOR = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Block.m_49796_(3.0D, 0.1, 0.0D, 13.0D, 1.0D, 13.0D),
            Direction.SOUTH, Block.m_49796_(3.0D, 0.1, 3.0D, 13.0D, 1.0D, 16.0D),
            Direction.EAST, Block.m_49796_(3.0D, 0.1, 3.0D, 16.0D, 1.0D, 13.0D),
            Direction.WEST, Block.m_49796_(0.0D, 0.0, 3.0D, 13.0D, 1.0D, 13.0D))
    );
    /**
     * Climbing arms add a one-pixel-thick, full-height slab against the matching face to the floor
     * arm, and are used for sides marked UP.
     */
    private static final Map<Direction, VoxelShape> SHAPES_UP = Maps.newEnumMap(ImmutableMap.of(
            Direction.NORTH, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.NORTH), Block.m_49796_(3.0D, 0.0D, 0.0D, 13.0D, 16.0D, 1.0D)),
            Direction.SOUTH, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.SOUTH), Block.m_49796_(3.0D, 0.0D, 15.0D, 13.0D, 16.0D, 16.0D)),
            Direction.EAST, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.EAST), Block.m_49796_(15.0D, 0.0D, 3.0D, 16.0D, 16.0D, 13.0D)),
            Direction.WEST, Shapes.m_83110_(SHAPES_FLOOR.get(Direction.WEST), Block.m_49796_(0.0D, 0.0D, 3.0D, 1.0D, 16.0D, 13.0D)))
    );
    /**
     * Static, so every instance shares it and each constructor run adds to it; keys are states
     * with POWER 0, and m_5940_ strips POWER before the lookup, so lit and unlit states share one
     * entry.
     */
    private static final Map<BlockState, VoxelShape> SHAPES_CACHE = Maps.newHashMap();

    private static final float PARTICLE_DENSITY = 0.2f;
    /**
     * All four sides are SIDE; this is the placed form of an isolated trail and the starting point
     * when a side's connection status changes.
     */
    private final BlockState crossState;
    /**
     * Constant true, so m_6376_, m_6378_ and m_7899_ never take their no-signal branch.
     */
    private final boolean shouldSignal = true;

    public GunpowderLine(BlockBehaviour.Properties p_55404_) {
        super(p_55404_);

        // The default state is an unlit dot: no connections, POWER 0 and BURNING_TIME 0.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(BURNING_TIME, 0)
                .m_61124_(NORTH, RedstoneSide.NONE)
                .m_61124_(EAST, RedstoneSide.NONE)
                .m_61124_(SOUTH, RedstoneSide.NONE)
                .m_61124_(WEST, RedstoneSide.NONE)
                .m_61124_(POWER, 0));

        this.crossState = this.m_49966_()
                .m_61124_(NORTH, RedstoneSide.SIDE)
                .m_61124_(EAST, RedstoneSide.SIDE)
                .m_61124_(SOUTH, RedstoneSide.SIDE)
                .m_61124_(WEST, RedstoneSide.SIDE);

        // Precomputes an outline for every possible state with POWER 0, which covers each side
        // combination at each BURNING_TIME value; states with other POWER values are skipped
        // because lookups set POWER to 0 first.
        for(BlockState clearedState : this.m_49965_().m_61056_()) {
            if (clearedState.m_61143_(POWER) != 0) continue;
            SHAPES_CACHE.put(clearedState, this.calculateShape(clearedState));
        }
    }

    /**
     * Builds the outline as the union of the centre dot and one arm per connected side, using the
     * floor arm for SIDE and the floor-plus-wall arm for UP; NONE adds nothing.
     */
    private VoxelShape calculateShape(BlockState p_55455_) {
        VoxelShape voxelshape = SHAPE_DOT;

        for(Direction direction : Direction.Plane.HORIZONTAL) {
            RedstoneSide redstoneside = p_55455_.m_61143_(PROPERTY_BY_DIRECTION.get(direction));
            if (redstoneside == RedstoneSide.SIDE) {
                voxelshape = Shapes.m_83110_(voxelshape, SHAPES_FLOOR.get(direction));
            } else if (redstoneside == RedstoneSide.UP) {
                voxelshape = Shapes.m_83110_(voxelshape, SHAPES_UP.get(direction));
            }
        }

        return voxelshape;
    }

    /**
     * Example: a lit state with BURNING_TIME 5 and only NORTH as SIDE is looked up as the same
     * state with POWER 0, which the constructor cached.
     */
    public VoxelShape m_5940_(BlockState p_55514_, BlockGetter p_55515_, BlockPos p_55516_, CollisionContext p_55517_) {
        return SHAPES_CACHE.get(p_55514_.m_61124_(POWER, 0));
    }

    /**
     * A trail that finds nothing to connect to is placed as a full cross rather than a dot, unlit
     * and with a zero burn counter; otherwise the computed connections are used.
     */
    public BlockState m_5573_(BlockPlaceContext p_55444_) {
        BlockPos blockpos = p_55444_.m_8083_();
        Level level = p_55444_.m_43725_();
        BlockState gunpowderLineState = this.getConnectionState(level, this.m_49966_(), blockpos);
        return isDot(gunpowderLineState) ? this.crossState.m_61124_(POWER, 0).m_61124_(BURNING_TIME, 0) : gunpowderLineState;
    }

    /**
     * Rebuilds all four sides from the neighbours while keeping POWER and BURNING_TIME. A dot
     * stays a dot if nothing connects. Otherwise, a missing side on an axis with no links is
     * filled in, so the trail reads as a line. With only NORTH connected, flag6 is true and SOUTH
     * becomes SIDE, giving a north-south line. When a non-dot state finds no links at all, all
     * four sides become SIDE, giving a cross.
     */
    public BlockState getConnectionState(BlockGetter level, BlockState state, BlockPos pos) {
        boolean flag = isDot(state);
        state = this.getMissingConnections(level, this.m_49966_().m_61124_(POWER, state.m_61143_(POWER)).m_61124_(BURNING_TIME, state.m_61143_(BURNING_TIME)), pos);
        if (flag && isDot(state)) {
            return state;
        } else {
            boolean flag1 = state.m_61143_(NORTH).m_61761_();
            boolean flag2 = state.m_61143_(SOUTH).m_61761_();
            boolean flag3 = state.m_61143_(EAST).m_61761_();
            boolean flag4 = state.m_61143_(WEST).m_61761_();
            boolean flag5 = !flag1 && !flag2;
            boolean flag6 = !flag3 && !flag4;
            if (!flag4 && flag5) {
                state = state.m_61124_(WEST, RedstoneSide.SIDE);
            }

            if (!flag3 && flag5) {
                state = state.m_61124_(EAST, RedstoneSide.SIDE);
            }

            if (!flag1 && flag6) {
                state = state.m_61124_(NORTH, RedstoneSide.SIDE);
            }

            if (!flag2 && flag6) {
                state = state.m_61124_(SOUTH, RedstoneSide.SIDE);
            }

            return state;
        }
    }

    /**
     * Starts from the default state, so every side begins unconnected and is recomputed; flag is
     * true when the block above is not a redstone conductor, which lets getConnectingSide consider
     * arms that climb a neighbour.
     */
    private BlockState getMissingConnections(BlockGetter level, BlockState state, BlockPos pos) {
        boolean flag = !level.m_8055_(pos.m_7494_()).m_60796_(level, pos);

        for(Direction direction : Direction.Plane.HORIZONTAL) {
            if (!state.m_61143_(PROPERTY_BY_DIRECTION.get(direction)).m_61761_()) {
                RedstoneSide redstoneside = this.getConnectingSide(level, pos, direction, flag);
                state = state.m_61124_(PROPERTY_BY_DIRECTION.get(direction), redstoneside).m_61124_(POWER, state.m_61143_(POWER)).m_61124_(BURNING_TIME, state.m_61143_(BURNING_TIME));
            }
        }

        return state;
    }

    /**
     * Changes below are ignored, while a change above can open or close climbing arms on any side,
     * so every side is recomputed.
     */
    public BlockState m_7417_(BlockState p_55520_, Direction p_55521_, BlockState p_55522_, LevelAccessor p_55523_, BlockPos p_55524_, BlockPos p_55525_) {
        if (p_55521_ == Direction.DOWN) {
            return p_55520_;
        } else if (p_55521_ == Direction.UP) {
            return this.getConnectionState(p_55523_, p_55520_, p_55524_);
        } else {
            // If the side's connected status is unchanged and the trail is not a full cross, only
            // that side is updated, for example SIDE to UP. Otherwise the state is rebuilt from
            // the cross with this side set. This lets a cross that gains its first real neighbour
            // collapse to a line, and lets a lost link trigger the fill-in rule in
            // getConnectionState. BURNING_TIME is copied in both branches.
            RedstoneSide redstoneside = this.getConnectingSide(p_55523_, p_55524_, p_55521_);
            return redstoneside.m_61761_() == p_55520_.m_61143_(PROPERTY_BY_DIRECTION.get(p_55521_)).m_61761_() && !isCross(p_55520_) ? p_55520_.m_61124_(PROPERTY_BY_DIRECTION.get(p_55521_), redstoneside)
                    .m_61124_(BURNING_TIME, p_55520_.m_61143_(BURNING_TIME)) : this.getConnectionState(p_55523_, this.crossState.m_61124_(POWER, p_55520_.m_61143_(POWER))
                    .m_61124_(PROPERTY_BY_DIRECTION.get(p_55521_), redstoneside), p_55524_)
                    .m_61124_(BURNING_TIME, p_55520_.m_61143_(BURNING_TIME));
        }
    }

    /**
     * True only when all four sides are SIDE or UP; isDot is the opposite case with all four NONE,
     * and mixed states are neither.
     */
    private static boolean isCross(BlockState p_55509_) {
        return p_55509_.m_61143_(NORTH).m_61761_() && p_55509_.m_61143_(SOUTH).m_61761_() && p_55509_.m_61143_(EAST).m_61761_() && p_55509_.m_61143_(WEST).m_61761_();
    }

    private static boolean isDot(BlockState p_55519_) {
        return !p_55519_.m_61143_(NORTH).m_61761_() && !p_55519_.m_61143_(SOUTH).m_61761_() && !p_55519_.m_61143_(EAST).m_61761_() && !p_55519_.m_61143_(WEST).m_61761_();
    }

    /**
     * For each connected side whose neighbour is not a trail, checks one block below and one block
     * above that neighbour. A trail found there gets a shape update from the opposite direction,
     * so trails running a step down or up refresh their arms. The mutable position is reset from
     * p_55535_ before the upper check because the lower check moved it down.
     */
    public void m_7742_(BlockState p_55533_, LevelAccessor p_55534_, BlockPos p_55535_, int p_55536_, int p_55537_) {
        BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();

        for(Direction direction : Direction.Plane.HORIZONTAL) {
            RedstoneSide redstoneside = p_55533_.m_61143_(PROPERTY_BY_DIRECTION.get(direction));
            if (redstoneside != RedstoneSide.NONE && !p_55534_.m_8055_(blockpos$mutableblockpos.m_122159_(p_55535_, direction)).m_60713_(this)) {
                blockpos$mutableblockpos.m_122173_(Direction.DOWN);
                BlockState blockstate = p_55534_.m_8055_(blockpos$mutableblockpos);
                if (blockstate.m_60713_(this)) {
                    BlockPos blockpos = blockpos$mutableblockpos.m_121945_(direction.m_122424_());
                    p_55534_.m_213683_(direction.m_122424_(), p_55534_.m_8055_(blockpos), blockpos$mutableblockpos, blockpos, p_55536_, p_55537_);
                }

                blockpos$mutableblockpos.m_122159_(p_55535_, direction).m_122173_(Direction.UP);
                BlockState blockstate1 = p_55534_.m_8055_(blockpos$mutableblockpos);
                if (blockstate1.m_60713_(this)) {
                    BlockPos blockpos1 = blockpos$mutableblockpos.m_121945_(direction.m_122424_());
                    p_55534_.m_213683_(direction.m_122424_(), p_55534_.m_8055_(blockpos1), blockpos$mutableblockpos, blockpos1, p_55536_, p_55537_);
                }
            }
        }

    }

    /**
     * Derives checkAbove the same way getMissingConnections does, so climbing is considered only
     * when the block above this trail is not a conductor.
     */
    private RedstoneSide getConnectingSide(BlockGetter level, BlockPos pos, Direction direction) {
        return this.getConnectingSide(level, pos, direction, !level.m_8055_(pos.m_7494_()).m_60796_(level, pos));
    }

    /**
     * The order matters. A climbing link is tried first, when the neighbour can hold a trail or is
     * a trapdoor and the block on top of it accepts a connection; it is UP if the neighbour's face
     * toward this trail is sturdy, otherwise SIDE. Next comes a direct link to the neighbour. A
     * conductor neighbour then gives NONE. Finally, a connectable block one step down and across
     * gives SIDE.
     */
    private RedstoneSide getConnectingSide(BlockGetter level, BlockPos pos, Direction direction, boolean checkAbove) {
        BlockPos blockpos = pos.m_121945_(direction);
        BlockState blockstate = level.m_8055_(blockpos);
        if (checkAbove) {
            boolean flag = blockstate.m_60734_() instanceof TrapDoorBlock || this.canSurviveOn(level, blockpos, blockstate);
            if (flag && level.m_8055_(blockpos.m_7494_()).canRedstoneConnectTo(level, blockpos.m_7494_(), null)) {
                if (blockstate.m_60783_(level, blockpos, direction.m_122424_())) {
                    return RedstoneSide.UP;
                }

                return RedstoneSide.SIDE;
            }
        }

        if (blockstate.canRedstoneConnectTo(level, blockpos, direction)) {
            return RedstoneSide.SIDE;
        } else if (blockstate.m_60796_(level, blockpos)) {
            return RedstoneSide.NONE;
        } else {
            BlockPos blockpos1 = blockpos.m_7495_();
            return level.m_8055_(blockpos1).canRedstoneConnectTo(level, blockpos1, null) ? RedstoneSide.SIDE : RedstoneSide.NONE;
        }
    }

    /**
     * Survival depends only on the block directly below, checked by canSurviveOn.
     */
    public boolean m_7898_(BlockState p_55553_, LevelReader p_55554_, BlockPos p_55555_) {
        BlockPos blockpos = p_55555_.m_7495_();
        BlockState blockstate = p_55554_.m_8055_(blockpos);
        return this.canSurviveOn(p_55554_, blockpos, blockstate);
    }

    /**
     * Accepts a sturdy upward face, and also the block type Blocks.f_50332_ whatever its faces.
     */
    private boolean canSurviveOn(BlockGetter level, BlockPos pos, BlockState state) {
        return state.m_60783_(level, pos, Direction.UP) || state.m_60713_(Blocks.f_50332_);
    }

    private int getWireSignal(BlockState state) {
        return state.m_60713_(this) ? state.m_61143_(POWER) : 0;
    }

    /**
     * Does nothing unless pos holds a trail; otherwise it notifies pos and all six positions
     * around it, so trails reached this way re-evaluate their state.
     */
    private void checkCornerChangeAt(Level level, BlockPos pos) {
        if (level.m_8055_(pos).m_60713_(this)) {
            level.m_46672_(pos, this);
            for(Direction direction : Direction.values()) {
                level.m_46672_(pos.m_121945_(direction), this);
            }
        }
    }

    /**
     * Neighbour notifications run only on the server and only when the previous block was a
     * different block, not another trail state. The two-tick schedule runs on every call, so a
     * newly set lit state gets its first burn tick here.
     */
    public void m_6807_(BlockState p_55497_, Level p_55498_, BlockPos p_55499_, BlockState p_55500_, boolean p_55501_) {
        if (!p_55500_.m_60713_(p_55497_.m_60734_()) && !p_55498_.f_46443_) {
            for(Direction direction : Direction.Plane.VERTICAL) {
                p_55498_.m_46672_(p_55499_.m_121945_(direction), this);
            }

            this.updateNeighborsOfNeighboringWires(p_55498_, p_55499_);
        }

        p_55498_.m_186460_(p_55499_, this, 2);
    }

    /**
     * Skipped when the block is moving or replaced by another trail state; otherwise, on the
     * server, all six neighbours and nearby corner trails are notified after the parent handler
     * runs.
     */
    public void m_6810_(BlockState p_55564_, Level p_55565_, BlockPos p_55566_, BlockState p_55567_, boolean p_55568_) {
        if (!p_55568_ && !p_55564_.m_60713_(p_55567_.m_60734_())) {
            super.m_6810_(p_55564_, p_55565_, p_55566_, p_55567_, p_55568_);
            if (!p_55565_.f_46443_) {
                for(Direction direction : Direction.values()) {
                    p_55565_.m_46672_(p_55566_.m_121945_(direction), this);
                }

                this.updateNeighborsOfNeighboringWires(p_55565_, p_55566_);
            }
        }
    }

    /**
     * The direct signal is the same value that m_6378_ computes.
     */
    public int m_6376_(BlockState p_55528_, BlockGetter p_55529_, BlockPos p_55530_, Direction p_55531_) {
        return !this.shouldSignal ? 0 : p_55528_.m_60746_(p_55529_, p_55530_, p_55531_);
    }

    /**
     * Never emits downward or while unlit. Upward it emits POWER, and sideways it emits POWER only
     * if the recomputed connections include the side opposite the given direction. Example: a lit
     * east-west line asked with NORTH checks its SOUTH side, finds it unconnected and returns 0.
     */
    public int m_6378_(BlockState p_55547_, BlockGetter p_55548_, BlockPos p_55549_, Direction p_55550_) {
        if (!this.shouldSignal || p_55550_ == Direction.DOWN) {
            return 0;
        } else {
            return p_55547_.m_61143_(POWER) <= 0 ? 0 : (!(p_55550_ == Direction.UP) && !this.getConnectionState(p_55548_, p_55547_, p_55549_).m_61143_(PROPERTY_BY_DIRECTION.get(p_55550_.m_122424_())).m_61761_() ? 0 : p_55547_.m_61143_(POWER));
        }
    }

    /**
     * Lit trails give light level 4 and unlit ones give none.
     */
    public int getLightEmission(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_61143_(POWER) == 1 ? 4 : 0;
    }

    /**
     * Notifies the four horizontal neighbours first; then, for each of them, the position above if
     * it is a conductor and otherwise the position below, so trails continuing up or down a step
     * are reached.
     */
    private void updateNeighborsOfNeighboringWires(Level level, BlockPos pos) {
        for(Direction direction : Direction.Plane.HORIZONTAL) {
            this.checkCornerChangeAt(level, pos.m_121945_(direction));
        }

        for(Direction direction1 : Direction.Plane.HORIZONTAL) {
            BlockPos blockpos = pos.m_121945_(direction1);
            if (level.m_8055_(blockpos).m_60796_(level, blockpos)) {
                this.checkCornerChangeAt(level, blockpos.m_7494_());
            } else {
                this.checkCornerChangeAt(level, blockpos.m_7495_());
            }
        }

    }

    /**
     * Server side only: once the block below no longer supports the trail, its drops are spawned
     * and the block is removed.
     */
    public void m_6861_(BlockState p_55508_, Level p_55509_, BlockPos p_55510_, Block p_55511_, BlockPos p_55512_, boolean p_55513_) {
        if (!p_55509_.f_46443_ && !p_55508_.m_60710_(p_55509_, p_55510_)) {
            m_49950_(p_55508_, p_55509_, p_55510_);
            p_55509_.m_7471_(p_55510_, false);
        }
    }

    /**
     * For observers, a link exists only when direction equals their facing; for other signal
     * sources, only when a direction is given.
     */
    protected static boolean shouldConnectTo(BlockState state, @Nullable Direction direction) {
        if (state.m_60713_(Blocks.f_50077_)) {
            return true;
        } else if (state.m_60713_(Blocks.f_50077_)) {
            Direction direction1 = state.m_61143_(RepeaterBlock.f_54117_);
            return direction1 == direction || direction1.m_122424_() == direction;
        } else if (state.m_60713_(Blocks.f_50455_)) {
            return direction == state.m_61143_(ObserverBlock.f_52588_);
        } else {
            return state.m_60803_() && direction != null;
        }
    }

    /**
     * When rain falls at pos, the trail is replaced by the default state, unlit and with every
     * side NONE, and a sound plays; otherwise nothing happens.
     */
    public void extinguishIf(Level level, BlockPos pos, BlockState gunpowderLineState) {
        BlockState blockstate = this.m_49966_();
        if (level .m_46758_(pos)) {
            blockstate = blockstate.m_61124_(POWER, 0).m_61124_(BURNING_TIME, 0);
            level.m_7731_(pos, blockstate, 2);
            level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, 1.2F);
        }
    }

    /**
     * Lit means POWER is exactly 1.
     */
    public static boolean isActive(BlockState state) {
        return state.m_61143_(POWER) == 1;
    }

    @Override
    public void m_7892_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Entity entity) {
        if(isActive(state) && entity instanceof LivingEntity livingEntity) {
            // On a lit line, living entities take 1.0 damage unless the EnchantmentHelper check
            // passes; other entities take none.
            if (!EnchantmentHelper.m_44938_(livingEntity)) {
                livingEntity.m_6469_(livingEntity.m_269291_().m_269387_(), 1.0F);
            }
        }
        super.m_7892_(state, level, pos, entity);
    }

    @Override
    public void m_213897_(@NotNull BlockState state, @NotNull ServerLevel level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        super.m_213897_(state, level, pos, random);
        // Only lit trails burn; an unlit trail's tick does nothing and schedules no further tick,
        // which ends the loop.
        if(state.m_61143_(POWER) == 1) {
            // Each lit tick raises BURNING_TIME by one while it is below 20, so a trail lit at 0
            // takes 20 increments, and the 21st scheduled tick finds 20 and removes it.
            if(state.m_61143_(BURNING_TIME) < 20) level.m_7731_(pos, state.m_61124_(BURNING_TIME, state.m_61143_(BURNING_TIME) + 1), 2);
            else{
                // The particle burst is passed the old state, which still has POWER 1, so its
                // particles still spawn.
                level.m_7471_(pos, true);
                spawnFireParticle(level, pos, state, 15);
            }


            // The set holds this position and its six neighbours, so trails directly above or
            // below catch fire as well as horizontal ones.
            Set<BlockPos> set = Sets.newHashSet();
            set.add(pos);
            for(Direction direction : Direction.values()) {
                set.add(pos.m_121945_(direction));
            }

            // Fire spreads to adjacent gunpowder unless rain puts it out
            if (!level .m_46758_(pos)) {
                for(BlockPos neighborPos : set) {
                    // Neighbouring trails are switched to POWER 1 and written with flag 3, keeping
                    // their BURNING_TIME and connections; while this position still holds a trail,
                    // it is rewritten with its current state.
                    if (level .m_8055_(neighborPos).m_60734_() == CWBlocks.GUNPOWDER_LINE.get()) {
                        BlockState neighborBlockState = level .m_8055_(neighborPos);
                        if(!(neighborBlockState.m_61143_(POWER) == 1)) neighborBlockState = neighborBlockState.m_61124_(POWER, 1);
                        level.m_7731_(neighborPos, neighborBlockState, 3);
                    }
                    // Every position in the set is notified, whether it holds a trail or not.
                    level.m_46672_(neighborPos, this);
                }
            } else {
                // Rain puts the trail out in place: POWER and BURNING_TIME return to 0, but its
                // connections are kept, unlike in extinguishIf.
                BlockState blockstate = state;
                if(state.m_61143_(POWER) == 1) {
                    blockstate = blockstate.m_61124_(POWER, 0).m_61124_(BURNING_TIME, 0);
                    level.m_7731_(pos, blockstate, 2);
                    level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.BLOCKS, 1.0F, 1.2F);
                }
            }
            // Reschedules two game ticks later after every lit tick, and the loop continues only
            // while the tick finds POWER at 1.
            level.m_186460_(pos, this, 2);
        }
    }

    /**
     * Always reports being a signal source because shouldSignal is constant.
     */
    public boolean m_7899_(BlockState p_55546_) {
        return this.shouldSignal;
    }

    /**
     * Skips unless a random float falls below half the span, so 0 to 0.5 gives a 25% chance, 0 to
     * 0.3 gives 15% and -0.5 to 0.5 gives 50%. The point starts at the block centre, moves 0.4375
     * toward p_55579_ (for DOWN this is 0.0625 above the floor), then moves a random distance
     * within the span along p_55580_.
     */
    private void spawnParticlesAlongLine(Level p_55575_, RandomSource p_55576_, BlockPos p_55577_, Vec3 p_55578_, Direction p_55579_, Direction p_55580_, float p_55581_, float p_55582_) {
        float f = p_55582_ - p_55581_;
        if (!(p_55576_.m_188501_() >= 0.5F * f)) {
            float f1 = p_55581_ + f * p_55576_.m_188501_();
            double d0 = 0.5D + 0.4375F * (double)p_55579_.m_122429_() + (double)f1 * (double)p_55580_.m_122429_();
            double d1 = 0.5D + 0.4375F * (double)p_55579_.m_122430_() + (double)f1 * (double)p_55580_.m_122430_();
            double d2 = 0.5D + 0.4375F * (double)p_55579_.m_122431_() + (double)f1 * (double)p_55580_.m_122431_();
            p_55575_.m_7106_(ParticleTypes.f_123744_, (double)p_55577_.m_123341_() + d0, (double)p_55577_.m_123342_() + d1, (double)p_55577_.m_123343_() + d2, 0.0D, 0.0D, 0.0D);
        }
    }

    /**
     * Draws nothing unless POWER is 1. It runs five rounds over the four horizontal sides. An UP
     * side has no break, so it emits the climbing particle and then the floor particle of a SIDE;
     * unconnected sides use a shorter span near the centre. Each call uses the level's own random
     * source.
     */
    public void spawnFireParticle(Level p_55561_, BlockPos p_55562_, BlockState p_55563_, int probability) {
        if(p_55563_.m_61143_(POWER) == 1){
            for (int j = 0; j < 5; ++j) {
                for(Direction direction : Direction.Plane.HORIZONTAL) {

                    RedstoneSide redstoneside = p_55563_.m_61143_(PROPERTY_BY_DIRECTION.get(direction));
                    switch (redstoneside) {
                        case UP:
                            this.spawnParticlesAlongLine(p_55561_, p_55561_.m_213780_(), p_55562_, null, direction, Direction.UP, -0.5F, 0.5F);
                        case SIDE:
                            this.spawnParticlesAlongLine(p_55561_, p_55561_.m_213780_(), p_55562_, null, Direction.DOWN, direction, 0.0F, 0.5F);
                            break;
                        default:
                            this.spawnParticlesAlongLine(p_55561_, p_55561_.m_213780_(), p_55562_, null, Direction.DOWN, direction, 0.0F, 0.3F);
                    }
                }
            }
        }
    }

    /**
     * Display hook; particles appear only on lit trails because spawnFireParticle checks POWER.
     */
    public void m_214162_(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        this.spawnFireParticle(level, pos, state, 4);
    }

    /**
     * Each side takes the value of the side it rotates from, so CLOCKWISE_90 moves the west arm to
     * north; POWER and BURNING_TIME are unchanged.
     */
    public BlockState m_6843_(BlockState p_55559_, Rotation p_55560_) {
        switch (p_55560_) {
            case CLOCKWISE_180:
                return p_55559_.m_61124_(NORTH, p_55559_.m_61143_(SOUTH)).m_61124_(EAST, p_55559_.m_61143_(WEST)).m_61124_(SOUTH, p_55559_.m_61143_(NORTH)).m_61124_(WEST, p_55559_.m_61143_(EAST));
            case COUNTERCLOCKWISE_90:
                return p_55559_.m_61124_(NORTH, p_55559_.m_61143_(EAST)).m_61124_(EAST, p_55559_.m_61143_(SOUTH)).m_61124_(SOUTH, p_55559_.m_61143_(WEST)).m_61124_(WEST, p_55559_.m_61143_(NORTH));
            case CLOCKWISE_90:
                return p_55559_.m_61124_(NORTH, p_55559_.m_61143_(WEST)).m_61124_(EAST, p_55559_.m_61143_(NORTH)).m_61124_(SOUTH, p_55559_.m_61143_(EAST)).m_61124_(WEST, p_55559_.m_61143_(SOUTH));
            default:
                return p_55559_;
        }
    }

    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // LEFT_RIGHT swaps north and south, FRONT_BACK swaps east and west, and other mirrors
        // defer to the parent.
        switch (mirror) {
            case LEFT_RIGHT:
                return state.m_61124_(NORTH, state.m_61143_(SOUTH)).m_61124_(SOUTH, state.m_61143_(NORTH));
            case FRONT_BACK:
                return state.m_61124_(EAST, state.m_61143_(WEST)).m_61124_(WEST, state.m_61143_(EAST));
            default:
                return super.m_6943_(state, mirror);
        }
    }

    /**
     * Every property read or set on this block's states must be registered here, because setting
     * an unregistered property throws at runtime.
     */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> p_55570_) {
        p_55570_.m_61104_(BURNING_TIME, NORTH, EAST, SOUTH, WEST, POWER);
    }

    @Override
    @NotNull
    public InteractionResult m_6227_(@NotNull BlockState state,
                                @NotNull Level level,
                                @NotNull BlockPos pos,
                                @NotNull Player player,
                                @NotNull InteractionHand hand,
                                @NotNull BlockHitResult hit) {
        // Returns PASS when the player's flag f_35938_ is false, and also for any lit trail.
        if (!player.m_150110_().f_35938_) {
            return InteractionResult.PASS;
        } else if(state.m_61143_(POWER) == 0) {
            // afterState is the default dot with POWER 1, so it always differs from the unlit
            // state and this branch always lights the trail. The written state keeps the trail's
            // own connections, while afterState, with all sides NONE, only decides which conductor
            // neighbours are notified.
            if(player.m_21120_(hand).m_41720_() == Items.f_42409_) {
                BlockState afterState = this.m_49966_();
                afterState = afterState.m_61124_(POWER, 1).m_61124_(BURNING_TIME, state.m_61143_(BURNING_TIME));
                if (afterState != state){
                    this.spawnFireParticle(level, pos, state.m_61124_(POWER, 1), 15);
                    level.m_5594_(player, pos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    level.m_7731_(pos, state.m_61124_(POWER, 1).m_61124_(BURNING_TIME, state.m_61143_(BURNING_TIME)), 2);
                    this.updatesOnShapeChange(level, pos, state, afterState);
                    return InteractionResult.SUCCESS;
                }
            } else {
                // Any other held item: unless the trail is already exactly the default state,
                // connections are rebuilt starting from the dot, so a trail with no neighbours
                // stays a dot; for example, an isolated cross becomes a dot.
                BlockState afterState = this.m_49966_();
                if(afterState != state) {
                    level.m_7731_(pos, this.getConnectionState(level, afterState, pos), 2);
                    this.updatesOnShapeChange(level, pos, state, afterState);
                    return InteractionResult.SUCCESS;
                }
            }
        }
        return InteractionResult.PASS;
    }

    /**
     * For each horizontal side whose connected status differs between the two states and whose
     * neighbour is a conductor, updates the blocks around that neighbour except on the face
     * pointing back toward this trail.
     */
    private void updatesOnShapeChange(Level level, BlockPos pos, BlockState state, BlockState afterState) {
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos blockpos = pos.m_121945_(direction);
            if (state.m_61143_(PROPERTY_BY_DIRECTION.get(direction)).m_61761_() != afterState.m_61143_(PROPERTY_BY_DIRECTION.get(direction)).m_61761_() && level.m_8055_(blockpos).m_60796_(level, blockpos)) {
                level.m_46590_(blockpos, afterState.m_60734_(), direction.m_122424_());
            }
        }
    }
}
