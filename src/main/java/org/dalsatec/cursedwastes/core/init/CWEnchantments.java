/*
 * Registers three enchantments on a deferred register. Each one is created lazily from its own
 * class, with rare rarity, the weapon category and the main-hand slot only. The behaviour of each
 * enchantment lives in ShadowCutEnchantment, DoubleRevolversEnchantment and
 * BiggerCylinderEnchantment.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.dalsatec.cursedwastes.server.enchament.BiggerCylinderEnchantment;
import org.dalsatec.cursedwastes.server.enchament.DoubleRevolversEnchantment;
import org.dalsatec.cursedwastes.server.enchament.ShadowCutEnchantment;

public class CWEnchantments {

    /**
     * The ids are shadow_cut, double_revolvers and bigger_cylinder in the cursedwastes namespace.
     * Each constant's get() works only after Forge has run enchantment registration. Each supplier
     * builds its own one-element slot array, so the enchantments share no array.
     */
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "cursedwastes");  // ENCHANTMENTS

    // Shadow Cut
    public static final RegistryObject<Enchantment> SHADOW_CUT = ENCHANTMENTS.register("shadow_cut",
            () -> new ShadowCutEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND}));

    // Double Revolvers
    public static final RegistryObject<Enchantment> DOUBLE_REVOLVERS = ENCHANTMENTS.register("double_revolvers",
            () -> new DoubleRevolversEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND})
    );

    // Bigger Cylinder
    public static final RegistryObject<Enchantment> BIGGER_CYLINDER = ENCHANTMENTS.register("bigger_cylinder",
            () -> new BiggerCylinderEnchantment(Enchantment.Rarity.RARE, EnchantmentCategory.WEAPON, new EquipmentSlot[]{EquipmentSlot.MAINHAND})
    );

}
