// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final DamageSource damageSource;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final BlockInteraction blockInteraction;
    private final List<BlockPos> toBlow = new ArrayList<>();
    private final List<Entity> hitEntities = new ArrayList<>();
    public Explosion(Level level, @Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, BlockInteraction blockInteraction) {
        this.level = level;
        this.source = source;
        this.damageSource = damageSource != null ? damageSource : new DamageSources(level.m_9598_()).m_269549_();
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.blockInteraction = blockInteraction;
    }
    public void m_46061_() {
        level.explosions.add(this);
        Vec3 center = new Vec3(x, y, z);
        if (blockInteraction != BlockInteraction.KEEP)
            BlockPos.m_121921_(new AABB(center, center).m_82400_(radius)).forEach(pos -> {
                BlockState state = level.m_8055_(pos);
                // Fills a sphere by a resistance test; Minecraft casts randomly weakened rays, so
                // resistance builds up along each ray.
                if (!state.m_60795_() && state.m_60819_().m_76178_() && Vec3.m_82512_(pos).m_82554_(center) <= radius && (state.m_60734_().m_7325_() + 0.3F) * 0.3F < radius) toBlow.add(pos);
            });
        double reach = radius * 2.0;
        for (Entity entity : level.m_6443_(Entity.class, new AABB(center, center).m_82400_(reach + 1), e -> e != source)) {
            double distance = entity.m_20182_().m_82554_(center) / reach;
            if (distance > 1.0) continue;
            double impact = 1.0 - distance;
            hitEntities.add(entity);
            // Every entity counts as fully exposed; Minecraft scales the impact by how much of the
            // entity the blast can see.
            entity.m_6469_(damageSource, (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0)));
            entity.m_20256_(entity.m_20184_().m_82549_(entity.m_20182_().m_82546_(center).m_82541_().m_82490_(impact)));
        }
    }
    public void m_46075_(boolean spawnParticles) {
        for (BlockPos pos : toBlow) {
            Block.m_49950_(level.m_8055_(pos), level, pos);
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }
    @Nullable
    public Entity getSource() {
        return source;
    }
    public Vec3 getPosition() {
        return new Vec3(x, y, z);
    }
    public enum BlockInteraction {
        KEEP, DESTROY
    }
}
