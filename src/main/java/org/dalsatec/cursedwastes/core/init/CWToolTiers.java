/*
 * Registers a custom tool tier with Forge's tier sorting, placed after iron with nothing declared
 * after it, and keeps the result as a constant.
 */
package org.dalsatec.cursedwastes.core.init;

import java.util.List;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.ForgeTier;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.TierSortingRegistry;

import org.dalsatec.cursedwastes.client.util.ResourceUtil;

public class CWToolTiers {

    private static Tier regTier(int pLevel, int pUses, float pSpeed, float pDamageBonus, int pEnchantmentValue, String pName) {
        return TierSortingRegistry.registerTier(
                new ForgeTier(pLevel, pUses, pSpeed, pDamageBonus, pEnchantmentValue, Tags.Blocks.NEEDS_NETHERITE_TOOL, Ingredient::m_151265_),
                ResourceUtil.modLoc(pName), List.of(Tiers.IRON), List.of()
        );
    }

    /**
     * Level 3, 1500 uses and enchantment value 25; the negative speed and damage bonus are passed
     * into ForgeTier unchanged.
     */
    public static final Tier RITUAL_DAGGER = regTier(3, 1500, -10f, -2f, 25, "need_ritual_dagger");
}
