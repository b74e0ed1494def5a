// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import javax.annotation.Nullable;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal animal;
    private final Class<? extends Animal> partnerClass;
    private final double speedModifier;
    @Nullable
    protected Animal partner;
    private int loveTime;
    public BreedGoal(Animal pAnimal, double pSpeedModifier, Class<? extends Animal> pPartnerClass) {
        animal = pAnimal;
        speedModifier = pSpeedModifier;
        partnerClass = pPartnerClass;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }
    public boolean m_8036_() {
        if (!animal.m_27593_()) return false;
        partner = animal.m_9236_().m_6443_(partnerClass, animal.m_20191_().m_82400_(8.0), animal::m_7848_).stream()
                .min(Comparator.comparingDouble(animal::m_20280_)).orElse(null);
        return partner != null;
    }
    public boolean m_8045_() {
        return partner.m_6084_() && partner.m_27593_() && loveTime < 60;
    }
    public void m_8041_() {
        partner = null;
        loveTime = 0;
    }
    public void m_8037_() {
        // The pitch limit is fixed at 40 here, where Minecraft passes the animal's own maximum
        // head pitch.
        animal.m_21563_().m_24960_(partner, 10.0F, 40.0F);
        animal.m_21573_().m_5624_(partner, speedModifier);
        if (++loveTime >= m_183277_(60) && animal.m_20280_(partner) < 9.0 && animal.m_9236_() instanceof ServerLevel level) animal.m_27563_(level, partner);
    }
}
