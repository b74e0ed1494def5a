// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final EntityType<?> type;
    private int id = NEXT_ID.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    private final Level level;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    public double f_19790_, f_19791_, f_19792_;
    private float yRot, xRot;
    public float f_19859_, f_19860_;
    public float f_19788_;
    public int f_19797_;
    public boolean f_19812_, f_19862_, f_19863_, f_146808_;
    private boolean onGround, noGravity, silent, sprinting, shiftKeyDown;
    private int ticksFrozen;
    private float maxUpStep, nextStep;
    private RemovalReason removalReason;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
    }

    protected abstract void m_8097_();

    protected abstract void m_7378_(CompoundTag tag);

    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> m_6095_() {
        return type;
    }

    public int m_19879_() {
        return id;
    }

    /** The network id; a client copy of an entity carries the id of the server's. */
    public void setId(int id) {
        this.id = id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public SynchedEntityData m_20088_() {
        return f_19804_;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    /**
     * Builds a new DamageSources on each call, where Minecraft hands out the level's single shared
     * instance.
     */
    public DamageSources m_269291_() {
        return new DamageSources(level.m_9598_());
    }

    /**
     * Also moves passengers onto the vehicle here; Minecraft's Entity.tick only runs baseTick, and
     * the level ticks riders.
     */
    public void m_8119_() {
        baseTick();
        for (Entity passenger : List.copyOf(passengers)) m_19956_(passenger, Entity::m_6034_);
    }

    /**
     * Only stores previous position and rotation and counts ticks; Minecraft's baseTick also
     * handles fire, fluids and portals.
     */
    public void baseTick() {
        f_19790_ = m_20185_();
        f_19791_ = m_20186_();
        f_19792_ = m_20189_();
        f_19860_ = xRot;
        f_19859_ = yRot;
        f_19797_++;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    /**
     * Always 85% of height, the default eye height that Minecraft entities can override per pose
     * and type.
     */
    public double m_20188_() {
        return m_20186_() + m_20206_() * 0.85F;
    }

    public double m_20227_(double scale) {
        return m_20186_() + m_20206_() * scale;
    }

    public double m_20165_(double scale) {
        return m_20185_() + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    public double m_20246_(double scale) {
        return m_20189_() + m_20205_() * (2.0 * f_19796_.m_188500_() - 1.0) * scale;
    }

    public Vec3 m_146892_() {
        return new Vec3(m_20185_(), m_20188_(), m_20189_());
    }

    public int m_146903_() {
        return m_20183_().m_123341_();
    }

    public int m_146907_() {
        return m_20183_().m_123343_();
    }

    public BlockPos m_20183_() {
        return BlockPos.m_274446_(position);
    }

    public BlockPos m_20097_() {
        return BlockPos.m_274561_(m_20185_(), m_20186_() - 0.2, m_20189_());
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 motion) {
        deltaMovement = motion;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    public void m_5997_(double x, double y, double z) {
        m_20256_(deltaMovement.m_82520_(x, y, z));
        f_19812_ = true;
    }

    /**
     * Checks only the block column at the destination by its top collision height, with no
     * stepping up or wall sliding, unlike Minecraft's full box collision.
     */
    public void m_6478_(MoverType type, Vec3 move) {
        Vec3 next = position.m_82549_(move);
        f_19862_ = (move.f_82479_ != 0 || move.f_82481_ != 0) && top(next.f_82479_, position.f_82480_ + 0.5, next.f_82481_) > position.f_82480_ + 0.5;
        if (f_19862_) next = new Vec3(position.f_82479_, next.f_82480_, position.f_82481_);
        double floor = top(next.f_82479_, next.f_82480_, next.f_82481_);
        f_19863_ = move.f_82480_ < 0 ? floor > next.f_82480_ : move.f_82480_ > 0 && !Double.isNaN(top(next.f_82479_, next.f_82480_ + m_20206_(), next.f_82481_));
        if (f_19863_) {
            next = new Vec3(next.f_82479_, move.f_82480_ < 0 ? floor : position.f_82480_, next.f_82481_);
            deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
        }
        if (f_19862_) deltaMovement = new Vec3(0, deltaMovement.f_82480_, 0);
        onGround = top(next.f_82479_, next.f_82480_ - 0.01, next.f_82481_) >= next.f_82480_ - 0.01;
        f_19788_ += (float) Math.hypot(next.f_82479_ - position.f_82479_, next.f_82481_ - position.f_82481_) * 0.6F;
        m_146884_(next);
        BlockState inside = level.m_8055_(m_20183_()), below = level.m_8055_(m_20097_());
        inside.m_60682_(level, m_20183_(), this);
        if (!onGround) return;
        below.m_60734_().m_141947_(level, m_20097_(), below, this);
        if (f_19788_ > nextStep) {
            nextStep = m_6059_();
            m_7355_(m_20097_(), below);
        }
    }

    private double top(double x, double y, double z) {
        BlockPos pos = BlockPos.m_274561_(x, y, z);
        return level.m_8055_(pos).m_60812_(level, pos).m_83299_().stream().mapToDouble(box -> pos.m_123342_() + box.f_82292_).max().orElse(Double.NaN);
    }

    protected float m_6059_() {
        return (int) f_19788_ + 1;
    }

    protected void m_7355_(BlockPos pos, BlockState state) {
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    public float m_6080_() {
        return 0;
    }

    public void m_5616_(float yHeadRot) {
    }

    public Vec3 m_20154_() {
        float pitch = (float) Math.toRadians(xRot), yaw = (float) Math.toRadians(-yRot);
        double pc = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * pc, -Math.sin(pitch), Math.cos(yaw) * pc);
    }

    /**
     * Ignores partialTick; Minecraft interpolates between previous and current rotation.
     */
    public Vec3 m_20252_(float partialTick) {
        return m_20154_();
    }

    /**
     * Does not wrap angles into -180 to 180 or reset previous rotations, as Minecraft's lookAt
     * does.
     */
    public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 from = anchor.m_90377_(this);
        double dx = target.f_82479_ - from.f_82479_, dy = target.f_82480_ - from.f_82480_, dz = target.f_82481_ - from.f_82481_;
        m_146926_((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
        m_146922_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
        m_5616_(m_146908_());
    }

    public float m_20270_(Entity other) {
        return (float) Math.sqrt(m_20280_(other));
    }

    public double m_20280_(Entity other) {
        return position.m_82557_(other.position);
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_20068_() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean m_20067_() {
        return silent;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public void m_6858_(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    /**
     * Fixed at STANDING here; Minecraft reads the pose from synced entity data.
     */
    public Pose m_20089_() {
        return Pose.STANDING;
    }

    /**
     * Tests only the fluid of the block at the position; Minecraft uses per-tick flags from fluid
     * heights over the box.
     */
    public boolean m_20069_() {
        return fluid().m_76152_() == Fluids.f_76193_;
    }

    public boolean m_20077_() {
        return fluid().m_76152_() == Fluids.f_76195_;
    }

    public boolean isInFluidType() {
        return !fluid().m_76178_();
    }

    private FluidState fluid() {
        return level.m_8055_(m_20183_()).m_60819_();
    }

    public boolean m_5825_() {
        return false;
    }

    public boolean m_6128_() {
        return false;
    }

    public float getStepHeight() {
        return maxUpStep;
    }

    public void m_274367_(float maxUpStep) {
        this.maxUpStep = maxUpStep;
    }

    public int m_146888_() {
        return ticksFrozen;
    }

    public void m_146917_(int ticksFrozen) {
        this.ticksFrozen = ticksFrozen;
    }

    public int m_146891_() {
        return 140;
    }

    /**
     * Always true here; Minecraft excludes entity types tagged as freeze-immune.
     */
    public boolean m_142079_() {
        return true;
    }

    public float m_20205_() {
        return type.width();
    }

    public float m_20206_() {
        return type.height();
    }

    public AABB m_20191_() {
        double w = m_20205_() / 2.0;
        return new AABB(m_20185_() - w, m_20186_(), m_20189_() - w, m_20185_() + w, m_20186_() + m_20206_(), m_20189_() + w);
    }

    public boolean m_271807_() {
        return m_6084_();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        return false;
    }

    public void m_7822_(byte id) {
    }

    public InteractionResult m_7111_(Player player, Vec3 pos, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        if (!silent) level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    public void m_216990_(SoundEvent sound) {
        m_5496_(sound, 1.0F, 1.0F);
    }

    public void m_146850_(GameEvent event) {
        m_146852_(event, this);
    }

    public void m_146852_(GameEvent event, Entity source) {
        level.m_142346_(source, event, m_20183_());
    }

    /**
     * Returns null here; in Minecraft this method is abstract and supplies the spawn packet.
     */
    public Packet<ClientGamePacketListener> m_5654_() {
        return null;
    }

    public boolean m_213877_() {
        return removalReason != null;
    }

    /**
     * Replaces any earlier reason and notifies no level, where Minecraft keeps the first reason
     * and notifies the level.
     */
    public void remove(RemovalReason reason) {
        removalReason = reason;
        for (Entity passenger : List.copyOf(passengers)) passenger.m_8127_();
        m_8127_();
    }

    public void m_146870_() {
        remove(RemovalReason.DISCARDED);
    }

    public boolean m_6084_() {
        return !m_213877_();
    }

    public Entity m_146895_() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public LivingEntity m_6688_() {
        return null;
    }

    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    public boolean m_20365_(Entity passenger) {
        return passengers.contains(passenger);
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public Entity m_20202_() {
        return vehicle;
    }

    protected boolean m_7310_(Entity passenger) {
        return passengers.isEmpty();
    }

    public boolean m_20329_(Entity vehicle) {
        if (vehicle == this || this.vehicle == vehicle || !vehicle.m_7310_(this)) return false;
        m_8127_();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public double m_6048_() {
        return m_20206_() * 0.75;
    }

    /**
     * Adds no riding offset of the passenger itself, which Minecraft adds on top of the vehicle
     * offset.
     */
    protected void m_19956_(Entity passenger, MoveFunction callback) {
        callback.m_20372_(passenger, m_20185_(), m_20186_() + m_6048_(), m_20189_());
    }

    /**
     * Writes position as three long bit patterns and rotation as floats, not Minecraft's Pos and
     * Rotation lists; motion is not saved.
     */
    public CompoundTag save(CompoundTag tag) {
        tag.m_128362_("UUID", uuid);
        tag.m_128356_("PosX", Double.doubleToLongBits(m_20185_()));
        tag.m_128356_("PosY", Double.doubleToLongBits(m_20186_()));
        tag.m_128356_("PosZ", Double.doubleToLongBits(m_20189_()));
        tag.m_128350_("YRot", yRot);
        tag.m_128350_("XRot", xRot);
        tag.m_128379_("OnGround", onGround);
        tag.m_128379_("NoGravity", noGravity);
        tag.m_128379_("Silent", silent);
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        m_6034_(Double.longBitsToDouble(tag.m_128454_("PosX")), Double.longBitsToDouble(tag.m_128454_("PosY")), Double.longBitsToDouble(tag.m_128454_("PosZ")));
        yRot = tag.m_128457_("YRot");
        xRot = tag.m_128457_("XRot");
        onGround = tag.m_128471_("OnGround");
        noGravity = tag.m_128471_("NoGravity");
        silent = tag.m_128471_("Silent");
        m_7378_(tag);
    }

    @FunctionalInterface
    public interface MoveFunction {
        void m_20372_(Entity entity, double x, double y, double z);
    }

    public enum RemovalReason {
        KILLED, DISCARDED
    }
}
