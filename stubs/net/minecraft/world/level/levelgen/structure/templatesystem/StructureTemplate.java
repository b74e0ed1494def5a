// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class StructureTemplate {
    private final List<StructureBlockInfo> blocks = new ArrayList<>();
    private Vec3i size = new Vec3i(0, 0, 0);
    public Vec3i m_163801_() {
        return size;
    }
    public void fillFromWorld(Level level, BlockPos origin, Vec3i size, @Nullable Block toIgnore) {
        blocks.clear();
        this.size = size;
        for (int x = 0; x < size.m_123341_(); x++)
            for (int y = 0; y < size.m_123342_(); y++)
                for (int z = 0; z < size.m_123343_(); z++) {
                    BlockState state = level.m_8055_(origin.m_7918_(x, y, z));
                    // Block entity data is always null here; Minecraft saves each block entity's
                    // tag with its block.
                    if (toIgnore == null || !state.m_60713_(toIgnore)) blocks.add(new StructureBlockInfo(new BlockPos(x, y, z), state, null));
                }
    }
    /** Reads a placeholder: one block a line, "x y z namespace:block" ('#' starts a comment line); blocks no registry holds are left out. */
    void read(List<String> lines) {
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] part = line.trim().split("\\s+");
            BlockPos pos = new BlockPos(Integer.parseInt(part[0]), Integer.parseInt(part[1]), Integer.parseInt(part[2]));
            size = new Vec3i(Math.max(size.m_123341_(), pos.m_123341_() + 1), Math.max(size.m_123342_(), pos.m_123342_() + 1), Math.max(size.m_123343_(), pos.m_123343_() + 1));
            Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(part[3]));
            if (block != null) blocks.add(new StructureBlockInfo(pos, block.m_49966_(), null));
        }
    }
    /**
     * The settings are ignored, so positions are plain offsets; Minecraft picks a palette from the
     * settings and applies their mirror and rotation.
     */
    public List<StructureBlockInfo> m_74603_(BlockPos offset, StructurePlaceSettings settings, Block block) {
        List<StructureBlockInfo> found = new ArrayList<>();
        for (StructureBlockInfo info : blocks)
            if (info.f_74676_().m_60713_(block)) found.add(new StructureBlockInfo(offset.m_7918_(info.f_74675_().m_123341_(), info.f_74675_().m_123342_(), info.f_74675_().m_123343_()), info.f_74676_(), info.f_74677_()));
        return found;
    }
    public record StructureBlockInfo(BlockPos f_74675_, BlockState f_74676_, @Nullable CompoundTag f_74677_) {
    }
}
