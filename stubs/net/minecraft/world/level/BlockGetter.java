// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);
    @Nullable
    BlockEntity m_7702_(BlockPos pos);
    default BlockHitResult m_45547_(ClipContext context) {
        Vec3 from = context.m_45702_(), to = context.m_45693_();
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_}, d = {to.f_82479_ - o[0], to.f_82480_ - o[1], to.f_82481_ - o[2]};
        Direction[][] faces = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
        double best = Double.MAX_VALUE;
        BlockPos bestPos = null;
        Direction bestFace = null;
        for (BlockPos pos : BlockPos.m_121921_(new AABB(from, to)).toList()) {
            BlockState state = m_8055_(pos);
            for (AABB box : context.m_45694_(state, this, pos).m_83299_()) {
                double[] min = {box.f_82288_ + pos.m_123341_(), box.f_82289_ + pos.m_123342_(), box.f_82290_ + pos.m_123343_()};
                double[] max = {box.f_82291_ + pos.m_123341_(), box.f_82292_ + pos.m_123342_(), box.f_82293_ + pos.m_123343_()};
                double enter = 0, exit = 1;
                Direction face = null;
                for (int i = 0; i < 3 && enter <= exit; i++) {
                    if (Math.abs(d[i]) < 1.0E-9) {
                        if (o[i] < min[i] || o[i] > max[i]) exit = -1;
                        continue;
                    }
                    double t1 = (min[i] - o[i]) / d[i], t2 = (max[i] - o[i]) / d[i];
                    if (Math.min(t1, t2) > enter) {
                        enter = Math.min(t1, t2);
                        face = faces[i][d[i] > 0 ? 0 : 1];
                    }
                    exit = Math.min(exit, Math.max(t1, t2));
                }
                // A box the ray starts inside never sets a face and is skipped; Minecraft reports
                // it as a hit with the inside flag set.
                if (face != null && enter <= exit && enter < best) {
                    best = enter;
                    bestPos = pos;
                    bestFace = face;
                }
            }
        }
        if (bestPos == null) {
            Direction nearest = Direction.UP;
            for (Direction dir : Direction.values())
                if (-(dir.m_122429_() * d[0] + dir.m_122430_() * d[1] + dir.m_122431_() * d[2]) > -(nearest.m_122429_() * d[0] + nearest.m_122430_() * d[1] + nearest.m_122431_() * d[2])) nearest = dir;
            return BlockHitResult.m_82426_(to, nearest, BlockPos.m_274446_(to));
        }
        return new BlockHitResult(new Vec3(o[0] + d[0] * best, o[1] + d[1] * best, o[2] + d[2] * best), bestFace, bestPos, false);
    }
}
