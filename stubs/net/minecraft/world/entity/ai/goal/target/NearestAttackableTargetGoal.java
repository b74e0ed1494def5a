// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    protected final Mob mob;
    protected final Class<T> targetType;
    private final TargetingConditions targeting;
    @Nullable
    protected LivingEntity target;
    public NearestAttackableTargetGoal(Mob pMob, Class<T> pTargetType, boolean pMustSee, @Nullable Predicate<LivingEntity> pSelector) {
        mob = pMob;
        targetType = pTargetType;
        targeting = new TargetingConditions().selector(pSelector).mustSee(pMustSee);
        m_7021_(EnumSet.of(Flag.TARGET));
    }
    private double followDistance() {
        return mob.m_21133_(Attributes.f_22277_);
    }
    /**
     * This searches on every call. Minecraft's goal searches on only about one call in ten by
     * default.
     */
    public boolean m_8036_() {
        targeting.range(followDistance());
        target = mob.m_9236_().m_6443_(targetType, mob.m_20191_().m_82377_(followDistance(), 4.0, followDistance()), e -> targeting.test(mob, e))
                .stream().min(Comparator.comparingDouble(mob::m_20280_)).orElse(null);
        return target != null;
    }
    public boolean m_8045_() {
        LivingEntity current = mob.m_5448_();
        return current != null && current == target && mob.m_21040_(current, targeting);
    }
    public void m_8056_() {
        mob.m_6710_(target);
    }
    public void m_8041_() {
        mob.m_6710_(null);
        target = null;
    }
}
