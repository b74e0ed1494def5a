/*
 * Projectile that, on hitting an entity, runs super.m_5790_, discards itself and deals 5.0 damage
 * with the source from m_269325_(). Apart from m_7941_ and m_5654_, the rest of its behaviour is
 * inherited from AbstractArrow.
 */
package org.dalsatec.cursedwastes.server.entity.projectile;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;

public class ThornEntity extends AbstractArrow {

    public ThornEntity(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Override
    protected void m_5790_(@NotNull EntityHitResult pHitEntity) {
        super.m_5790_(pHitEntity);

        this.m_146870_();
        // Damage comes after m_146870_(), so it is still dealt in the same call although the
        // entity is already discarded.
        pHitEntity.m_82443_().m_6469_(this.m_269291_().m_269325_(), 5.0F);
    }

    @Override
    protected @NotNull ItemStack m_7941_() {
        return ItemStack.f_41583_;
    }

    @Override
    public @NotNull Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
