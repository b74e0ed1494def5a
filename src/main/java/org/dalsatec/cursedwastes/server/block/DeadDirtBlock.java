/*
 * Swaps this block for the default state of Blocks.f_50493_ when it is used with a held item whose
 * potion is Potions.f_43599_. In the branch where f_46443_ is false, the swap is followed by a
 * criteria trigger and a stat for a ServerPlayer, six particles, a sound, a game event and a new
 * Items.f_42590_ stack for the player. The other branch returns SUCCESS for the same potion check
 * but changes nothing. Any other held item falls through to the Block superclass.
 */
package org.dalsatec.cursedwastes.server.block;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public class DeadDirtBlock extends Block {

    public DeadDirtBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull InteractionResult m_6227_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull InteractionHand pHand, @NotNull BlockHitResult pResult) {
        if (!pLevel.f_46443_) {
            ItemStack itemInHand = pPlayer.m_21120_(pHand);
            // PotionUtils.m_43579_ reads the potion stored on the held stack; if it differs from
            // Potions.f_43599_, control skips to the superclass call at the end.
            if (PotionUtils.m_43579_(itemInHand) == Potions.f_43599_) {
                // The block is replaced before any side effects, so the particles, sound and game
                // event below all happen at a position that already holds the new block.
                pLevel.m_46597_(pPos, Blocks.f_50493_.m_49966_());
                // The trigger and stat need a ServerPlayer; for any other Player the block still
                // changes and the bottle is still handed out.
                if (pPlayer instanceof ServerPlayer player) {
                    CriteriaTriggers.f_10592_.m_23682_(player, itemInHand);
                    player.m_36246_(Stats.f_12982_.m_12902_(itemInHand.m_41720_()));
                }
                if (pLevel instanceof ServerLevel server) {
                    for (int i = 0; i < 6; i++) {
                        // Random x and z offsets spread the six particles over the block's top,
                        // one block above its base.
                        double x = server.m_213780_().m_188500_();
                        server.m_8767_(ParticleTypes.f_123769_, pPos.m_123341_() + x, pPos.m_123342_() + 1, pPos.m_123343_() + server.m_213780_().m_188500_(), 1, 0D, 0D, 0D, 1D);
                    }
                }
                pLevel.m_5594_(null, pPos, SoundEvents.f_11769_, SoundSource.BLOCKS, 1F, 1F);
                pLevel.m_142346_(null, GameEvent.f_157769_, pPos);
                ItemStack glassBottle = new ItemStack(Items.f_42590_);
                // Without f_35937_, the used hand is overwritten with the bottle. With it set, the
                // hand is untouched, and the bottle goes to m_36356_; if that returns false, it
                // goes to m_36176_ instead.
                if (!pPlayer.m_150110_().f_35937_) {
                    pPlayer.m_21008_(pHand, glassBottle);
                } else if (!pPlayer.m_36356_(glassBottle)) {
                    pPlayer.m_36176_(glassBottle, true);
                }
                // itemInHand is the stack read before the hand was swapped, so this shrinks the
                // used potion, not the new bottle; a player with f_35937_ set keeps it.
                if (!pPlayer.m_150110_().f_35937_) itemInHand.m_41774_(1);
                return InteractionResult.SUCCESS;
            }
        } else if (PotionUtils.m_43579_(pPlayer.m_21120_(pHand)) == Potions.f_43599_) {
            return InteractionResult.SUCCESS;
        }
        // Reached for a non-matching item in either branch.
        return super.m_6227_(pState, pLevel, pPos, pPlayer, pHand, pResult);
    }
}
