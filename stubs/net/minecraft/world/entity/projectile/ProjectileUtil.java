// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Finds the first thing on a segment from a start point to an end point: blocks by the level's
 * clip, then entities by a slab test against their boxes grown by 0.3, keeping the one entered
 * earliest.
 */
public class ProjectileUtil {
    public static HitResult m_278180_(Entity shooter, Predicate<Entity> filter, double distance) {
        Vec3 from = new Vec3(shooter.m_20185_(), shooter.m_20188_(), shooter.m_20189_());
        Vec3 to = from.m_82549_(shooter.m_20154_().m_82490_(distance));
        HitResult block = shooter.m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, shooter));
        if (block.m_6662_() != HitResult.Type.MISS) to = block.m_82450_();
        EntityHitResult entity = getEntityHitResult(shooter.m_9236_(), shooter, from, to, filter);
        return entity != null ? entity : block;
    }

    public static EntityHitResult getEntityHitResult(Level level, Entity shooter, Vec3 from, Vec3 to, Predicate<Entity> filter) {
        Entity best = null;
        double bestT = Double.MAX_VALUE;
        for (Entity entity : level.m_6443_(Entity.class, new AABB(from, to).m_82400_(1.0), e -> e != shooter && filter.test(e))) {
            double t = clip(entity.m_20191_().m_82400_(0.3), from, to);
            if (t >= 0 && t < bestT) {
                best = entity;
                bestT = t;
            }
        }
        return best == null ? null : new EntityHitResult(best, from.m_82549_(to.m_82546_(from).m_82490_(bestT)));
    }

    private static double clip(AABB box, Vec3 from, Vec3 to) {
        double[] min = {box.f_82288_, box.f_82289_, box.f_82290_}, max = {box.f_82291_, box.f_82292_, box.f_82293_};
        double[] o = {from.f_82479_, from.f_82480_, from.f_82481_}, d = {to.f_82479_ - o[0], to.f_82480_ - o[1], to.f_82481_ - o[2]};
        double lo = 0, hi = 1;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(d[i]) < 1.0E-9) {
                if (o[i] < min[i] || o[i] > max[i]) return -1;
                continue;
            }
            double a = (min[i] - o[i]) / d[i], b = (max[i] - o[i]) / d[i];
            lo = Math.max(lo, Math.min(a, b));
            hi = Math.min(hi, Math.max(a, b));
            if (lo > hi) return -1;
        }
        return lo;
    }
}
