// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private final Ingredient items;
    private final TargetingConditions targeting;
    @Nullable
    private Player player;
    public TemptGoal(PathfinderMob pMob, double pSpeedModifier, Ingredient pItems, boolean pCanScare) {
        mob = pMob;
        speedModifier = pSpeedModifier;
        items = pItems;
        // pCanScare is ignored here. In Minecraft, a goal built with it set stops following a
        // player who moves or turns sharply.
        targeting = new TargetingConditions().range(10.0);
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    public boolean m_8036_() {
        player = mob.m_9236_().m_45949_(targeting, mob, mob.m_20185_(), mob.m_20188_(), mob.m_20189_());
        return player != null && (items.test(player.m_21120_(InteractionHand.MAIN_HAND)) || items.test(player.m_21120_(InteractionHand.OFF_HAND)));
    }
    /**
     * No cooldown is set here. Minecraft waits 100 ticks before the goal can tempt again.
     */
    public void m_8041_() {
        player = null;
        mob.m_21573_().m_26573_();
    }
    public void m_8037_() {
        mob.m_21563_().m_24960_(player, 30.0F, 30.0F);
        if (mob.m_20280_(player) < 6.25) mob.m_21573_().m_26573_();
        else mob.m_21573_().m_5624_(player, speedModifier);
    }
}
