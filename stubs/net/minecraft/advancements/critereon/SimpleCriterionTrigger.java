// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.advancements.critereon;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T> implements CriterionTrigger<T> {
    private final ResourceLocation id;
    public final List<ServerPlayer> triggered = new ArrayList<>();
    protected SimpleCriterionTrigger(ResourceLocation id) {
        this.id = id;
    }
    @Override
    public ResourceLocation m_7295_() {
        return id;
    }
    /**
     * Only records the player; no criteria are tested or granted, unlike the game.
     */
    protected void m_66234_(ServerPlayer player) {
        triggered.add(player);
    }
}
