// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager implements ReputationEventHandler, VillagerDataHolder {
    public final Map<UUID, Integer> reputation = new HashMap<>();
    public int specialPriceDiff;
    public Villager(EntityType<? extends Villager> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }
    @Override
    protected void m_8097_() {
        super.m_8097_();
    }
    @Override
    protected void m_7380_(CompoundTag pCompound) {
        super.m_7380_(pCompound);
    }
    @Override
    protected void m_7378_(CompoundTag pCompound) {
        super.m_7378_(pCompound);
    }
    public int m_35532_(Player pPlayer) {
        // This reads a plain map. Minecraft's villager derives reputation from its gossip records.
        return reputation.getOrDefault(pPlayer.m_20148_(), 0);
    }
    public void m_35540_(Player pPlayer) {
        specialPriceDiff = -(int) Math.floor(m_35532_(pPlayer) * 0.05F);
    }
    @SuppressWarnings("unchecked")
    @Override
    public AgeableMob m_142606_(ServerLevel pLevel, AgeableMob pOtherParent) {
        // This makes a plain villager of the same entity type. Minecraft also picks the child's
        // villager type from a parent or the biome.
        return new Villager((EntityType<? extends Villager>) m_6095_(), pLevel);
    }
}
