/*
 * Renders the bull head mob with its baked model and no shadow, and picks its texture from an
 * animated set by the entity's tick count.
 */
package org.dalsatec.cursedwastes.client.renderer.entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.model.CWLayers;
import org.dalsatec.cursedwastes.client.model.entity.BullHeadModel;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.entity.mob.BullHeadEntity;

public class BullHeadRenderer extends MobRenderer<BullHeadEntity, BullHeadModel> {
    private static final ResourceUtil.AnimatedTexture BULL_HEAD_LOCATION = new ResourceUtil.AnimatedTexture("entity/bull_head/bull_head_%s", 4, 1F);

    public BullHeadRenderer(EntityRendererProvider.Context context) {
        super(context, new BullHeadModel(context.m_174023_(CWLayers.BULL_HEAD_LAYER)), 0F);
    }

    /**
     * Returning false hides the name above this mob in every case, even when it has a custom name.
     */
    @Override
    protected boolean m_5936_(@NotNull BullHeadEntity entity) {
        return false;
    }

    /**
     * Halving the tick count makes the value passed to the animated texture change every two
     * ticks: ticks 6 and 7 both give 3, and tick 8 gives 4.
     */
    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull BullHeadEntity entity) {
        return BULL_HEAD_LOCATION.selectTexture(entity.f_19797_ / 2);
    }
}
