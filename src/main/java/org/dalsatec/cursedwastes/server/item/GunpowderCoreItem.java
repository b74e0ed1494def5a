/*
 * A consumable that, on the server, gives the player one weighted random drop: 2 or 3
 * POWDERTHORN_SEEDS at weight 70, 1 or 2 of Items.f_42403_ at weight 25, or ItemStack.f_41583_ at
 * weight 5. It then shrinks the held stack unless the player's f_35937_ flag is set, and records a
 * criteria trigger and a stat; the client side only plays a sound.
 */
package org.dalsatec.cursedwastes.server.item;

import java.util.Random;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemHandlerHelper;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.util.math.random.RandomSelector;

public class GunpowderCoreItem extends Item {
    public GunpowderCoreItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pUsedHand) {
        ItemStack itemInHand = pPlayer.m_21120_(pUsedHand);
        if (!pLevel.f_46443_) {
            // Counts are rolled once while the selector is built, e.g. nextInt(2) + 2 yields 2 or
            // 3, and the weights 70 + 25 + 5 add up to 100 for getRandomByPercent.
            RandomSelector<ItemStack> drops = new RandomSelector<ItemStack>().
                    addChance(new ItemStack(CWItems.POWDERTHORN_SEEDS.get(), new Random().nextInt(2) + 2), 70).
                    addChance(new ItemStack(Items.f_42403_, new Random().nextInt(2) + 1), 25).
                    addChance(ItemStack.f_41583_, 5);
            ItemHandlerHelper.giveItemToPlayer(pPlayer, drops.getRandomByPercent());

            // The drop is given before the stack shrinks, so the last item still yields a drop.
            if (!pPlayer.m_150110_().f_35937_) {
                itemInHand.m_41774_(1);
            }
            if (pPlayer instanceof ServerPlayer serverPlayer) {
                // Receives the already shrunk stack, which may be empty once the last item is
                // used.
                CriteriaTriggers.f_10592_.m_23682_(serverPlayer, itemInHand);
                serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
            }
        } else {
            pLevel.m_6263_(pPlayer, pPlayer.m_20185_(), pPlayer.m_20186_(), pPlayer.m_20189_(),
                    SoundEvents.f_12019_, SoundSource.PLAYERS, 1.0F, 0.9F);
        }
        // Both sides return m_19096_ with the same held stack.
        return InteractionResultHolder.m_19096_(itemInHand);
    }
}
