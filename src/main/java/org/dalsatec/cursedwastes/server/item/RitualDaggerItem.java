/*
 * Implements a sword item whose per-stack ChargeLevel tag drives a charge-and-spend cycle. m_7203_
 * calls m_6672_ with the hand and returns the held stack. m_5929_ checks pTicksLeft and raises the
 * charge by one at tick 1, hurting the holder each time, until the charge reaches
 * MAX_CHARGE_LEVEL. At full charge, and only with the SHADOW_CUT enchantment, tick 7 resets the
 * charge and spawns a ShadowCutEntity instead. m_7579_ turns the stored charge into extra damage
 * on the target and then zeroes it. The client hand transform and animate read the same tag to
 * pose the item and arms.
 */
package org.dalsatec.cursedwastes.server.item;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;
import org.jline.utils.Log;
import org.dalsatec.cursedwastes.client.event.PlayerPoseEvent;
import org.dalsatec.cursedwastes.core.init.CWEnchantments;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.core.init.CWSoundEvents;
import org.dalsatec.cursedwastes.server.entity.projectile.ShadowCutEntity;
import org.dalsatec.cursedwastes.util.compound.ItemNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;
import org.dalsatec.cursedwastes.util.math.CWMath;

public class RitualDaggerItem extends SwordItem implements IAnimateableItem {
    /**
     * Stored on each ItemStack under "ChargeLevel", and 0 when absent. m_5929_ only increments it
     * while it is below MAX_CHARGE_LEVEL, so this code keeps it in 0..4. The shadow cut and every
     * m_7579_ call reset it to 0.
     */
    public static final ItemNBT<Integer> chargeLevel = new ItemNBT<>("ChargeLevel", NBTType.INTEGER,  0);

    /**
     * Threshold shared by m_5929_, canUseShadowCutAbility, the hand transform and animate.
     * Changing it moves the full-charge branch in all of them together.
     */
    private static final int MAX_CHARGE_LEVEL = 4;
    private static final int RITUAL_COOLDOWN = 60;
    private static final int SHADOW_CUT_COOLDOWN = 200;

    public RitualDaggerItem(Tier pTier, int pAttackDamage, float pAttackSpeed, Properties pProperties) {
        super(pTier, pAttackDamage, pAttackSpeed, pProperties);
    }

    @NotNull
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemStack = pPlayer.m_21120_(pHand);
        pPlayer.m_6672_(pHand);

