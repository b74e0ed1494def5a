// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.advancements;

import net.minecraft.resources.ResourceLocation;

public interface CriterionTrigger<T> {
    ResourceLocation m_7295_();
}
