/*
 * Bundles seven render inputs into a Forge event object. The constructor stores each one once, and
 * getters hand them back unchanged. Because the class is @Cancelable, a handler can mark the event
 * canceled, but its fields stay fixed since there are no setters.
 */
package org.dalsatec.cursedwastes.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

/**
 * Cancelable event carrying the render state of an item held in an entity's hand.
 */
@Cancelable
public class ItemInHandLayerEvent extends Event {
	private final LivingEntity livingEntity;
	private final ItemStack itemStack;
	private final ItemDisplayContext displayContext;
	private final HumanoidArm humanoidArm;
	private final PoseStack poseStack;
	private final MultiBufferSource buffer;
	/**
	 * Stored as the raw int it was given, with no range check or unpacking in this class.
	 */
	private final int packedLight;

	/**
	 * Arguments are assigned directly with no null checks or copies. A handler that pushes onto
	 * getPoseStack or writes through getBuffer therefore changes the very objects the caller
	 * passed in.
	 */
	public ItemInHandLayerEvent(LivingEntity pLivingEntity, ItemStack pItemStack, ItemDisplayContext pDisplayContext, HumanoidArm pHumanoidArm, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
		this.livingEntity = pLivingEntity;
		this.itemStack = pItemStack;
		this.displayContext = pDisplayContext;
		this.humanoidArm = pHumanoidArm;
		this.poseStack = pPoseStack;
		this.buffer = pBuffer;
		this.packedLight = pPackedLight;
	}

	public LivingEntity getEntity() {
		return livingEntity;
	}

	public ItemStack getItemStack() {
		return itemStack;
	}

	public ItemDisplayContext getDisplayContext() {
		return displayContext;
	}

	public HumanoidArm getHumanoidArm() {
		return humanoidArm;
	}

	public PoseStack getPoseStack() {
		return poseStack;
	}

	public MultiBufferSource getBuffer() {
		return buffer;
	}

	public int getPackedLight() {
		return packedLight;
	}

}
