/*
 * A dark cloud particle that grows and fades over its lifetime and draws into a project-owned
 * translucent buffer. The Provider builds each particle with a shared sprite set. Each tick, after
 * the parent update, m_5989_ recomputes the size from age divided by lifetime. Each draw sets
 * alpha from getAlphaFromAge and sends vertices to the CWBuffers buffer with
 * CWRenderTypes.BETTER_TRANSLUCENT, not to the buffer it is given.
 */
package org.dalsatec.cursedwastes.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.renderer.CWParticleRenderType;
import org.dalsatec.cursedwastes.client.renderer.CWRenderTypes;
import org.dalsatec.cursedwastes.client.renderer.buffer.CWBuffers;

public class DarkCloudParticle extends TextureSheetParticle {

    protected DarkCloudParticle(ClientLevel pLevel, double pXCord, double pYCord, double pZCord, SpriteSet pSpriteSet, double pXD, double pYD, double pZD) {
        super(pLevel, pXCord, pYCord, pZCord, pXD, pYD, pZD);

        this.f_172258_ = 0.0F;
        this.f_107663_ = 0.45F;
        this.f_107225_ = (int) Mth.m_216283_(RandomSource.m_216327_(), 76, 67);
        // This is the field m_5744_ overwrites from getAlphaFromAge on every draw, so zero holds
        // only until the first frame.
        this.f_107230_ = 0F;
        this.m_107250_(2.5F, 2.5F);

        this.f_107219_ = true;
        m_108339_(pSpriteSet);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // Casting the age to float first avoids integer division. At age 35 of 70 the ratio is
        // 0.5, so the size field becomes 0.95, and it nears 1.45 at the end of life.
        float ageRatio = (float) this.f_107224_ / this.f_107225_;
        this.f_107663_ = 0.45F + ageRatio;
    }

    /**
     * The fade is linear from 1 at age 0 to 0 when age equals lifetime. For example, age 60 of 70
     * gives 10 / 70, about 0.14. The division is done in float.
     */
    public float getAlphaFromAge(int pAge, int pLifetime) {
        return (float) (pLifetime - pAge) / pLifetime;
    }

    @Override
    public void m_5744_(@NotNull VertexConsumer pBuffer, @NotNull Camera pCamera, float pPartialTicks) {
        this.f_107230_ = getAlphaFromAge(this.f_107224_, this.f_107225_);
        // The pBuffer argument is ignored and vertices go to the shared buffer from CWBuffers.
        // This is why m_7556_ returns the project's GENERIC type.
        super.m_5744_(CWBuffers.getInstance().getParticleTranslucentBuffer().m_6299_(CWRenderTypes.BETTER_TRANSLUCENT), pCamera, pPartialTicks);
    }

    @Override
    public @NotNull ParticleRenderType m_7556_() {
        return CWParticleRenderType.GENERIC;
    }


    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSpriteSet) {
            this.sprites = pSpriteSet;
        }

        @Override
        public Particle m_6966_(@NotNull SimpleParticleType pParticleType, @NotNull ClientLevel pLevel, double pX, double pY, double pZ, double pDX, double pDY, double pDZ) {
            return new DarkCloudParticle(pLevel, pX, pY, pZ, this.sprites, pDX, pDY, pDZ);
        }
    }
}
