/*
 * Renders the lizard head mob with its baked model and no shadow, and picks its texture from an
 * animated set by the entity's tick count.
 */
package org.dalsatec.cursedwastes.client.renderer.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.model.CWLayers;
import org.dalsatec.cursedwastes.client.model.entity.LizardHeadModel;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.entity.mob.LizardHeadEntity;

public class LizardHeadRenderer extends MobRenderer<LizardHeadEntity, LizardHeadModel> {
    private static final ResourceUtil.AnimatedTexture LIZARD_HEAD_LOCATION = new ResourceUtil.AnimatedTexture("entity/lizard_head/lizard_head_%s", 4, 1F);

    public LizardHeadRenderer(EntityRendererProvider.Context context) {
        super(context, new LizardHeadModel(context.m_174023_(CWLayers.LIZARD_HEAD_LAYER)), 0F);
    }

    /**
     * Returning false hides the name above this mob in every case, even when it has a custom name.
     */
    @Override
    protected boolean m_5936_(@NotNull LizardHeadEntity entity) {
        return false;
    }

    /**
     * Halving the tick count makes the value passed to the animated texture change every two
     * ticks: ticks 4 and 5 both give 2.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull LizardHeadEntity entity) {
        return LIZARD_HEAD_LOCATION.selectTexture(entity.f_19797_ / 2);
    }
}
