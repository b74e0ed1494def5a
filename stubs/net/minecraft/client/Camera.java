// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
    private Entity entity;
    private Vec3 position = Vec3.f_82478_;
    private final Quaternionf rotation = new Quaternionf();

    public void setup(Entity entity) {
        this.entity = entity;
        this.position = entity.m_20182_();
        // Uses the entity's feet position without partial-tick interpolation; the game's camera
        // sits at eye height.
        rotation.rotationYXZ(-entity.m_146908_() * ((float) Math.PI / 180F), entity.m_146909_() * ((float) Math.PI / 180F), 0F);
    }

    public Entity m_90592_() {
        return entity;
    }

    public Vec3 m_90583_() {
        return position;
    }

    public Quaternionf m_253121_() {
        return rotation;
    }
}
