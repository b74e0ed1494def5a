// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) level.m_46747_(pos);
    }
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {
    }
    public void m_7742_(BlockState state, LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
    }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return properties.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }
    public float m_7325_() {
        return properties.explosionResistance;
    }
    public boolean m_6724_(BlockState state) {
        return properties.isRandomlyTicking;
    }
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        return state;
    }
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        return state;
    }
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }
    public int m_6376_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }
    public int m_6378_(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
        return 0;
    }
    public boolean m_7899_(BlockState state) {
        return false;
    }
    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }
    public enum OffsetType {
        NONE, XZ
    }
    public static class Properties {
        boolean hasCollision = true;
        boolean isRandomlyTicking;
        float destroyTime;
        float explosionResistance;
        public static Properties m_284310_() {
            return new Properties();
        }
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties(), o = block.properties;
            p.hasCollision = o.hasCollision;
            p.isRandomlyTicking = o.isRandomlyTicking;
            p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance;
            return p;
        }
        public Properties m_60910_() {
            hasCollision = false;
            return this;
        }
        public Properties m_60977_() {
            isRandomlyTicking = true;
            return this;
        }
        public Properties m_60913_(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = Math.max(0, explosionResistance);
            return this;
        }
        public Properties m_60978_(float strength) {
            return m_60913_(strength, strength);
        }
        public Properties m_60966_() {
            return m_60978_(0);
        }
        public Properties m_155956_(float explosionResistance) {
            this.explosionResistance = Math.max(0, explosionResistance);
            return this;
        }
        /**
         * The sound type is ignored in this stub; Minecraft stores it in the properties and the
         * block reports it as its sound.
         */
        public Properties m_60918_(SoundType soundType) {
            return this;
        }
        /**
         * The map color is ignored here; Minecraft keeps it so the block shows that color on maps.
         */
        public Properties m_284180_(MapColor mapColor) {
            return this;
        }
        /**
         * The offset type is ignored here, so no state gets a per-position offset; Minecraft
         * stores it and offsets the block's model and shape by position.
         */
        public Properties m_222979_(OffsetType offsetType) {
            return this;
        }
        /**
         * The push reaction is ignored here; Minecraft stores it to decide how pistons treat the
         * block.
         */
        public Properties m_278166_(PushReaction pushReaction) {
            return this;
        }
        public Properties m_60999_() {
            return this;
        }
        public Properties m_278183_() {
            return this;
        }
        public Properties m_222994_() {
            return this;
        }
    }
}
