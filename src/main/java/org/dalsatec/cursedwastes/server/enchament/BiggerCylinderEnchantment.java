/*
 * A revolver-only enchantment whose overridden integer method returns 3.
 */
package org.dalsatec.cursedwastes.server.enchament;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWItems;

public class BiggerCylinderEnchantment extends Enchantment {
    public BiggerCylinderEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    /**
     * Returns true only when the stack holds the CWItems.REVOLVER item, so any other item is
     * refused.
     */
    @Override
    public boolean m_6081_(@NotNull ItemStack pStack) {
        return pStack.m_150930_(CWItems.REVOLVER.get());
    }

    /**
     * A fixed value of 3 that does not depend on the stack or the rarity.
     */
    @Override
    public int m_6586_() {
        return 3;
    }
}
