// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Moves an arrow one motion step per tick, freezes it on a block hit and discards it after 1200
 * ticks in the ground; hitting an entity does nothing here, unlike the game, where the arrow deals
 * damage.
 */
public abstract class AbstractArrow extends Entity {
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private UUID ownerUUID;
    private Entity owner;
    private boolean inGround;
    private int life;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1, shooter.m_20189_());
        m_5602_(shooter);
        if (shooter instanceof net.minecraft.world.entity.player.Player) f_36705_ = Pickup.ALLOWED;
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        if (ownerUUID != null) tag.m_128362_("Owner", ownerUUID);
        tag.m_128379_("inGround", inGround);
        tag.m_128405_("life", life);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128403_("Owner")) ownerUUID = tag.m_128342_("Owner");
        inGround = tag.m_128471_("inGround");
        life = tag.m_128451_("life");
    }

    public void m_5602_(Entity owner) {
        this.owner = owner;
        ownerUUID = owner == null ? null : owner.m_20148_();
    }

    public Entity m_19749_() {
        if (owner == null && ownerUUID != null && m_9236_() instanceof ServerLevel level) owner = level.m_8791_(ownerUUID);
        return owner;
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double x = -Math.sin(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double y = -Math.sin(Math.toRadians(xRot + zRot));
        double z = Math.cos(Math.toRadians(yRot)) * Math.cos(Math.toRadians(xRot));
        double s = 0.015 * inaccuracy;
        // The spread is drawn uniformly on each axis here, unlike the game's non-uniform random
        // spread.
        Vec3 spread = new Vec3((f_19796_.m_188500_() - 0.5) * s, (f_19796_.m_188500_() - 0.5) * s, (f_19796_.m_188500_() - 0.5) * s);
        Vec3 motion = new Vec3(x, y, z).m_82541_().m_82549_(spread).m_82490_(velocity);
        Vec3 shooterMotion = shooter.m_20184_();
        m_20256_(motion.m_82520_(shooterMotion.f_82479_, shooter.m_20096_() ? 0.0 : shooterMotion.f_82480_, shooterMotion.f_82481_));
        m_146922_(yRot);
        m_146926_(xRot);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (inGround) {
            if (++life >= 1200) m_146870_();
            return;
        }
        Vec3 from = m_20182_(), to = from.m_82549_(m_20184_());
        HitResult hit = m_9236_().m_45547_(new ClipContext(from, to, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
        if (hit.m_6662_() != HitResult.Type.MISS) to = hit.m_82450_();
        EntityHitResult entityHit = ProjectileUtil.getEntityHitResult(m_9236_(), this, from, to, this::m_7337_);
        if (entityHit != null) hit = entityHit;
        if (hit.m_6662_() != HitResult.Type.MISS) m_6532_(hit);
        if (m_213877_() || inGround) return;
        m_146884_(m_20182_().m_82549_(m_20184_()));
        m_20256_(m_20184_().m_82490_(0.99).m_82520_(0, m_20068_() ? 0 : -0.05, 0));
    }

    protected boolean m_7337_(Entity entity) {
        return entity.m_6084_() && entity != m_19749_();
    }

    protected void m_6532_(HitResult result) {
        if (result instanceof EntityHitResult entityHit) m_5790_(entityHit);
        else if (result instanceof BlockHitResult blockHit) m_8060_(blockHit);
    }

    protected void m_5790_(EntityHitResult result) {
    }

    protected void m_8060_(BlockHitResult result) {
        m_146884_(result.m_82450_());
        m_20256_(Vec3.f_82478_);
        inGround = true;
        SoundEvent sound = m_7239_();
        if (sound != null) m_5496_(sound, 1.0F, 1.0F);
    }

    protected SoundEvent m_7239_() {
        // No sound plays when the arrow lands on a block in this stub, unlike the game, whose
        // arrows play their hit sound.
        return null;
    }

    protected abstract ItemStack m_7941_();

    public enum Pickup {
        DISALLOWED, ALLOWED
    }
}
