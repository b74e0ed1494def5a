// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private int rainTime;
    private int thunderTime;
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, RegistryAccess registryAccess, DimensionDataStorage dataStorage) {
        super(dimension, registryAccess, false);
        this.server = server;
        this.dataStorage = dataStorage;
    }
    @Override
    public MinecraftServer m_7654_() {
        return server;
    }
    @Override
    public ServerLevel m_6018_() {
        return this;
    }
    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }
    @Nullable
    public Entity m_8791_(UUID uuid) {
        return getEntities().stream().filter(e -> uuid.equals(e.m_20148_())).findFirst().orElse(null);
    }
    @Nullable
    public ServerPlayer m_8890_() {
        List<ServerPlayer> players = getEntities().stream().filter(e -> e instanceof ServerPlayer p && p.m_6084_()).map(ServerPlayer.class::cast).toList();
        return players.isEmpty() ? null : players.get(f_46441_.m_188503_(players.size()));
    }
    /**
     * Returns count; Minecraft returns how many players were sent it.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        if (count == 0) m_7106_(particle, x, y, z, speed * dx, speed * dy, speed * dz);
        for (int i = 0; i < count; i++) m_7106_(particle, x, y, z, dx, dy, dz);
        return count;
    }
    public void m_8615_(long dayTime) {
        this.dayTime = dayTime;
    }
    /**
     * Ignores clearTime and sets both levels to 0 or 1 at once; Minecraft stores clearTime and
     * eases the levels a step per tick.
     */
    public void m_8606_(int clearTime, int weatherTime, boolean raining, boolean thundering) {
        rainTime = weatherTime;
        thunderTime = weatherTime;
        m_46734_(raining ? 1 : 0);
        m_46707_(thundering ? 1 : 0);
    }
    public void m_8793_(BooleanSupplier hasTimeLeft) {
        if (rainTime > 0 && --rainTime == 0) m_46734_(0);
        if (thunderTime > 0 && --thunderTime == 0) m_46707_(0);
        gameTime++;
        dayTime++;
        List<ScheduledTick> due = new ArrayList<>(scheduledTicks.stream().filter(t -> t.triggerTick() <= gameTime).toList());
        scheduledTicks.removeAll(due);
        for (ScheduledTick tick : due) {
            BlockState state = m_8055_(tick.pos());
            if (state.m_60713_(tick.block())) tick.block().m_213897_(state, this, tick.pos(), f_46441_);
        }
        // A flat 3-in-4096 chance per block each tick, with no game rule; Minecraft picks
        // randomTickSpeed positions per chunk section, 3 by default.
        for (Map.Entry<BlockPos, BlockState> block : List.copyOf(getBlocks().entrySet()))
            if (block.getValue().m_60823_() && f_46441_.m_188503_(4096) < 3 && m_8055_(block.getKey()) == block.getValue())
                block.getValue().m_60734_().m_213898_(block.getValue(), this, block.getKey(), f_46441_);
        for (Entity entity : getEntities()) if (!entity.m_213877_()) entity.m_8119_();
        m_46463_();
    }
    public List<ServerPlayer> m_6907_() {
        return getEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
}
