package org.dalsatec.cursedwastes.server.misc;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Explosion of a molotow: when created with fire, it sets fire on every empty block within its
 * radius that stands on a sturdy top face.
 */
public class MolotowExplosion extends Explosion {
    private final Level level;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean fire;

    public MolotowExplosion(Level pLevel, @Nullable Entity pSource, @Nullable DamageSource pDamageSource, @Nullable ExplosionDamageCalculator pDamageCalculator,
                            double pX, double pY, double pZ, float pRadius, boolean pFire, Explosion.BlockInteraction pBlockInteraction) {
        super(pLevel, pSource, pDamageSource, pDamageCalculator, pX, pY, pZ, pRadius, pFire, pBlockInteraction);
        this.level = pLevel;
        this.x = pX;
        this.y = pY;
        this.z = pZ;
        this.radius = pRadius;
        this.fire = pFire;
    }

    /**
     * The damage calculator for an explosion caused by pEntity.
     */
    public static @NotNull ExplosionDamageCalculator m_46062_(@Nullable Entity pEntity) {
        return new ExplosionDamageCalculator();
    }

    /**
     * Fire is placed on the logical server only, after the explosion's own effects.
     */
    @Override
    public void m_46075_(boolean pSpawnParticles) {
        super.m_46075_(pSpawnParticles);
        if (!fire || level.f_46443_) return;

        int reach = (int) Math.ceil(radius);
        BlockPos center = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dy = -reach; dy <= reach; dy++) {
                for (int dz = -reach; dz <= reach; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockPos below = pos.m_7495_();
                    if (level.m_46859_(pos) && level.m_8055_(below).m_60783_(level, below, Direction.UP)) {
                        level.m_46597_(pos, Blocks.f_50083_.m_49966_());
                    }
                }
            }
        }
    }
}
