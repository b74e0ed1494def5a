/*
 * Projectile that keeps falling until m_20096_() is true, then runs a MolotowExplosion at its
 * position and discards itself. m_8119_ never calls super.m_8119_(), so all of its movement comes
 * from the m_6478_ and m_20256_ calls made there. m_8119_ sends event byte 5, which is the only
 * case m_7822_ handles itself, so both methods must use the same byte.
 */
package org.dalsatec.cursedwastes.server.entity.projectile;

import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.core.init.CWSoundEvents;
import org.dalsatec.cursedwastes.server.misc.MolotowExplosion;

public class MolotowEntity extends AbstractArrow {

    public MolotowEntity(EntityType<? extends MolotowEntity> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
        this.m_20242_(false);
    }

    public MolotowEntity(Level pLevel, LivingEntity pEntity) {
        super(CWEntityTypes.MOLOTOW.get(), pEntity, pLevel);
    }

    @Override
    protected @NotNull ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_7822_(byte pId) {
        switch (pId) {
            case 5 -> {
                // Particles appear only when f_46443_ is true: five of them at the entity's y,
                // each spread on x and z by m_188501_() times 0.9, with 0 for the last three
                // arguments.
                if (m_9236_().f_46443_) {
                    ParticleOptions particleType = new ItemParticleOption(ParticleTypes.f_123752_, new ItemStack(CWItems.MOLOTOW.get()));
                    for (int i = 0; i < 5; i++) {
                        m_9236_().m_7106_(particleType,
                                this.m_20185_() + this.f_19796_.m_188501_() * 0.9F, this.m_20186_(),
                                this.m_20189_() + this.f_19796_.m_188501_() * 0.9F,
                                0, 0, 0);
                    }
                }
            }
            default -> super.m_7822_(pId);
        }
    }

    @Override
    public void m_8119_() {
        // Only 0.23 of this stored velocity is moved per call, so a delta of (1, 0, 0) moves the
        // entity by (0.23, 0, 0).
        Vec3 delta = this.m_20184_();

        // Bound movement
        this.m_6478_(MoverType.SELF, delta.m_82490_(0.23F));

        // Handle explosion
        if (this.m_20096_()) {
            MolotowExplosion explosion = new MolotowExplosion(m_9236_(), this, this.m_269291_().m_269549_(), MolotowExplosion.m_46062_(this),
                    this.m_20185_(), this.m_20186_(), this.m_20189_(), 0.7F, true, Explosion.BlockInteraction.KEEP);
            // m_46061_ runs before m_46075_(true), and the sound, byte 5 and discard follow, so
            // the explosion fires in the first call that sees m_20096_() true.
            explosion.m_46061_();
            explosion.m_46075_(true);

            this.m_216990_(CWSoundEvents.MOLOTOW_EXPLODE.get());
            this.m_9236_().m_7605_(this, (byte) 5);
            this.m_146870_();
        } else {
            // The stored y velocity drops by 0.1 per call, so (0.5, 0, 0) becomes (0.5, -0.3, 0)
            // after three calls, and 0.23 of it is moved each time.
            this.m_20256_(delta.m_82520_(0.0, -0.1F, 0.0));
        }
    }

    @Override
    protected void m_8060_(@NotNull BlockHitResult pResult) {
        super.m_8060_(pResult);

        if (pResult instanceof BlockHitResult) {
            // Multiplying by 0 on every axis clears whatever velocity super.m_8060_ left.
            m_20256_(m_20184_().m_82542_(
                    0, 0, 0));
        }
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
