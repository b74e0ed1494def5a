// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public class BlockState {
    private final Block owner;
    private final ImmutableMap<Property<?>, Comparable<?>> values;
    public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) value;
    }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        Comparable<?> old = values.get(property);
        if (old == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (old.equals(value)) return this;
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        BlockState state = owner.m_49965_().byValues(changed);
        if (state == null) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        return state;
    }
    public Block m_60734_() {
        return owner;
    }
    public boolean m_60713_(Block block) {
        return owner == block;
    }
    public boolean m_204336_(TagKey<Block> tag) {
        return tag.contains(owner);
    }
    public boolean m_60795_() {
        // Only this one block counts as air here; Minecraft reads an air flag set from the block's
        // properties, so other air blocks count too.
        return owner == Blocks.f_50016_;
    }
    public boolean m_155947_() {
        // Only BaseEntityBlock subclasses count here; Minecraft checks for the EntityBlock
        // interface, which also covers blocks that implement it directly.
        return owner instanceof BaseEntityBlock;
    }
    public boolean m_60823_() {
        return owner.m_6724_(this);
    }
    public boolean m_60710_(LevelReader level, BlockPos pos) {
        return owner.m_7898_(this, level, pos);
    }
    public int m_60746_(BlockGetter level, BlockPos pos, Direction direction) {
        return owner.m_6378_(this, level, pos, direction);
    }
    public boolean m_60803_() {
        return owner.m_7899_(this);
    }
    public RenderShape m_60799_() {
        return owner.m_7514_(this);
    }
    public FluidState m_60819_() {
        return owner.m_5888_(this);
    }
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) {
        return owner.m_5940_(this, level, pos, CollisionContext.m_82749_());
    }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
        return owner.m_5939_(this, level, pos, CollisionContext.m_82749_());
    }
    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
        return Block.coversFace(m_60812_(level, pos), direction, 0, 1);
    }
    public boolean m_60796_(BlockGetter level, BlockPos pos) {
        // True only when a single box covers the unit cube; Minecraft compares the whole collision
        // shape with a full block, so a cube split into several boxes also counts there.
        for (AABB b : m_60812_(level, pos).m_83299_())
            if (b.f_82288_ <= 0 && b.f_82289_ <= 0 && b.f_82290_ <= 0 && b.f_82291_ >= 1 && b.f_82292_ >= 1 && b.f_82293_ >= 1) return true;
        return false;
    }
    public boolean m_60804_(BlockGetter level, BlockPos pos) {
        return m_60796_(level, pos);
    }
    public boolean m_60634_(BlockGetter level, BlockPos pos, Entity entity) {
        return m_60783_(level, pos, Direction.UP);
    }
    public void m_60682_(Level level, BlockPos pos, Entity entity) {
        owner.m_7892_(this, level, pos, entity);
    }
    public BlockState m_60715_(Mirror mirror) {
        return owner.m_6943_(this, mirror);
    }
    public BlockState m_60717_(Rotation rotation) {
        return owner.m_6843_(this, rotation);
    }
    public boolean canRedstoneConnectTo(BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        return owner.canConnectRedstone(this, level, pos, direction);
    }
    public boolean canSustainPlant(BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        return owner.canSustainPlant(this, level, pos, facing, plantable);
    }
    public boolean addRunningEffects(Level level, BlockPos pos, Entity entity) {
        return owner.addRunningEffects(this, level, pos, entity);
    }
    public int getLightEmission(BlockGetter level, BlockPos pos) {
        return owner.getLightEmission(this, level, pos);
    }
    @Override
    public String toString() {
        return owner + (values.isEmpty() ? "" : values.toString());
    }
}
