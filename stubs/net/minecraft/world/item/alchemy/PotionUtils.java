// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        String id = tag == null ? "" : tag.m_128461_("Potion");
        return id.equals("water") || id.equals("minecraft:water") ? Potions.f_43599_ : Potions.f_43598_;
    }
    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        stack.m_41784_().m_128359_("Potion", "minecraft:" + potion.m_43492_());
        return stack;
    }
}