        return InteractionResultHolder.m_19096_(itemStack);
    }

    @Override
    public void m_5929_(@NotNull Level pLevel, @NotNull LivingEntity pEntity, @NotNull ItemStack pItemStack, int pTicksLeft) {
        Log.info(pTicksLeft);

        if(pEntity instanceof Player player) {

            // Once charged, the stack never gains more charge here. The only ways back to 0 are
            // the shadow cut or a hit through m_7579_.
            if(chargeLevel.get(pItemStack) >= MAX_CHARGE_LEVEL) {
                // This fires only on the tick where pTicksLeft is exactly 7, and only if the stack
                // also has SHADOW_CUT.
                if(pTicksLeft == 7 && canUseShadowCutAbility(pItemStack)) {
                    // The charge is zeroed before anything else, so the stack drops back to the
                    // ritual branch on later ticks.
                    chargeLevel.set(pItemStack, 0);
                    player.m_36335_().m_41524_(this, SHADOW_CUT_COOLDOWN);
                    // The holder pays 3.5 damage of the m_269425_ source for the shot, the same
                    // cost as one ritual.
                    player.m_6469_(player.m_269291_().m_269425_(), 3.5F);
                    player.m_5810_();

                    ShadowCutEntity shadowCut = new ShadowCutEntity(pLevel, player, player);
                    shadowCut.m_5602_(player);
                    shadowCut.m_37251_(player, player.m_146909_(), player.m_146908_() + 0.3F, 0.0F, 2.7F, 1.0F);
                    pLevel.m_7967_(shadowCut);

                    if(player instanceof ServerPlayer serverPlayer) {
                        serverPlayer.m_36246_(Stats.f_12982_.m_12902_(pItemStack.m_41720_()));
                    }

                    // One point of durability per shot. The callback passes the entity's m_7655_
                    // hand to m_21190_.
                    pItemStack.m_41622_(1, player, living -> living.m_21190_(living.m_7655_()));
                    pLevel.m_5594_(player, player.m_20183_(), CWSoundEvents.SHADOW_CUT_SHOOT.get(), SoundSource.HOSTILE, 1F, 1.0F);
                }
            } else {
                // A ritual happens once per use, on the tick where pTicksLeft equals 1. Both sides
                // update the charge so the client's pose logic sees the same level.
                if(pTicksLeft == 1) {
                    // Runs on both client and server with no side check. This keeps the client
                    // copy of the tag in step for the pose code without waiting for a sync.
                    chargeLevel.set(pItemStack, chargeLevel.get(pItemStack) + 1);

                    // m_5776_ splits the work. Durability, the stat and self-damage run only when
                    // it is false, and the blood particles only when it is true.
                    if(!pLevel.m_5776_()){
                        pItemStack.m_41622_(1, player, living -> living.m_21190_(living.m_7655_()));
                        player.m_36246_(Stats.f_12982_.m_12902_(pItemStack.m_41720_()));
                        player.m_6469_(player.m_269291_().m_269425_(), 3.5F);
                    } else {
                        // The loop body does not use i, so all four particles get identical
                        // coordinates.
                        for(int i = 0; i < 4; i++) {
                            double bodyYaw = Math.toRadians(player.f_20883_);

                            // The offset is 0.5 blocks from the body yaw. For example, yaw 0 gives
                            // offsetX -0, offsetZ 0.5, and yaw 90 gives offsetX -0.5, offsetZ
                            // about 0.
                            double offsetX = -Math.sin(bodyYaw) * 0.5;
                            double offsetZ = Math.cos(bodyYaw) * 0.5;

                            pLevel.m_7106_(CWParticleTypes.BLOOD.get(), player.m_20185_() + offsetX, player.m_20186_() + 1.5, player.m_20189_() + offsetZ, 0.0, 0.0, 0.0);
                        }
                    }
                    // This applies to every ritual on both sides, with RITUAL_COOLDOWN of 60,
                    // after the charge was already raised.
                    player.m_36335_().m_41524_(this, RITUAL_COOLDOWN);
                }
            }
        }

        // The parent m_5929_ runs on every tick, whichever branch was taken.
        super.m_5929_(pLevel, pEntity, pItemStack, pTicksLeft);
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> pConsumer) {
        pConsumer.accept(new IClientItemExtensions() {
            @Override
            public boolean applyForgeHandTransform(PoseStack pMatrixStack, LocalPlayer pPlayer, HumanoidArm pArm, ItemStack pItemInHand, float pPartialTick, float pEquipProcess, float pSwingProcess) {
                // The m_21252_ tick count plus the partial tick gives a smooth, fractional value
                // for the slide below.
                float useDuration = pPlayer.m_21252_() + pPartialTick;

                ItemStack useItem = pPlayer.m_21211_();
                if(useItem.m_41720_() instanceof RitualDaggerItem) {
                    if(chargeLevel.get(useItem) >= MAX_CHARGE_LEVEL) {
                        if(pPlayer.m_7655_() == InteractionHand.MAIN_HAND){
                            // The item slides along X as the count grows. A useDuration of 4.3
                            // gives -1.0, and 8.6 gives 0. The off hand mirrors this with 2 -
                            // useDuration / 4.3.
                            pMatrixStack.m_252880_(-2.0f + useDuration / 4.3f, -1.0F, -0.4F);
                            rotateItem(pMatrixStack, 190.0, -165.3f, -90.0D);
                        } else {
                            pMatrixStack.m_252880_(2.0f - useDuration / 4.3f, -1.0F, -0.3F);
                            rotateItem(pMatrixStack, 5.0f, 10.0f, -90.0D);
                        }
                    }
                }

                // This returns false even after translating and rotating, and below full charge it
                // changes nothing.
                return false;
            }
        });
    }

    @Override
    public <T extends LivingEntity> void animate(@NotNull Player pPlayer, @NotNull PlayerPoseEvent<T> pEvent, float pAgeInTick, InteractionHand pHand) {
        HumanoidModel<T> model = pEvent.getHumanoidModel();
        ModelPart rightArm = model.f_102811_;
        ModelPart leftArm = model.f_102812_;

        ItemStack useItem = pPlayer.m_21211_();

        // The extra 2.0 shifts the phase of the sine and cosine terms, so the pose does not begin
        // at the raw count.
        float useDuration = 2.0f + pPlayer.m_21252_() + Minecraft.m_91087_().getPartialTick();
        if(useItem.m_41720_() instanceof RitualDaggerItem) {
            if(chargeLevel.get(useItem) >= MAX_CHARGE_LEVEL) {
                if(pPlayer.m_7655_() == InteractionHand.MAIN_HAND){
                    // Charged pose: the arm's X swings with -sin around -90 degrees. The model's
                    // current Y is kept, and Z is offset by 90 degrees toward the using side.
                    float x = -CWMath.sin(useDuration / 2) + CWMath.rad(-90.0f);
                    float y = rightArm.f_104204_;
                    float z = (rightArm.f_104205_ + CWMath.rad(90.0f));

                    rotateArm(rightArm, x, y, z);
                } else {
                    float x = -CWMath.sin(useDuration / 2) + CWMath.rad(-90.0f);
                    float y = leftArm.f_104204_;
                    float z = (leftArm.f_104205_ + CWMath.rad(-90.0f));

                    rotateArm(leftArm, x, y, z);
                }
            } else {
                if(pPlayer.m_7655_() == InteractionHand.MAIN_HAND) {
                    // Ritual pose: the using arm oscillates in X and Y at different rates
                    // (divisors 2 and -3). The other arm is fixed, with Y and Z mirrored between
                    // hands.
                    float x = CWMath.sin(useDuration / 2) + CWMath.rad(-70.0F);
                    float y = CWMath.cos(useDuration / -3) + CWMath.rad(5.0f);
                    float z = CWMath.rad(45.0f);

                    rotateArm(rightArm, x, y, z);

                    // The other arm is posed only in the ritual branch; the charged branch leaves
                    // it as the model had it.
                    rotateArm(leftArm,
                            (float) Math.toRadians(-70.0),
                            (float) Math.toRadians(15.0),
                            (float) Math.toRadians(30.0)
                    );
                } else {
                    float x = CWMath.sin(useDuration / 2) + CWMath.rad(-70.0F);
                    float y = CWMath.cos(useDuration / -3) + CWMath.rad(5.0f);
                    float z = CWMath.rad(45.0f);

                    rotateArm(leftArm, x, y, z);

                    rotateArm(rightArm,
                            (float) Math.toRadians(-70.0),
                            (float) Math.toRadians(-15.0),
                            (float) Math.toRadians(-30.0)
                    );
                }
            }
        }
    }

    @Override
    public boolean m_7579_(@NotNull ItemStack pItemStack, @NotNull LivingEntity pTarget, @NotNull LivingEntity pAttacker) {
        // The bonus hit is made only when m_21225_ returns a source, and it reuses that source.
        if(pTarget.m_21225_() != null) {
            // The bonus scales with charge: 4 gives 36, 1 gives 9, and 0 gives a 0-amount call.
            pTarget.m_6469_(pTarget.m_21225_(), 9.0f * chargeLevel.get(pItemStack));
        }

        if(chargeLevel.get(pItemStack) >= MAX_CHARGE_LEVEL && pTarget.m_21224_()) {
            // A drop needs full charge, m_21224_ true on the target, the target to be a Mob, and
            // m_188503_(13) + 1 to equal 3. For example, a roll of 2 drops one Items.f_42745_ at
            // the mob's position.
            if(pAttacker.m_217043_().m_188503_(13) + 1 == 3 && pTarget instanceof Mob mob) {
                ItemEntity itemEntity = new ItemEntity(mob.m_9236_(), mob.m_20185_(), mob.m_20186_(), mob.m_20189_(), new ItemStack(Items.f_42745_));
                mob.m_9236_().m_7967_(itemEntity);
            }
        }

        // Every m_7579_ call clears the charge, even when no bonus damage was applied.
        chargeLevel.set(pItemStack, 0);

        return super.m_7579_(pItemStack, pTarget, pAttacker);
    }

    @Override
    public boolean isRepairable(@NotNull ItemStack pItemStack) {
        return false;
    }

    @Override
    public boolean m_8120_(@NotNull ItemStack pItemStack) {
        // This ties the result to the stack size limit, so it is true only for stacks limited to
        // one.
        return getMaxStackSize(pItemStack) == 1;
    }

    @Override
    public int m_8105_(@NotNull ItemStack pItemStack) {
        return 15;
    }

    @NotNull
    @Override
    public UseAnim m_6164_(@NotNull ItemStack pItemStack) {
        return UseAnim.NONE;
    }

    @Override
    public boolean isBookEnchantable(ItemStack pItemStack, ItemStack pBook) {
        Map<Enchantment, Integer> enchantments = EnchantmentHelper.m_44831_(pBook);
        // This rejects any book carrying Enchantments.f_44978_, at any level. Books without it are
        // accepted.
        return !enchantments.containsKey(Enchantments.f_44978_);
    }

    public boolean canUseShadowCutAbility(ItemStack pItemStack) {
        // Both conditions must hold: SHADOW_CUT level above 0 and charge at or above
        // MAX_CHARGE_LEVEL. An enchanted dagger with charge 3 returns false.
        return EnchantmentHelper.m_44843_(CWEnchantments.SHADOW_CUT.get(), pItemStack) > 0 && chargeLevel.get(pItemStack) >= MAX_CHARGE_LEVEL;
    }
}
