/*
 * A note particle that circles horizontally and fades in and out, drawn into the shared
 * translucent buffer. The lifetime is fixed at 80. Each tick runs the parent update, then swirl
 * sets the velocity from the age. Each draw computes alpha as a ramp up over the first 20 ticks
 * times a ramp down over the last 10.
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

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.renderer.CWParticleRenderType;
import org.dalsatec.cursedwastes.client.renderer.CWRenderTypes;
import org.dalsatec.cursedwastes.client.renderer.buffer.CWBuffers;

public class GuitarNoteParticle extends TextureSheetParticle {

    protected GuitarNoteParticle(ClientLevel pLevel, double pXCord, double pYCord, double pZCord, SpriteSet pSpriteSet, double pXD, double pYD, double pZD) {
        super(pLevel, pXCord, pYCord, pZCord, pXD, pYD, pZD);

        this.f_172258_ = 0.0F;
        this.f_107663_ = 0.45F;
        this.f_107225_ = 80;
        this.m_107250_(2.0F, 2.0F);

        m_108339_(pSpriteSet);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        swirl();
    }

    private void swirl(){
        // Doubling the age and dividing by 10 gives age / 5, so sine and cosine, each scaled to
        // 1/6, complete one circle about every 31.4 ticks (2π × 5).
        float twiceAge = (this.f_107224_ + this.f_107224_);
        double xSpeed = Math.sin(twiceAge / 10.0F) / 6;
        double zSpeed = Math.cos(twiceAge / 10.0F) / 6;

        // The middle component is 0, so this call gives no vertical drift.
        this.m_172260_(xSpeed, 0.0D, zSpeed);
    }

    @Override
    public @NotNull ParticleRenderType m_7556_() {
        return CWParticleRenderType.GENERIC;
    }

    @Override
    public void m_5744_(@NotNull VertexConsumer pBuffer, @NotNull Camera pCamera, float pPartialTicks) {
        // At age 75 of 80 the fade-out is 5 / 10 = 0.5 and the fade-in is min(20, 75) / 20 = 1, so
        // alpha is 0.5. At age 5 it is 5 / 20 = 0.25.
        float alphaFadeOut = this.f_107224_ > this.f_107225_ - 10 ? (this.f_107225_ - this.f_107224_) / 10.0F : 1.0F;
        this.f_107230_ = Math.min(20, this.f_107224_) / 20.0F * alphaFadeOut;
        // Like DarkCloudParticle, this ignores pBuffer and writes to the CWBuffers buffer with
        // BETTER_TRANSLUCENT.
        super.m_5744_(CWBuffers.getInstance().getParticleTranslucentBuffer().m_6299_(CWRenderTypes.BETTER_TRANSLUCENT), pCamera, pPartialTicks);
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSpriteSet) {
            this.sprites = pSpriteSet;
        }

        @Override
        public Particle m_6966_(@NotNull SimpleParticleType pParticleType, @NotNull ClientLevel pLevel, double pX, double pY, double pZ, double pDX, double pDY, double pDZ) {
            return new GuitarNoteParticle(pLevel, pX, pY, pZ, this.sprites, pDX, pDY, pDZ);
        }
    }

}
