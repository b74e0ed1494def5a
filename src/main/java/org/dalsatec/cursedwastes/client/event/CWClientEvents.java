package org.dalsatec.cursedwastes.client.event;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;
import org.lwjgl.glfw.GLFW;
import org.dalsatec.cursedwastes.client.CWClientProxy;
import org.dalsatec.cursedwastes.client.input.InputKey;
import org.dalsatec.cursedwastes.client.input.InputStateManager;
import org.dalsatec.cursedwastes.client.renderer.CWRenderTypes;
import org.dalsatec.cursedwastes.client.renderer.buffer.CWBuffers;
import org.dalsatec.cursedwastes.client.util.ICustomPlayerRidePos;
import org.dalsatec.cursedwastes.server.item.GuitarItem;
import org.dalsatec.cursedwastes.server.item.IAnimateableItem;
import org.dalsatec.cursedwastes.server.mirage.StructureData;
import org.dalsatec.cursedwastes.util.CWUtils;

/**
 * Client event listener, registered on the Forge bus by CWClientProxy.
 */
public class CWClientEvents {
    /**
     * Model-view matrix captured when the mod's particles begin drawing.
     */
    public static Matrix4f particleMVMatrix;

    /**
     * Mirages fade in by this much per tick while any is cached, and out again once none is.
     */
    private static final float MIRAGE_FADE_STEP = 0.05F;

    @SubscribeEvent
    public void onClientTick(TickEvent.@NotNull ClientTickEvent pEvent) {
        // At the start of the tick, so entities ticked afterwards read this tick's keys.
        if (pEvent.phase != TickEvent.Phase.START) return;

        InputStateManager.getInstance().update();
        InputStateManager.getInstance().updateKeyState(InputKey.CTRL, Screen.m_96637_());

        CWClientProxy.prevMirageAlpha = CWClientProxy.mirageAlpha;
        CWClientProxy.mirageAlpha = Mth.m_14036_(CWClientProxy.mirageAlpha + (CWClientProxy.structureList.isEmpty() ? -MIRAGE_FADE_STEP : MIRAGE_FADE_STEP), 0.0F, 1.0F);
    }

    @SubscribeEvent
    public void onMouseButton(InputEvent.MouseButton.@NotNull Pre pEvent) {
        Minecraft minecraft = Minecraft.m_91087_();
        Player player = minecraft.f_91074_;

        // A left click in the world strums an active guitar instead of attacking. The server adds
        // the pitch the guitar was stepped to with space.
        if (player != null && minecraft.f_91080_ == null && pEvent.getButton() == GLFW.GLFW_MOUSE_BUTTON_LEFT && pEvent.getAction() == GLFW.GLFW_PRESS
                && CWUtils.checkItemsInHands(player, itemStack -> itemStack.m_41720_() instanceof GuitarItem guitar && guitar.active.get(itemStack))) {
            GuitarItem.sendPlayPacket(1.0F, player.m_217043_().m_188503_(4));
            pEvent.setCanceled(true);
        }
    }

    @SubscribeEvent
    public <T extends LivingEntity> void onPlayerPose(@NotNull PlayerPoseEvent<T> pEvent) {
        Minecraft minecraft = Minecraft.m_91087_();
        if (!(pEvent.getEntity() instanceof Player player)) return;

        float ageInTicks = player.f_19797_ + minecraft.getPartialTick();
        for (InteractionHand hand : InteractionHand.values()) {
            if (player.m_21120_(hand).m_41720_() instanceof IAnimateableItem item) {
                item.animate(player, pEvent, ageInTicks, hand);
            }
        }

        // An item that posed the arms itself cancelled the event, which keeps the riding pose off.
        Entity vehicle = player.m_20202_();
        if (!pEvent.isCanceled() && vehicle instanceof LivingEntity livingVehicle && minecraft.m_91290_().m_114382_(vehicle) instanceof ICustomPlayerRidePos ridePos) {
            ridePos.applyRiderPose(livingVehicle, pEvent.getHumanoidModel(), pEvent.getEntity());
        }
    }

    @SubscribeEvent
    public void onRenderLevelStage(@NotNull RenderLevelStageEvent pEvent) {
        if (pEvent.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) return;

        MultiBufferSource.BufferSource entityBuffer = CWBuffers.getInstance().getEntityTranslucentBuffer();
        renderMirages(pEvent.getPoseStack(), pEvent.getCamera(), pEvent.getPartialTick(), entityBuffer);
        // Holds the shadow-cut trails drawn during the entity pass.
        entityBuffer.m_109911_();

        // The particles' vertices sit in the model-view space they were written in, so it is put
        // back for the draw.
        if (particleMVMatrix != null) {
            PoseStack modelViewStack = RenderSystem.getModelViewStack();
            modelViewStack.m_85836_();
            modelViewStack.m_85850_().m_252922_().set(particleMVMatrix);
            RenderSystem.applyModelViewMatrix();
            CWBuffers.getInstance().getParticleTranslucentBuffer().m_109911_();
            modelViewStack.m_85849_();
            RenderSystem.applyModelViewMatrix();
        }
    }

    private void renderMirages(PoseStack pPoseStack, @NotNull Camera pCamera, float pPartialTick, MultiBufferSource.BufferSource pBuffer) {
        Minecraft minecraft = Minecraft.m_91087_();
        Vec3 cameraPos = pCamera.m_90583_();
        float fade = Mth.m_14179_(pPartialTick, CWClientProxy.prevMirageAlpha, CWClientProxy.mirageAlpha);

        for (StructureData structure : CWClientProxy.structureList) {
            VertexConsumer vertexConsumer = pBuffer.m_6299_(CWRenderTypes.WAVY_BLOCK);
            for (int i = 0; i < structure.blockPoses().size(); i++) {
                BlockPos pos = structure.blockPoses().get(i);
                pPoseStack.m_85836_();
                pPoseStack.m_85837_(pos.m_123341_() - cameraPos.f_82479_, pos.m_123342_() - cameraPos.f_82480_, pos.m_123343_() - cameraPos.f_82481_);
                minecraft.m_91289_().m_234355_(structure.blockStates().get(i), pos, minecraft.f_91073_, pPoseStack, vertexConsumer, false, RandomSource.m_216327_());
                pPoseStack.m_85849_();
            }
            // Each mirage is drawn on its own with its alpha, scaled by the shared fade.
            RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, fade * structure.alpha());
            pBuffer.m_109912_(CWRenderTypes.WAVY_BLOCK);
        }
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
