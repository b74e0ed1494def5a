// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }
    public static BlockPos m_274561_(double x, double y, double z) {
        return new BlockPos(Mth.m_14107_(x), Mth.m_14107_(y), Mth.m_14107_(z));
    }
    public static BlockPos m_274446_(Vec3 pos) {
        return m_274561_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }
    public long m_121878_() {
        return ((long) m_123341_() & 0x3FFFFFFL) << 38 | ((long) m_123343_() & 0x3FFFFFFL) << 12 | ((long) m_123342_() & 0xFFFL);
    }
    public static BlockPos m_122022_(long packed) {
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(m_123341_() + dx, m_123342_() + dy, m_123343_() + dz);
    }
    public BlockPos m_121945_(Direction direction) {
        return m_7918_(direction.m_122429_(), direction.m_122430_(), direction.m_122431_());
    }
    public BlockPos m_7494_() {
        return m_121945_(Direction.UP);
    }
    public BlockPos m_6630_(int n) {
        return m_7918_(0, n, 0);
    }
    public BlockPos m_7495_() {
        return m_121945_(Direction.DOWN);
    }
    public Vec3 m_252807_() {
        return new Vec3(m_123341_() + 0.5, m_123342_() + 0.5, m_123343_() + 0.5);
    }
    public BlockPos m_7949_() {
        return this;
    }
    /**
     * Builds every position eagerly as its own BlockPos, whereas Minecraft streams them lazily
     * through one reused mutable position that callers must copy with m_7949_ before keeping it.
     */
    public static Stream<BlockPos> m_121921_(AABB box) {
        List<BlockPos> list = new ArrayList<>();
        for (int x = Mth.m_14107_(box.f_82288_); x <= Mth.m_14107_(box.f_82291_); x++)
            for (int y = Mth.m_14107_(box.f_82289_); y <= Mth.m_14107_(box.f_82292_); y++)
                for (int z = Mth.m_14107_(box.f_82290_); z <= Mth.m_14107_(box.f_82293_); z++)
                    list.add(new BlockPos(x, y, z));
        return list.stream();
    }
    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }
        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }
        public BlockPos m_7949_() {
            return new BlockPos(m_123341_(), m_123342_(), m_123343_());
        }
        public MutableBlockPos m_122178_(int x, int y, int z) {
            setXYZ(x, y, z);
            return this;
        }
        public MutableBlockPos m_122154_(Vec3i pos, int dx, int dy, int dz) {
            return m_122178_(pos.m_123341_() + dx, pos.m_123342_() + dy, pos.m_123343_() + dz);
        }
        public MutableBlockPos m_122159_(Vec3i pos, Direction direction) {
            return m_122154_(pos, direction.m_122429_(), direction.m_122430_(), direction.m_122431_());
        }
        public MutableBlockPos m_122173_(Direction direction) {
            return m_122154_(this, direction.m_122429_(), direction.m_122430_(), direction.m_122431_());
        }
    }
}
