/*
 * A throwable that, on the server, spawns a MolotowEntity from the player and takes one item from
 * the stack unless the player's f_35937_ flag is set; the client only plays a sound with a varied
 * pitch. Both sides set a cooldown of THROW_COOLDOWN, 30, first.
 */
package org.dalsatec.cursedwastes.server.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.entity.projectile.MolotowEntity;

public class MolotowItem extends Item {
    private static final int THROW_COOLDOWN = 30;

    public MolotowItem() {
        super(new Properties().m_41487_(16));
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemInHand = pPlayer.m_21120_(pHand);
        // Set before the side check, so client and server both apply the cooldown.
        pPlayer.m_36335_().m_41524_(this, THROW_COOLDOWN);
        if (!pLevel.f_46443_) {
            if (pPlayer instanceof ServerPlayer serverPlayer) {
                serverPlayer.m_36246_(Stats.f_12982_.m_12902_(itemInHand.m_41720_()));
            }
            MolotowEntity molotow = new MolotowEntity(pLevel, pPlayer);
            // Set up from the player's m_146909_ and m_146908_ with 0.0F, 2.6F and 2.0F before it
            // is added to the level.
            molotow.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, 2.6F, 2.0F);
            pLevel.m_7967_(molotow);
            if (!pPlayer.m_150110_().f_35937_) {
                itemInHand.m_41774_(1);
            }
        } else {
            // Pitch is 0.4 / (r * 0.4 + 0.8) with r from m_188501_, e.g. r = 0 gives 0.5 and r = 1
            // gives about 0.333.
            pLevel.m_5594_(pPlayer, pPlayer.m_20183_(), SoundEvents.f_11870_,
                    SoundSource.NEUTRAL, 0.5F, 0.4F / (pLevel.m_213780_().m_188501_() * 0.4F + 0.8F));
        }
        // The result depends on m_5776_(), so the two sides can return different outcomes for the
        // same stack.
        return InteractionResultHolder.m_19092_(itemInHand, pLevel.m_5776_());
    }
}
