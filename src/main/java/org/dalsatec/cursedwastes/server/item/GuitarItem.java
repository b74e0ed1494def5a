/*
 * A guitar whose play state is kept in three NBT values on each ItemStack: a PlayingTicks
 * countdown, an Active toggle and a Pitch. m_7203_ flips Active. m_6883_ spawns a note particle
 * and counts PlayingTicks down while the stack is selected or is the living entity's m_21206_
 * stack, and resets ticks and pitch otherwise. Playing means only that PlayingTicks is above zero,
 * so whatever raises that counter starts the particles and the strumming pose. On the client,
 * Active drives a first-person hand transform and the arm and head pose in animate, and two static
 * helpers send CorePacket ids 5 and 6 to the server.
 */
package org.dalsatec.cursedwastes.server.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.function.Consumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.event.PlayerPoseEvent;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.server.network.NetworkHandler;
import org.dalsatec.cursedwastes.server.network.packet_builder.CorePacket;
import org.dalsatec.cursedwastes.server.network.packet_builder.DataType;
import org.dalsatec.cursedwastes.server.network.packet_builder.Side;
import org.dalsatec.cursedwastes.util.compound.ItemNBT;
import org.dalsatec.cursedwastes.util.compound.NBTType;

public class GuitarItem extends Item implements IAnimateableItem {
    /**
     * Countdown of remaining play time with default 0; it drops by one on each m_6883_ call while
     * the stack is held in one of the two accepted ways.
     */
    public final ItemNBT<Integer> playingTicks = new ItemNBT<>("PlayingTicks", NBTType.INTEGER, 0);
    /**
     * Toggled by m_7203_. While true, the client transforms the hand, poses both arms, cancels the
     * pose event and skips the re-equip animation.
     */
    public final ItemNBT<Boolean> active = new ItemNBT<>("Active", NBTType.BOOLEAN, false);
    /**
     * Reset to 0.0F here whenever the stack is not held; no method in this class reads it.
     */
    public final ItemNBT<Float> pitch = new ItemNBT<>("Pitch", NBTType.FLOAT, 0.0F);

    public GuitarItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * True only for a positive countdown, e.g. 1 counts as playing while 0 does not.
     */
    public boolean playerIsPlaying(ItemStack stack) {
        return this.playingTicks.get(stack) > 0;
    }

