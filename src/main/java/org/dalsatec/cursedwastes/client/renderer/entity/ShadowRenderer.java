/*
 * Renders the shadow mob and switches both its texture and its render type to a soul variant
 * whenever the entity's IS_SOUL data is set.
 */
package org.dalsatec.cursedwastes.client.renderer.entity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.client.model.CWLayers;
import org.dalsatec.cursedwastes.client.model.entity.ShadowModel;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.server.entity.mob.ShadowEntity;

public class ShadowRenderer extends MobRenderer<ShadowEntity, ShadowModel> {
    private static final ResourceLocation SHADOW_LOCATION = ResourceUtil.entity("shadow/shadow");
    private static final ResourceLocation SHADOW_SOUL_LOCATION = ResourceUtil.entity("shadow/shadow_soul");

    public ShadowRenderer(EntityRendererProvider.Context context) {
        super(context, new ShadowModel(context.m_174023_(CWLayers.SHADOW_LAYER)), 0F);
    }

    @Override
    protected @Nullable RenderType m_7225_(@NotNull ShadowEntity entity, boolean bodyVisible, boolean translucent, boolean pGlowing) {
        // In soul form a render type built from the soul texture is always returned, ignoring the
        // visibility flags. Otherwise the parent chooses the type, using the texture from the
        // method below, which is then the plain one.
        if (ShadowEntity.IS_SOUL.get(entity))
            return RenderType.m_110473_(SHADOW_SOUL_LOCATION);
        return super.m_7225_(entity, bodyVisible, translucent, pGlowing);
    }

    @Override
    public @NotNull ResourceLocation m_5478_(@NotNull ShadowEntity entity) {
        // Both methods test the same flag, so the texture and the render type always agree on
        // which variant is shown.
        return ShadowEntity.IS_SOUL.get(entity) ? SHADOW_SOUL_LOCATION : SHADOW_LOCATION;
    }
}
