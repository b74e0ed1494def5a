// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import org.joml.Quaternionf;

public class EntityRenderDispatcher {
    /**
     * Stays the identity rotation since nothing sets it, unlike the game, which updates it from
     * the camera.
     */
    private final Quaternionf cameraOrientation = new Quaternionf();
    private final EntityModelSet entityModels;
    private Map<EntityType<?>, EntityRenderer<?>> renderers;
    private PlayerRenderer playerRenderer;

    public EntityRenderDispatcher(EntityModelSet entityModels) {
        this.entityModels = entityModels;
    }

    public void reload() {
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(this, entityModels);
        renderers = EntityRenderers.m_174049_(context);
        playerRenderer = new PlayerRenderer(context);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
        if (renderers == null) reload();
        if (entity instanceof Player) return (EntityRenderer<? super T>) (EntityRenderer<?>) playerRenderer;
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    public Quaternionf m_253208_() {
        return cameraOrientation;
    }
}
