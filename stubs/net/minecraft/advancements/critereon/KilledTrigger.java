// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;

public class KilledTrigger extends SimpleCriterionTrigger<KilledTrigger> {
    public KilledTrigger(ResourceLocation id) {
        super(id);
    }
    public void m_48104_(ServerPlayer player, Entity entity, DamageSource source) {
        m_66234_(player);
    }
}
