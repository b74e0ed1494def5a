/*
 * A placeable block item that is also a drink and a weapon. Drinking lasts DRINK_DURATION ticks,
 * shows drip particles on the client every use tick, and on completion raises intoxication, adds
 * the f_19604_ effect and either starts or deepens LOSS_OF_COORDINATION through addEffect and
 * lossOfCoordinationAmplification. Hitting an entity with it deals WHISKEY_DAMAGE, applies the
 * same effect and uses up one item, while the client only shows item particles. animate poses the
 * player model when the item in use is the registered whiskey item.
 */
package org.dalsatec.cursedwastes.server.item;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.event.PlayerPoseEvent;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.core.init.CWMobEffects;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.util.misc.Intoxicable;

public class WhiskeyItem extends BlockItem implements IAnimateableItem {

    private static final int DRINK_DURATION = 50;
    private static final float WHISKEY_DAMAGE = 10.0F;

    public WhiskeyItem(Block pBlock, Item.Properties pProperties) {
        super(pBlock, pProperties);
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack pStack, @NotNull LivingEntity pTarget, @NotNull LivingEntity pAttacker) {
        var level = pAttacker.m_9236_();

        if (level.m_5776_()) {
            // The client only spawns item-break particles from this stack at the target; damage,
            // sound, effect and stack shrink are left to the server branch.
            level.m_7106_(new ItemParticleOption(ParticleTypes.f_123752_, pStack), pTarget.m_20185_(), pTarget.m_20186_() + 0.3, pTarget.m_20189_(), 0.0, 0.2, 0.0);
        } else {
            pTarget.m_6469_(pTarget.m_269291_().m_269333_(pAttacker), WHISKEY_DAMAGE);
            level.m_6263_(null, pTarget.m_20185_(), pTarget.m_20186_(), pTarget.m_20189_(), SoundEvents.f_11983_, SoundSource.HOSTILE, 1.0F, 0.9F);
            // A hit always sets a fresh 160-tick, amplifier 0 instance, unlike drinking, which
            // stacks onto an existing one.
            this.addEffect(pTarget, 160, 0, CWMobEffects.LOSS_OF_COORDINATION);

            if (pAttacker instanceof Player player && !player.m_150110_().f_35937_) {
                pStack.m_41774_(1);
            }
        }

        // Runs after the side-specific work, so the parent class still gets its normal hit
        // handling.
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    @Override
    public void m_5929_(@NotNull Level pLevel, @NotNull LivingEntity pEntity, @NotNull ItemStack pStack, int pRemainingUseDuration) {
        if (pLevel.f_46443_) {
            // Spawns one particle per use tick at about head height with a small downward speed,
            // and only where f_46443_ is true.
            pLevel.m_7106_(CWParticleTypes.WHISKEY.get(), pEntity.m_20185_(), pEntity.m_20186_() + 1.7000000476837158, pEntity.m_20189_(), 0.0, -0.10000000149011612, 0.0);
        }

        super.m_5929_(pLevel, pEntity, pStack, pRemainingUseDuration);
    }

    @Override
    @NotNull
    public ItemStack m_5922_(@NotNull ItemStack pStack, @NotNull Level pLevel, @NotNull LivingEntity pEntity) {
        // The parent runs first, before the trigger, stats and effects here; the method returns
        // pStack as it stands after that call.
        super.m_5922_(pStack, pLevel, pEntity);

        if (pEntity instanceof ServerPlayer serverPlayer) {
            CriteriaTriggers.f_10592_.m_23682_(serverPlayer, pStack);
            serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }

        if (!pLevel.f_46443_) {
            if (pEntity instanceof Intoxicable intoxicated) {
                intoxicated.addIntoxicationLevelOrRemove(1);
            }

            // 320 ticks at amplifier 0, applied on every completed drink whatever the entity's
            // state.
            pEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 320, 0));

            // A first drink starts the effect at 160 ticks and amplifier 0; later drinks while it
            // is still active extend and strengthen it instead.
            if (!pEntity.m_21023_(CWMobEffects.LOSS_OF_COORDINATION.get())) {
                this.addEffect(pEntity, 160, 0, CWMobEffects.LOSS_OF_COORDINATION);
            } else {
                this.lossOfCoordinationAmplification(pEntity, 50, 1);
            }
        }

        return pStack;
    }

    /**
     * Wraps the registry lookup so callers pass the RegistryObject and not the resolved effect.
     */
    public <T extends MobEffect> void addEffect(@NotNull LivingEntity pLivingEntity, int pDuration, int pAmplifier, @NotNull RegistryObject<T> pEffect) {
        pLivingEntity.m_7292_(new MobEffectInstance(pEffect.get(), pDuration, pAmplifier));
    }

    /**
     * Builds a new instance from the active one: current duration plus pDuration and current
     * amplifier plus pAmplifier. With 100 ticks left at amplifier 0, a drink (50, 1) gives 150
     * ticks at amplifier 1. Nothing happens on the client side or when the effect is absent.
     */
    public void lossOfCoordinationAmplification(@NotNull LivingEntity pEntity, int pDuration, int pAmplifier) {
        var effect = pEntity.m_21124_(CWMobEffects.LOSS_OF_COORDINATION.get());

        if (!pEntity.m_9236_().m_5776_() && effect != null) {
            int effectDuration = effect.m_19557_();
            int effectAmplifier = effect.m_19564_();

            this.addEffect(pEntity, effectDuration + pDuration, effectAmplifier + pAmplifier, CWMobEffects.LOSS_OF_COORDINATION);
        }
    }

    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        return DRINK_DURATION;
    }

    @Override
    @NotNull
    public SoundEvent m_6023_() {
        // m_6023_ and m_6061_ both return the same sound event.
        return SoundEvents.f_11911_;
    }

    @Override
    @NotNull
    public SoundEvent m_6061_() {
        return SoundEvents.f_11911_;
    }

    @Override
    @NotNull
    public UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.DRINK;
    }

    @Override
    public <T extends LivingEntity> void animate(@NotNull Player pPlayer, @NotNull PlayerPoseEvent<T> pEvent, float pAgeInTicks, InteractionHand pHand) {
        var model = pEvent.getHumanoidModel();

        // The pose applies only while the stack from m_21211_ is the registered whiskey item, so
        // holding it without drinking leaves the model unchanged.
        if (pPlayer.m_21211_().m_150930_(CWItems.WHISKEY.get())) {
            // f_102808_ and f_102809_ are tilted by the same angle so the two parts stay aligned.
            model.f_102808_.m_171327_(rad(-65), 0, 0);
            model.f_102809_.m_171327_(rad(-65), 0, 0);

            if (pHand == InteractionHand.MAIN_HAND) {
                model.f_102811_.m_171327_(rad(-90), rad(90), rad(70));
            } else {
                // Only one arm is posed, chosen by pHand.
                model.f_102812_.m_171327_(0, rad(90), rad(0));
            }
        }
    }

}
