/*
 * Makes an AbstractDemonHead follow its m_269323_ owner when it has no target and m_20160_ is
 * false. Each tick, if the owner is more than 3 blocks away and navigation reports m_26571_, it
 * starts m_5624_ toward the owner at speedModifier. Ending the goal stops navigation.
 */
package org.dalsatec.cursedwastes.server.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.dalsatec.cursedwastes.server.entity.base.AbstractDemonHead;

public class HeadFollowOwnerGoal extends Goal {
    public final AbstractDemonHead head;
    public final float speedModifier;
    @Nullable
    public Vec3 pos = null;
    public Path currentPath;

    public HeadFollowOwnerGoal(AbstractDemonHead pHead, float pSpeedModifier) {
        this.head = pHead;
        this.speedModifier = pSpeedModifier;
    }

    @Override
    public boolean m_8036_() {
        if (head.m_20160_()) {
            return false;
        }
        // Any m_5448_ target takes priority over following.
        return head.m_5448_() == null && head.m_269323_() != null;
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        LivingEntity owner = head.m_269323_();
        // Inside 3 blocks no new move is issued, so the head can drift near the owner.
        if (owner != null && head.m_20270_(owner) > 3F) {
            // A new path is made only when the last one reports m_26571_, so an owner who moves
            // mid-path is re-targeted only after it ends.
            if (head.m_21573_().m_26571_()) {
                head.m_21573_().m_5624_(owner, speedModifier);
            }
        }
    }

    @Override
    public boolean m_8045_() {
        // A target, m_20160_ or a null owner ends it.
        return !head.m_20160_() && head.m_5448_() == null && head.m_269323_() != null;
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        // Stops navigation so a follow path does not go on after a target or rider takes over.
        head.m_21573_().m_26573_();
    }
}
