// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;
    protected Animal(EntityType<? extends Animal> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    @Override
    public void m_8107_() {
        super.m_8107_();
        if (inLove > 0) --inLove;
    }
    public boolean m_6898_(ItemStack pStack) {
        return pStack.m_150930_(Items.f_42405_);
    }
    @Override
    protected InteractionResult m_6071_(Player pPlayer, InteractionHand pHand) {
        ItemStack stack = pPlayer.m_21120_(pHand);
        // A baby fed here is not aged up, unlike in Minecraft.
        if (!m_6898_(stack) || m_6162_() || m_27593_()) return super.m_6071_(pPlayer, pHand);
        if (!pPlayer.m_7500_()) stack.m_41774_(1);
        m_27595_(pPlayer);
        return InteractionResult.SUCCESS;
    }
    public void m_27595_(Player pPlayer) {
        inLove = 600;
    }
    public boolean m_27593_() {
        return inLove > 0;
    }
    public boolean m_7848_(Animal pOther) {
        return pOther != this && pOther.getClass() == getClass() && m_27593_() && pOther.m_27593_();
    }
    public void m_27563_(ServerLevel pLevel, Animal pPartner) {
        AgeableMob child = m_142606_(pLevel, pPartner);
        // This only clears love. Minecraft also puts both parents on a 6000-tick breeding cooldown
        // and drops experience.
        inLove = 0;
        pPartner.inLove = 0;
        if (child == null) return;
        child.m_6863_(true);
        child.m_146884_(m_20182_());
        pLevel.m_7967_(child);
    }
}
