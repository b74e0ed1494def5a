// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.targeting;

import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class TargetingConditions {
    private double range = -1.0;
    private boolean mustSee;
    @Nullable
    private Predicate<LivingEntity> selector;
    public static TargetingConditions m_148352_() {
        return new TargetingConditions();
    }
    public TargetingConditions range(double pRange) {
        range = pRange;
        return this;
    }
    public TargetingConditions mustSee(boolean pMustSee) {
        mustSee = pMustSee;
        return this;
    }
    public TargetingConditions selector(@Nullable Predicate<LivingEntity> pSelector) {
        selector = pSelector;
        return this;
    }
    public boolean test(@Nullable LivingEntity pAttacker, LivingEntity pTarget) {
        if (pAttacker == pTarget || !pTarget.m_6084_() || selector != null && !selector.test(pTarget)) return false;
        if (pAttacker == null) return true;
        // This compares against the plain range. Minecraft scales the range by the target's
        // visibility and never lets it drop below 2 blocks.
        if (range > 0 && pAttacker.m_20280_(pTarget) > range * range) return false;
        return !mustSee || !(pAttacker instanceof Mob mob) || mob.m_21574_().m_148306_(pTarget);
    }
}
