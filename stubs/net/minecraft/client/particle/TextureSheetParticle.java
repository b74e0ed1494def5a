// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;

public abstract class TextureSheetParticle extends Particle {
    private static final float[][] CORNERS = {{-1F, -1F, 1F, 1F}, {-1F, 1F, 1F, 0F}, {1F, 1F, 0F, 0F}, {1F, -1F, 0F, 1F}};
    protected float f_107663_ = 0.1F * (f_107223_.m_188501_() * 0.5F + 0.5F) * 2F;
    protected TextureAtlasSprite f_108321_;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        super(level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    protected void m_108337_(TextureAtlasSprite sprite) {
        f_108321_ = sprite;
    }

    public void m_108339_(SpriteSet sprites) {
        m_108337_(sprites.m_213979_(f_107223_));
    }

    public Particle m_6569_(float scale) {
        f_107663_ *= scale;
        m_107250_(0.2F * scale, 0.2F * scale);
        return this;
    }

    @Override
    public void m_5744_(VertexConsumer consumer, Camera camera, float partialTicks) {
        Vec3 cam = camera.m_90583_();
        float x = (float) (f_107209_ + (f_107212_ - f_107209_) * partialTicks - cam.f_82479_);
        float y = (float) (f_107210_ + (f_107213_ - f_107210_) * partialTicks - cam.f_82480_);
        float z = (float) (f_107211_ + (f_107214_ - f_107211_) * partialTicks - cam.f_82481_);
        int light = getLightColor(partialTicks);
        for (float[] corner : CORNERS) {
            // Scales by the field directly, where vanilla calls getQuadSize(partialTicks), which
            // particles may override.
            Vector3f pos = new Vector3f(corner[0], corner[1], 0F).rotate(camera.m_253121_()).mul(f_107663_).add(x, y, z);
            // With no sprite set the corners fall back to raw 0 and 1 UVs; vanilla always reads
            // the sprite's bounds.
            float u = f_108321_ == null ? corner[2] : corner[2] == 0F ? f_108321_.u0() : f_108321_.u1();
            float v = f_108321_ == null ? corner[3] : corner[3] == 0F ? f_108321_.v0() : f_108321_.v1();
            consumer.m_5483_(pos.x(), pos.y(), pos.z()).m_7421_(u, v).m_85950_(f_107227_, f_107228_, f_107229_, f_107230_).m_85969_(light).m_5752_();
        }
    }
}
