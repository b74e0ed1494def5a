// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class ConsumeItemTrigger extends SimpleCriterionTrigger<ConsumeItemTrigger> {
    public ConsumeItemTrigger() {
        super(new ResourceLocation("consume_item"));
    }
    public void m_23682_(ServerPlayer player, ItemStack stack) {
        m_66234_(player);
    }
}
