/*
 * Throws a non-pickupable TntStickEntity from the player, plays a throw sound, starts a short item
 * cooldown and takes one item from the used stack unless the f_35937_ ability flag is set. The
 * entity is built and added to the level only where f_46443_ is false.
 */
package org.dalsatec.cursedwastes.server.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.entity.projectile.TntStickEntity;

public class TntStickItem extends Item {

    /**
     * Cooldown length passed to m_41524_ together with this Item, so it is keyed on the item
     * rather than on one stack.
     */
    private static final int THROW_COOLDOWN = 10;

    public TntStickItem(Item.Properties pProperties) {
        super(pProperties);
    }

    @Override
    @NotNull
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pHand) {
        var tntStickItem = pPlayer.m_21120_(pHand);

        if (!pLevel.f_46443_) {
            if (pPlayer instanceof ServerPlayer serverPlayer) {
                // Only a ServerPlayer gets the stat increment, keyed on the item of the used
                // stack.
                serverPlayer.m_36246_(Stats.f_12982_.m_12902_(tntStickItem.m_41720_()));
            }

            var tntStick = new TntStickEntity(pLevel, pPlayer);

            tntStick.m_5602_(pPlayer);
            // DISALLOWED pickup keeps the thrown stick from being collected back as an item.
            tntStick.f_36705_ = AbstractArrow.Pickup.DISALLOWED;
            tntStick.m_37251_(pPlayer, pPlayer.m_146909_(), pPlayer.m_146908_(), 0.0F, 0.7F, 2.0F);
            pLevel.m_7967_(tntStick);
        }

        // Pitch is 0.4 divided by a random float, times 0.4, so a roll of 0.5 gives 0.4 / 0.5 *
        // 0.4 = 0.32, and smaller rolls give higher pitches.
        pLevel.m_6263_(null, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(), SoundEvents.f_12473_, SoundSource.NEUTRAL, 0.5F, 0.4F / pLevel.m_213780_().m_188501_() * 0.4F);
        pPlayer.m_36335_().m_41524_(this, THROW_COOLDOWN);

        if (!pPlayer.m_150110_().f_35937_) {
            // Shrinking happens after the entity is spawned, so it is the stack already read at
            // the start that loses one item.
            tntStickItem.m_41774_(1);
        }

        return InteractionResultHolder.m_19092_(tntStickItem, pLevel.m_5776_());
    }

}
