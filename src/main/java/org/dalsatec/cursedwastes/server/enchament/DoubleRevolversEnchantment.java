/*
 * An enchantment that the same overridden check limits to the revolver item.
 */
package org.dalsatec.cursedwastes.server.enchament;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWItems;

public class DoubleRevolversEnchantment extends Enchantment {
    public DoubleRevolversEnchantment(Rarity pRarity, EnchantmentCategory pCategory, EquipmentSlot[] pApplicableSlots) {
        super(pRarity, pCategory, pApplicableSlots);
    }

    /**
     * Returns true only when the stack holds CWItems.REVOLVER, so every other item is refused.
     */
    @Override
    public boolean m_6081_(@NotNull ItemStack pStack) {
        return pStack.m_150930_(CWItems.REVOLVER.get());
    }
}
