/*
 * Keeps a ShadowEntity moving around the entity returned by its m_269323_ call, as long as that
 * entity is a Player. The constructor registers only the MOVE flag. m_8036_ allows the goal only
 * while m_5448_ returns null. Each m_8037_ call either orders a path to a random spot near the
 * player or falls through to the base Goal implementation.
 */
package org.dalsatec.cursedwastes.server.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.dalsatec.cursedwastes.server.entity.mob.ShadowEntity;
import org.dalsatec.cursedwastes.server.item.ShadowRotItem;

public class ShadowFollowGoal extends Goal {
    private final ShadowEntity shadow;
    private final float speedModifier;
    private final int maxDistance;

    public ShadowFollowGoal(ShadowEntity shadowEntity, float speed, int distance) {
        this.shadow = shadowEntity;
        this.speedModifier = speed;
        this.maxDistance = distance;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public void m_8037_() {
        LivingEntity followedEntity = shadow.m_269323_();
        PathNavigation navigation = shadow.m_21573_();

        // Within maxDistance (as measured by m_20270_), the method returns early and never reaches
        // super.m_8037_. When the followed entity is null or not a Player, or is too far away, the
        // base call runs instead.
        if (followedEntity instanceof Player player && shadow.m_20270_(player) < maxDistance) {
            // A new path is requested only when m_20280_ exceeds 10 and m_26571_ returns true, so
            // both checks must pass before the current navigation is replaced.
            if (shadow.m_20280_(player) > 10 && navigation.m_26571_()) {
                // The destination comes from ShadowRotItem.getRandomNearbyBlockPos around the
                // player, with 15 as its last argument. Its x, y and z fields are then passed to
                // m_26519_ together with speedModifier.
                Vec3 randomPos = ShadowRotItem.getRandomNearbyBlockPos(player, this.shadow.m_9236_(), 15);
                navigation.m_26519_(randomPos.f_82479_, randomPos.f_82480_, randomPos.f_82481_, this.speedModifier);
            }
            return;
        }
        super.m_8037_();
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    @Override
    public boolean m_8036_() {
        return this.shadow.m_5448_() == null;
    }
}
