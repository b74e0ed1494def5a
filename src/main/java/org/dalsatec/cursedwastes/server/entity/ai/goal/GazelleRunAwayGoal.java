/*
 * Makes a GazelleEntity flee from the nearest player within 15 blocks, skipping players for which
 * m_7500_ or m_6144_ is true. It starts only when the gazelle is not m_20160_ and EAT_TICKS is
 * zero or below. It keeps running as long as such a player exists. Each tick, when navigation
 * reports m_26571_, it picks a random point from DefaultRandomPos biased by the player's position,
 * plans a path there and runs at 1.25, looking toward that point. Ending the goal calls m_6858_
 * with false and stops navigation.
 */
package org.dalsatec.cursedwastes.server.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.server.entity.mob.GazelleEntity;
import org.dalsatec.cursedwastes.util.CWUtils;

public class GazelleRunAwayGoal extends Goal {
    private final GazelleEntity gazelle;
    private Path currentPath;
    @Nullable
    private Vec3 posAway;

    public GazelleRunAwayGoal(GazelleEntity pEntity) {
        gazelle = pEntity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Nullable
    public Player findPlayer() {
        Player player = gazelle.m_9236_().m_45930_(gazelle, 15.0D);
        // Filters m_7500_ and m_6144_ players so they are treated as absent.
        return player != null && !player.m_7500_() && !player.m_6144_() ? player : null;
    }

    @Override
    public boolean m_8036_() {
        Player player = findPlayer();
        if (player != null && player.m_6084_()) {
            // Only the start test checks m_20160_ and EAT_TICKS. m_8045_ needs just the player.
            return !gazelle.m_20160_() && GazelleEntity.EAT_TICKS.get(gazelle) <= 0;
        }
        return false;
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public void m_8037_() {
        super.m_8037_();
        Player player = findPlayer();
        if (player != null) {
            // m_6858_ follows whether the gazelle moved more than the 0.1 threshold in
            // CWUtils.isEntityMoving.
            gazelle.m_6858_(CWUtils.isEntityMoving(gazelle, 0.1f));
            if (gazelle.m_21573_().m_26571_()) {
                // Replans only once the last path reports m_26571_, with ranges 25 and 6 around
                // the player's position.
                posAway = DefaultRandomPos.m_148407_(gazelle, 25, 6, player.m_20182_());
                if (posAway != null)
                    currentPath = gazelle.m_21573_().m_26524_(posAway.f_82479_, posAway.f_82480_, posAway.f_82481_, 0);
                if (currentPath != null)
                    gazelle.m_21573_().m_26536_(currentPath, 1.25);
            }
            if (posAway != null)
                gazelle.m_7618_(EntityAnchorArgument.Anchor.EYES, posAway);
        }
    }

    @Override
    public boolean m_8045_() {
        Player player = findPlayer();
        return player != null && player.m_6084_();
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        gazelle.m_6858_(false);
        gazelle.m_21573_().m_26573_();
    }
}
