// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.navigation;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public abstract class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    @Nullable
    protected Path f_26496_;
    protected double f_26497_;
    protected float f_26505_ = 0.5F;
    private Vec3 lastStuckCheckPos;
    private int tick, lastStuckCheck;
    public PathNavigation(Mob pMob, Level pLevel) {
        f_26494_ = pMob;
        f_26495_ = pLevel;
    }
    @Nullable
    public Path m_26524_(double pX, double pY, double pZ, int pAccuracy) {
        // This builds a one-node path to the floored target and ignores accuracy and blocks.
        // Minecraft runs a real path search and can return null when no route exists.
        return new Path(List.of(new Node((int) Math.floor(pX), (int) Math.floor(pY), (int) Math.floor(pZ))));
    }
    @Nullable
    public Path m_6570_(Entity pEntity, int pAccuracy) {
        return m_26524_(pEntity.m_20185_(), pEntity.m_20186_(), pEntity.m_20189_(), pAccuracy);
    }
    public boolean m_26519_(double pX, double pY, double pZ, double pSpeed) {
        return m_26536_(m_26524_(pX, pY, pZ, 1), pSpeed);
    }
    public boolean m_5624_(Entity pEntity, double pSpeed) {
        return m_26536_(m_6570_(pEntity, 1), pSpeed);
    }
    public boolean m_26536_(@Nullable Path pPath, double pSpeed) {
        f_26496_ = pPath;
        f_26497_ = pSpeed;
        lastStuckCheck = tick;
        lastStuckCheckPos = m_7475_();
        return pPath != null;
    }
    public boolean m_26571_() {
        return f_26496_ == null || f_26496_.isDone();
    }
    public void m_26573_() {
        f_26496_ = null;
    }
    protected Vec3 m_7475_() {
        return f_26494_.m_20182_();
    }
    protected boolean m_264193_(BlockPathTypes pType) {
        return pType == BlockPathTypes.OPEN;
    }
    protected void m_7636_() {
        Vec3 pos = m_7475_();
        BlockPos node = f_26496_.m_77400_();
        if (Math.abs(pos.f_82479_ - node.m_123341_() - 0.5) < f_26505_ && Math.abs(pos.f_82481_ - node.m_123343_() - 0.5) < f_26505_ && Math.abs(pos.f_82480_ - node.m_123342_()) < 1) f_26496_.m_77374_();
        m_6481_(pos);
    }
    protected void m_6481_(Vec3 pPos) {
        if (tick - lastStuckCheck < 100) return;
        if (pPos.m_82509_(lastStuckCheckPos, 0.7)) m_26573_();
        lastStuckCheck = tick;
        lastStuckCheckPos = pPos;
    }
    public void tick() {
        ++tick;
        if (m_26571_()) return;
        m_7636_();
        if (m_26571_()) return;
        BlockPos pos = f_26496_.m_77400_();
        f_26494_.m_21566_().m_6849_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, f_26497_);
    }
}
