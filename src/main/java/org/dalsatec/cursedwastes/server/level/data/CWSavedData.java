/*
 * Stores mod-wide state (tick counters, a particle count, an enabled flag and mirages keyed by
 * block position) as one SavedData entry. get always fetches it from the server's Level.f_46428_
 * storage, whichever level is passed, loading it through load or creating it empty. m_7176_ writes
 * the same keys that load reads, and mirages are stored as a list of compounds holding a packed
 * position, a duration and an enum name.
 */
package org.dalsatec.cursedwastes.server.level.data;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.server.mirage.MirageStructureType;

public class CWSavedData extends SavedData {

    private final Map<BlockPos, MirageData> mirages = new HashMap<>();
    public long ticks, lifeTicks;
    public int particleCount;
    public boolean enabled = false;

    @Nullable
    public static CWSavedData get(Level pLevel) {
        // Non-server levels get null, so callers on the client must handle a missing result.
        if (pLevel instanceof ServerLevel) {
            var serverLevel = pLevel.m_7654_().m_129880_(Level.f_46428_);

            if (serverLevel != null) {
                DimensionDataStorage storage = serverLevel.m_8895_();
                // Takes a loader and a constructor: load runs when a stored tag exists under this
                // key, otherwise a new empty instance is made.
                var data = storage.m_164861_(CWSavedData::load, CWSavedData::new, "cursedwastes_world_data");

                // m_77762_ runs on every successful get, before the instance is returned.
                data.m_77762_();

                return data;
            }
        }

        return null;
    }

    @NotNull
    public static CWSavedData load(@NotNull CompoundTag pCompound) {
        var data = new CWSavedData();

        // Load Core data
        data.lifeTicks = pCompound.m_128454_("LifeTicks");
        data.ticks = pCompound.m_128454_("Ticks");
        data.particleCount = pCompound.m_128451_("ParticleCount");
        data.enabled = pCompound.m_128471_("Enabled");

        // Load Mirages data
        var miragesTag = pCompound.m_128437_("mirages", 10);

        for (var i = 0; i < miragesTag.size(); i++) {
            var tag = miragesTag.m_128728_(i);
            // Positions are packed into one long on save and unpacked here, so both sides must use
            // the matching pair of BlockPos methods.
            var pos = BlockPos.m_122022_(tag.m_128454_("pos"));
            var duration = tag.m_128451_("duration");
            // valueOf throws IllegalArgumentException if a stored name is not a current enum
            // constant.
            var structureType = MirageStructureType.valueOf(tag.m_128461_("structureType"));

            // Entries that share a position overwrite each other in the map, so the last one in
            // the list wins.
            data.addMirage(pos, duration, structureType);
        }

        return data;
    }

    @NotNull
    @Override
    public CompoundTag m_7176_(@NotNull CompoundTag pCompound) {
        // Save Core data
        pCompound.m_128356_("LifeTicks", this.lifeTicks);
        pCompound.m_128356_("Ticks", this.ticks);
        pCompound.m_128405_("ParticleCount", this.particleCount);
        pCompound.m_128379_("Enabled", this.enabled);

        // Save Mirages data
        var miragesTag = new ListTag();

        // HashMap order is not fixed, so the list order in the saved tag can differ between saves.
        for (var entry : mirages.entrySet()) {
            var tag = new CompoundTag();

            tag.m_128356_("pos", entry.getKey().m_121878_());
            tag.m_128405_("duration", entry.getValue().duration());
            tag.m_128359_("structureType", entry.getValue().structureType().name());
            miragesTag.add(tag);
        }

        pCompound.m_128365_("mirages", miragesTag);

        return pCompound;
    }

    public void addMirage(final BlockPos position, int duration, final MirageStructureType structureType) {
        this.mirages.put(position, new MirageData(duration, structureType));
    }

    public Map<BlockPos, MirageData> getMirages() {
        // Returns the live map, so changes made through it change what the next save writes.
        return this.mirages;
    }

    public record MirageData(int duration, MirageStructureType structureType) {}

}
