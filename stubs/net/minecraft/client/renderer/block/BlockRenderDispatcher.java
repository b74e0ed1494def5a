// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private static final float[][] CORNERS = {{0F, 0F}, {1F, 0F}, {1F, 1F}, {0F, 1F}};

    /** No block models are read: a block with a model shape is drawn as the six faces of its cube. */
    public void m_234355_(BlockState state, BlockPos pos, BlockGetter level, PoseStack poseStack, VertexConsumer consumer, boolean checkSides, RandomSource random) {
        if (state.m_60799_() != RenderShape.MODEL) return;
        PoseStack.Pose pose = poseStack.m_85850_();
        for (int face = 0; face < 6; face++) {
            int axis = face / 2;
            float[] normal = new float[3];
            normal[axis] = face % 2 * 2 - 1;
            for (float[] corner : CORNERS) {
                float[] p = new float[3];
                p[axis] = face % 2;
                p[(axis + 1) % 3] = corner[0];
                p[(axis + 2) % 3] = corner[1];
                consumer.m_252986_(pose.m_252922_(), p[0], p[1], p[2]).m_85950_(1F, 1F, 1F, 1F).m_7421_(corner[0], corner[1]).m_86008_(OverlayTexture.f_118083_).m_85969_(LightTexture.m_109885_(15, 15)).m_252939_(pose.m_252943_(), normal[0], normal[1], normal[2]).m_5752_();
            }
        }
    }
}
