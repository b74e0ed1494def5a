/*
 * Defines two armor materials by passing fixed stats to the enum constructor, then returns them
 * through the ArmorMaterial getters the game calls. Durability for a piece is a base value for its
 * armor type multiplied by the material's factor. Protection is looked up per type in the
 * constant's own array. Both arrays are indexed by the ArmorItem.Type ordinal. The repair
 * ingredient is kept as a supplier, so the item registry object is only read when the game asks
 * for it.
 */
package org.dalsatec.cursedwastes.core.init;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;

public enum CWArmorMaterials implements ArmorMaterial {

    /**
     * The constructor arguments, in order, are: name, durability factor, protection per type
     * ordinal, enchantability, equip sound, toughness, knockback resistance and repair ingredient.
     * For example, type ordinal 0 has 11 × 16 = 176 durability and 5 protection.
     */
    DRAGON_SCALES("dragon_scales", 16, new int[]{5, 5, 5, 4}, 12, SoundEvents.f_11677_, 1.0F, 0.0F,
            () -> Ingredient.m_43929_(CWItems.DRAGON_SCALES.get())),

    PONCHO("poncho", 12, new int[]{5, 2, 5, 4}, 15, SoundEvents.f_11676_, 0.2F, 0.0F,
            () -> Ingredient.m_43927_(ItemStack.f_41583_));

    private final String name;

    private final int durabilityMultiplier;
    private final int[] protectionAmounts;

    private final int enchantmentValue;
    private final SoundEvent equipSound;

    private final float toughness;
    private final float knockBackResistance;

    private final Supplier<Ingredient> repairIngredient;

    /**
     * There are four entries, read by type ordinal. Any type whose ordinal is 4 or more would
     * throw ArrayIndexOutOfBoundsException in m_266425_.
     */
    private static final int[] BASE_DURABILITY = new int[]{11, 16, 16, 13};

    CWArmorMaterials(String materialName, int durabilityFactor, int[] protection, int enchantability, SoundEvent sound, float armorToughness, float knockback, Supplier<Ingredient> repair) {
        name = materialName;

        durabilityMultiplier = durabilityFactor;
        protectionAmounts = protection;

        enchantmentValue = enchantability;
        equipSound = sound;

        toughness = armorToughness;
        knockBackResistance = knockback;

        repairIngredient = repair;
    }

    @Contract(pure = true)
    @Override
    public int m_266425_(ArmorItem.@NotNull Type type) {
        // For example, PONCHO at ordinal 3 gives 13 × 12 = 156.
        return BASE_DURABILITY[type.ordinal()] * durabilityMultiplier;
    }

    @Contract(pure = true)
    @Override
    public int m_7366_(ArmorItem.@NotNull Type type) {
        // This returns the entry from the array that was passed to the constructor. The array is
        // stored as given, not copied.
        return protectionAmounts[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return enchantmentValue;
    }

    @Override
    public @NotNull SoundEvent m_7344_() {
        return equipSound;
    }

    @Override
    public @NotNull Ingredient m_6230_() {
        // The supplier is called on every request, so each call builds a new Ingredient.
        return repairIngredient.get();
    }

    @Override
    public @NotNull String m_6082_() {
        // The name is prefixed with the mod id, for example "cursedwastes:poncho".
        return "cursedwastes:" + name;
    }

    @Override
    public float m_6651_() {
        return toughness;
    }

    @Override
    public float m_6649_() {
        return knockBackResistance;
    }
}