    @Override
    public @NotNull InteractionResultHolder<ItemStack> m_7203_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull InteractionHand pHand) {
        ItemStack itemInHand = pPlayer.m_21120_(pHand);
        // The flag is flipped before delegating, so each call alternates the guitar between the
        // active and inactive poses.
        this.active.set(itemInHand, !this.active.get(itemInHand));
        return ItemUtils.m_150959_(pLevel, pPlayer, pHand);
    }

    @Override
    public void m_6883_(@NotNull ItemStack pStack, @NotNull Level pLevel, @NotNull Entity pEntity, int pSlotId, boolean pSelected) {
        // Precedence groups this as pSelected || (living entity && m_21206_() == pStack), and the
        // second test compares stack references, not contents.
        if (pSelected || pEntity instanceof LivingEntity livingEntity && livingEntity.m_21206_() == pStack) {
            if (this.playerIsPlaying(pStack)) {
                // Throttles particles to values of f_19797_ that are multiples of 10, e.g. 20 and
                // 30 spawn a note but 21 to 29 do not.
                if (pEntity.f_19797_ % 10 == 0) {
                    pLevel.m_7106_(CWParticleTypes.GUITAR_NOTE.get(),
                            pEntity.m_20185_() - 0.9F, pEntity.m_20186_() + 0.9F, pEntity.m_20189_(),0.0, 0.0, 0.0);
                }
                // Sits inside the playing check, so the counter stops at 0 and never goes
                // negative.
                this.playingTicks.set(pStack, this.playingTicks.get(pStack) - 1);
            }
        } else {
            // Neither held case applies, so the countdown and pitch are cleared and playing cannot
            // resume without the counter being set again.
            this.pitch.set(pStack, 0.0F);
            this.playingTicks.set(pStack, 0);
        }
    }

    @Override
    public void initializeClient(@NotNull Consumer<IClientItemExtensions> pConsumer) {
        pConsumer.accept(new IClientItemExtensions() {
            @Override
            public boolean applyForgeHandTransform(PoseStack pMatrixStack, LocalPlayer pPlayer, HumanoidArm pArm, ItemStack pItemInHand, float pPartialTicks, float pEquipProcess, float pSwingProcess) {
                // Only an Active guitar is moved; a translate and two fixed rotations of 195 and
                // -65 degrees place it.
                if (pItemInHand.m_41720_() instanceof GuitarItem guitar && guitar.active.get(pItemInHand)) {
                    pMatrixStack.m_252880_(1.1F, -0.7F, -1.3F);
                    pMatrixStack.m_252781_(Axis.f_252392_.m_252977_(195));
                    pMatrixStack.m_252781_(Axis.f_252393_.m_252977_(-65));
                }
                // Returning false leaves the default hand transform in place along with the matrix
                // changes made above.
                return false;
            }
        });
    }

    @Override
    public boolean shouldCauseReequipAnimation(ItemStack pOldStack, ItemStack pNewStack, boolean pSlotChanged) {
        // While the old stack is Active the re-equip animation is suppressed, so the NBT rewrites
        // made each tick do not replay it; otherwise the default decision applies.
        if (this.active.get(pOldStack)) {
            return false;
        }
        return super.shouldCauseReequipAnimation(pOldStack, pNewStack, pSlotChanged);
    }

    @Override
    public int m_8105_(@NotNull ItemStack pStack) {
        return 72000;
    }

    @Override
    public @NotNull UseAnim m_6164_(@NotNull ItemStack pStack) {
        return UseAnim.NONE;
    }

    /**
     * Packet id 5 goes to the server with a FLOAT pitch and an INTEGER sound id, and the DataType
     * order must match the value order.
     */
    public static void sendPlayPacket(float pPitch, int pSoundId) {
        NetworkHandler.sendMSGToServer(new CorePacket(5, Side.SERVER,
                new DataType[]{DataType.FLOAT, DataType.INTEGER}, new Object[]{pPitch, pSoundId}));
    }

    public static void sendSetPitchPacket() {
        // Packet id 6 carries no payload, so both arrays are empty.
        NetworkHandler.sendMSGToServer(new CorePacket(6, Side.SERVER, new DataType[0], new Object[0]));
    }

    /**
     * Called only while playing. It adds one offset, derived from pAgeInTicks / 4 and scaled by
     * 1/6.5, to both parts so they move together.
     */
    private void moveHead(@NotNull HumanoidModel<?> pModel, float pAgeInTicks) {
        pModel.f_102808_.f_104203_ += (Mth.m_14031_(pAgeInTicks / 4.0F) / 6.5F);
        pModel.f_102809_.f_104203_ += (Mth.m_14031_(pAgeInTicks / 4.0F) / 6.5F);
    }

    @Override
    public <T extends LivingEntity> void animate(@NotNull Player pPlayer, @NotNull PlayerPoseEvent<T> pEvent, float pAgeInTicks, InteractionHand pHand) {
        HumanoidModel<T> model = pEvent.getHumanoidModel();
        ItemStack stack = pPlayer.m_21120_(pHand);
        // Items other than a guitar leave the model and the event untouched.
        if (pPlayer.m_21120_(pHand).m_41720_() instanceof GuitarItem guitar) {
            // The two branches mirror each other: the moving part is f_102812_ in the main hand
            // and f_102811_ in the off hand, and the other part gets fixed angles.
            if (pHand == InteractionHand.MAIN_HAND) {
                if (guitar.active.get(stack)) {
                    if (guitar.playerIsPlaying(stack)) {
                        this.moveHead(model, pAgeInTicks);
                        // A base of -60 degrees plus an offset from pAgeInTicks / 2 scaled by 1/8;
                        // when idle the part holds -63 degrees instead.
                        model.f_102812_.f_104203_ = rad(-60) + (Mth.m_14031_(pAgeInTicks / 2.0F) / 8.0F);
                        model.f_102812_.f_104204_ = -Mth.m_14031_(pAgeInTicks / 2.0F) / 8.0F;
                    } else {
                        model.f_102812_.f_104203_ = rad(-63);
                    }
                    model.f_102811_.f_104203_ = rad(-75);
                    model.f_102811_.f_104204_ = rad(25);
                    model.f_102811_.f_104205_ = rad(-35);
                    // The event is cancelled only for an Active guitar, after every part has been
                    // set.
                    pEvent.setCanceled(true);
                }
            } else {
                if (guitar.active.get(stack)) {
                    if (guitar.playerIsPlaying(stack)) {
                        this.moveHead(model, pAgeInTicks);
                        // The off hand uses divisors 4 and 1.5 where the main hand uses 2 for
                        // both, so its two angles change at different rates.
                        model.f_102811_.f_104203_ = rad(-60) + (Mth.m_14031_(pAgeInTicks / 4.0F) / 8.0F);
                        model.f_102811_.f_104204_ = -Mth.m_14031_(pAgeInTicks / 1.5F) / 8.0F;
                    } else {
                        model.f_102811_.f_104203_ = rad(-60);
                    }
                    model.f_102812_.f_104203_ = rad(-65);
                    model.f_102812_.f_104204_ = rad(-25);
                    model.f_102812_.f_104205_ = rad(45);
                    pEvent.setCanceled(true);
                }
            }
        }
    }
}
