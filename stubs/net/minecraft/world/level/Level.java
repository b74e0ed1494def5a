// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(ResourceKey.m_135788_(new ResourceLocation("dimension")), new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    /**
     * These lists only record sounds, particles, explosions, game events and scheduled ticks;
     * Minecraft's Level has no such lists.
     */
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<AddedParticle> particles = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<EmittedGameEvent> gameEvents = new ArrayList<>();
    public final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Long, TreeSet<Integer>> columns = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Long, Holder<Biome>> biomes = new HashMap<>();
    private final ResourceKey<Level> dimension;
    private final RegistryAccess registryAccess;
    private final LevelData levelData = new LevelData();
    private Holder<Biome> defaultBiome = Holder.m_205709_(new Biome(0.8F, true));
    private Difficulty difficulty = Difficulty.NORMAL;
    protected long gameTime;
    protected long dayTime;
    private float rainLevel;
    private float thunderLevel;
    protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean clientSide) {
        this.dimension = dimension;
        this.registryAccess = registryAccess;
        this.f_46443_ = clientSide;
    }
    public boolean m_5776_() {
        return f_46443_;
    }
    public ResourceKey<Level> m_46472_() {
        return dimension;
    }
    public RegistryAccess m_9598_() {
        return registryAccess;
    }
    @Nullable
    public MinecraftServer m_7654_() {
        // Always null here, even on the server side, where Minecraft returns the running server.
        return null;
    }
    public RandomSource m_213780_() {
        return f_46441_;
    }
    public LevelData m_6106_() {
        return levelData;
    }
    public GameRules m_46469_() {
        return levelData.m_5470_();
    }
    public long m_46467_() {
        return gameTime;
    }
    public long m_46468_() {
        return dayTime;
    }
    public Difficulty m_46791_() {
        return difficulty;
    }
    public DifficultyInstance m_6436_(BlockPos pos) {
        // Minecraft also feeds day time, the chunk's inhabited time and moon brightness into this.
        return new DifficultyInstance(difficulty);
    }
    public float m_46722_(float partialTick) {
        // partialTick is ignored; Minecraft interpolates from the previous tick's rain level.
        return rainLevel;
    }
    public void m_46734_(float level) {
        rainLevel = Math.max(0, Math.min(1, level));
    }
    public void m_46707_(float level) {
        thunderLevel = Math.max(0, Math.min(1, level));
    }
    public boolean m_46471_() {
        return rainLevel > 0.2F;
    }
    public boolean m_46758_(BlockPos pos) {
        // No temperature check is made; Minecraft also requires the biome to rain rather than snow
        // at this position.
        return m_46471_() && m_45527_(pos) && m_204166_(pos).get().hasPrecipitation();
    }
    public Holder<Biome> m_204166_(BlockPos pos) {
        // Biomes vary only by column here; in Minecraft they vary in 4-block cells, height
        // included.
        return biomes.getOrDefault(column(pos.m_123341_(), pos.m_123343_()), defaultBiome);
    }
    public void setBiome(Holder<Biome> biome) {
        defaultBiome = biome;
    }
    public void setBiome(BlockPos pos, Holder<Biome> biome) {
        biomes.put(column(pos.m_123341_(), pos.m_123343_()), biome);
    }
    private static long column(int x, int z) {
        return (long) x << 32 | (z & 0xFFFFFFFFL);
    }
    public int m_141937_() {
        // Fixed for every dimension; Minecraft takes it from the dimension type.
        return -64;
    }
    public int m_6924_(Heightmap.Types type, int x, int z) {
        TreeSet<Integer> ys = columns.get(column(x, z));
        // The heightmap type is ignored and every non-air block counts, unlike Minecraft's
        // per-type rules.
        return ys == null || ys.isEmpty() ? m_141937_() : ys.last() + 1;
    }
    public boolean m_45527_(BlockPos pos) {
        TreeSet<Integer> ys = columns.get(column(pos.m_123341_(), pos.m_123343_()));
        // Any block above hides the sky here, glass included; Minecraft compares the sky light
        // with the maximum instead.
        return ys == null || ys.higher(pos.m_123342_()) == null;
    }
    public int m_45517_(LightLayer layer, BlockPos pos) {
        // No light spreads here; Minecraft propagates sky and block light, fading with distance.
        return layer == LightLayer.SKY ? (m_45527_(pos) ? 15 : 0) : m_8055_(pos).getLightEmission(this, pos);
    }
    public int m_45524_(BlockPos pos, int skyDarken) {
        return Math.max(m_45517_(LightLayer.SKY, pos) - skyDarken, m_45517_(LightLayer.BLOCK, pos));
    }
    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }
    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60795_();
    }
    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        return m_6933_(pos, state, flags, 512);
    }
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        pos = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        TreeSet<Integer> ys = columns.computeIfAbsent(column(pos.m_123341_(), pos.m_123343_()), k -> new TreeSet<>());
        if (state.m_60795_()) {
            blocks.remove(pos);
            ys.remove(pos.m_123342_());
        } else {
            blocks.put(pos, state);
            ys.add(pos.m_123342_());
        }
        boolean moving = (flags & 64) != 0;
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, moving);
        else if (!old.m_60713_(state.m_60734_())) m_46747_(pos);
        if (!m_8055_(pos).m_60713_(state.m_60734_())) return false;
        if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, moving);
        if (state.m_60734_() instanceof BaseEntityBlock entityBlock) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null) {
                be = entityBlock.m_142194_(pos, state);
                if (be != null) m_151523_(be);
            } else be.m_155250_(state);
        }
        if (m_8055_(pos) != state) return true;
        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        if ((flags & 1) != 0) m_46672_(pos, old.m_60734_());
        if ((flags & 16) == 0 && recursionLeft > 0) {
            int f = flags & -34;
            old.m_60734_().m_7742_(old, this, pos, f, recursionLeft - 1);
            for (Direction dir : Direction.values())
                m_213683_(dir.m_122424_(), state, pos.m_121945_(dir), pos, f, recursionLeft - 1);
            state.m_60734_().m_7742_(state, this, pos, f, recursionLeft - 1);
        }
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        // Always leaves air; Minecraft puts back the block's fluid, so removing a waterlogged
        // block leaves water.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }
    /**
     * Empty here; Minecraft's server level sends the change to clients.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }
    @Override
    public void m_213683_(Direction direction, BlockState neighborState, BlockPos pos, BlockPos neighborPos, int flags, int recursionLeft) {
        BlockState old = m_8055_(pos);
        BlockState updated = old.m_60734_().m_7417_(old, direction, neighborState, this, pos, neighborPos);
        if (updated == old) return;
        if (!updated.m_60795_()) m_6933_(pos, updated, flags & -33, recursionLeft);
        else if (!f_46443_) {
            if ((flags & 32) == 0) Block.m_49950_(old, this, pos);
            m_6933_(pos, updated, 3, recursionLeft);
        }
    }
    public void m_46672_(BlockPos pos, Block block) {
        // Updates run at once in Direction.values() order; Minecraft queues them in west, east,
        // down, up, north, south order.
        for (Direction dir : Direction.values()) neighborChanged(pos.m_121945_(dir), block, pos);
    }
    public void m_46590_(BlockPos pos, Block block, Direction skip) {
        for (Direction dir : Direction.values()) if (dir != skip) neighborChanged(pos.m_121945_(dir), block, pos);
    }
    private void neighborChanged(BlockPos pos, Block block, BlockPos fromPos) {
        BlockState state = m_8055_(pos);
        state.m_60734_().m_6861_(state, this, pos, block, fromPos, false);
    }
    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        BlockPos at = new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        if (scheduledTicks.stream().noneMatch(t -> t.pos().equals(at) && t.block() == block)) scheduledTicks.add(new ScheduledTick(at, block, gameTime + delay));
    }
    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }
    public void m_151523_(BlockEntity blockEntity) {
        blockEntity.m_142339_(this);
        blockEntities.put(blockEntity.m_58899_(), blockEntity);
    }
    public void m_46747_(BlockPos pos) {
        BlockEntity removed = blockEntities.remove(pos);
        if (removed != null) removed.m_7651_();
    }
    @SuppressWarnings("unchecked")
    protected void m_46463_() {
        for (BlockEntity be : List.copyOf(blockEntities.values())) {
            BlockState state = m_8055_(be.m_58899_());
            if (!be.m_58901_() && state.m_60734_() instanceof BaseEntityBlock block) {
                BlockEntityTicker<BlockEntity> ticker = block.m_142354_(this, state, (BlockEntityType<BlockEntity>) be.m_58903_());
                if (ticker != null) ticker.m_155252_(this, be.m_58899_(), state, be);
            }
        }
    }
    public Map<BlockPos, BlockState> getBlocks() {
        return Collections.unmodifiableMap(blocks);
    }
    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity) || MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        entities.add(entity);
        return true;
    }
    public List<Entity> getEntities() {
        entities.removeIf(Entity::m_213877_);
        return List.copyOf(entities);
    }
    @Nullable
    public Entity m_6815_(int id) {
        return getEntities().stream().filter(e -> e.m_19879_() == id).findFirst().orElse(null);
    }
    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : getEntities())
            if (type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return m_6443_(type, box, e -> true);
    }
    public List<? extends Player> m_6907_() {
        return getEntities().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }
    @Nullable
    public Player m_45930_(Entity entity, double distance) {
        Player nearest = null;
        double best = distance < 0 ? Double.MAX_VALUE : distance * distance;
        // Spectators are not skipped; Minecraft's lookup leaves them out.
        for (Player p : m_6907_()) {
            double d = distanceSq(p, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
            if (d < best) {
                best = d;
                nearest = p;
            }
        }
        return nearest;
    }
    @Nullable
    public Player m_45949_(TargetingConditions conditions, LivingEntity source, double x, double y, double z) {
        return m_45982_(m_6907_(), conditions, source, x, y, z);
    }
    @Nullable
    public <T extends LivingEntity> T m_45982_(List<? extends T> candidates, TargetingConditions conditions, @Nullable LivingEntity source, double x, double y, double z) {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (T candidate : candidates) {
            double d = distanceSq(candidate, x, y, z);
            if (d < best && conditions.test(source, candidate)) {
                best = d;
                nearest = candidate;
            }
        }
        return nearest;
    }
    private static double distanceSq(Entity e, double x, double y, double z) {
        double dx = e.m_20185_() - x, dy = e.m_20186_() - y, dz = e.m_20189_() - z;
        return dx * dx + dy * dy + dz * dz;
    }
    public void m_7605_(Entity entity, byte event) {
        // Handled here at once; Minecraft's server level sends the event to watching clients
        // instead.
        entity.m_7822_(event);
    }
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(player, x, y, z, sound, source, volume, pitch));
    }
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new AddedParticle(particle, x, y, z, dx, dy, dz));
    }
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {
        gameEvents.add(new EmittedGameEvent(event, new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), context));
    }
    public void m_142346_(@Nullable Entity entity, GameEvent event, BlockPos pos) {
        m_220407_(event, pos, GameEvent.Context.m_223717_(entity));
    }
    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return m_255391_(source, null, null, x, y, z, radius, false, interaction);
    }
    public Explosion m_255391_(@Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator calculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        // Every interaction but NONE destroys blocks; Minecraft consults game rules, such as
        // mobGriefing for MOB.
        Explosion explosion = new Explosion(this, source, damageSource, calculator, x, y, z, radius, fire, interaction == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY);
        explosion.m_46061_();
        explosion.m_46075_(true);
        return explosion;
    }
    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
    public record PlayedSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }
    public record AddedParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
    }
    public record EmittedGameEvent(GameEvent event, BlockPos pos, GameEvent.Context context) {
    }
    public record ScheduledTick(BlockPos pos, Block block, long triggerTick) {
    }
}
