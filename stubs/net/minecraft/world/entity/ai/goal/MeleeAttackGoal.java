// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    protected final PathfinderMob f_25540_;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private int ticksUntilNextAttack;
    public MeleeAttackGoal(PathfinderMob pMob, double pSpeedModifier, boolean pFollowingTargetEvenIfNotSeen) {
        f_25540_ = pMob;
        speedModifier = pSpeedModifier;
        followingTargetEvenIfNotSeen = pFollowingTargetEvenIfNotSeen;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    /**
     * This stub checks on every call. Minecraft's goal checks at most once every 20 ticks and also
     * tests attack reach when no path is found.
     */
    public boolean m_8036_() {
        LivingEntity target = f_25540_.m_5448_();
        return target != null && target.m_6084_() && f_25540_.m_21573_().m_6570_(target, 0) != null;
    }
    public boolean m_8045_() {
        LivingEntity target = f_25540_.m_5448_();
        return target != null && target.m_6084_() && (followingTargetEvenIfNotSeen || !f_25540_.m_21573_().m_26571_());
    }
    /**
     * Unlike Minecraft's goal, this does not mark the mob as aggressive.
     */
    public void m_8056_() {
        f_25540_.m_21573_().m_5624_(f_25540_.m_5448_(), speedModifier);
        ticksUntilNextAttack = 0;
    }
    public void m_8041_() {
        f_25540_.m_21573_().m_26573_();
    }
    public boolean m_183429_() {
        return true;
    }
    /**
     * This stub repaths on every tick. Minecraft recomputes the path only after a countdown and
     * only when the target is seen.
     */
    public void m_8037_() {
        LivingEntity target = f_25540_.m_5448_();
        if (target == null) return;
        f_25540_.m_21563_().m_24960_(target, 30.0F, 30.0F);
        f_25540_.m_21573_().m_5624_(target, speedModifier);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        m_6739_(target, f_25540_.m_20280_(target));
    }
    protected void m_6739_(LivingEntity pEnemy, double pDistToEnemySqr) {
        if (pDistToEnemySqr <= m_6639_(pEnemy) && m_25564_()) {
            m_25563_();
            f_25540_.m_6674_(InteractionHand.MAIN_HAND);
            f_25540_.m_7327_(pEnemy);
        }
    }
    protected void m_25563_() {
        ticksUntilNextAttack = m_183277_(20);
    }
    protected boolean m_25564_() {
        return ticksUntilNextAttack <= 0;
    }
    protected int m_25565_() {
        return ticksUntilNextAttack;
    }
    protected double m_6639_(LivingEntity pTarget) {
        return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + pTarget.m_20205_();
    }
}
