/*
 * A contract for items that pose the player model. animate receives the pose event, the age in
 * ticks and the hand, and the default helpers set the three rotation fields of a ModelPart, apply
 * three axis rotations given in degrees to a PoseStack, and convert degrees to radians.
 */
package org.dalsatec.cursedwastes.server.item;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.event.PlayerPoseEvent;

@FunctionalInterface
public interface IAnimateableItem {
    <T extends LivingEntity> void animate(Player pPlayer, PlayerPoseEvent<T> pEvent, float pAgeInTicks, InteractionHand pHand);

    default void rotateArm(@NotNull ModelPart pModelPart, float pXRot, float pYRot, float pZRot) {
        pModelPart.f_104203_ = pXRot;
        pModelPart.f_104204_ = pYRot;
        pModelPart.f_104205_ = pZRot;
    }

    default void rotateItem(@NotNull PoseStack pMatrixStack, double pXP, double pYP, double pZP) {
        pMatrixStack.m_252781_(Axis.f_252529_.m_252977_((float) pXP));
        pMatrixStack.m_252781_(Axis.f_252436_.m_252977_((float) pYP));
        pMatrixStack.m_252781_(Axis.f_252403_.m_252977_((float) pZP));
    }

    /**
     * Degrees to radians, e.g. rad(-60) is about -1.047, the form in which GuitarItem writes its
     * angles into model parts.
     */
    default float rad(float f) {
        return (float) Math.toRadians(f);
    }
}
