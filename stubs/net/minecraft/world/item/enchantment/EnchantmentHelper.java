// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) {
        Map<Enchantment, Integer> result = new LinkedHashMap<>();
        CompoundTag tag = stack.m_41783_();
        if (tag == null) return result;
        // Both lists are merged for any stack; Minecraft reads StoredEnchantments only for
        // enchanted books and Enchantments for other items.
        for (String key : new String[]{"Enchantments", "StoredEnchantments"}) {
            for (Tag entry : tag.m_128437_(key, 10)) {
                CompoundTag compound = (CompoundTag) entry;
                Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(compound.m_128461_("id")));
                if (enchantment != null) result.put(enchantment, compound.m_128451_("lvl"));
            }
        }
        return result;
    }
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        return m_44831_(stack).getOrDefault(enchantment, 0);
    }
    public static boolean m_44938_(LivingEntity entity) {
        return m_44843_(Enchantments.f_44974_, entity.m_6844_(EquipmentSlot.FEET)) > 0;
    }
}
