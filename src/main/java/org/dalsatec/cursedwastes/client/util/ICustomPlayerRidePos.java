package org.dalsatec.cursedwastes.client.util;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Implemented by the renderer of a mount that places and poses its rider itself.
 */
public interface ICustomPlayerRidePos {
    /**
     * Moves the stack from the mount's model space to where the rider is drawn.
     */
    void applyRiderMatrixStack(Entity pEntity, PoseStack pMatrixStack);

    /**
     * Sets the rider's arms and legs while riding pVehicle.
     */
    <T extends LivingEntity> void applyRiderPose(LivingEntity pVehicle, HumanoidModel<T> pHumanoidModel, T pRider);
}
