/*
 * Client-side particle that sets a fixed group of inherited fields at spawn and fades as it ages.
 * Its Provider keeps one SpriteSet and passes it to every particle it creates, forwarding position
 * and velocity unchanged. Each render call recomputes the alpha field from two inherited counters,
 * then hands off to the superclass.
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
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class TumbleweedParticle extends TextureSheetParticle {
    public TumbleweedParticle(ClientLevel pLevel, double pXCord, double pYCord, double pZCord, @NotNull SpriteSet pSpriteSet, double pXD, double pYD, double pZD) {
        super(pLevel, pXCord, pYCord, pZCord, pXD, pYD, pZD);
        this.f_107219_ = true;
        this.f_172258_ = 0.8F;
        // The float 1.4F is widened, so the factor is 1.399999976..., not exactly 1.4. A pXD
        // of 0.5 becomes about 0.7.
        this.f_107215_ = pXD * 1.4F;
        // Only X and Z are rescaled; pYD goes no further than the superclass constructor above.
        this.f_107217_ = pZD * 1.4F;
        this.f_107210_ = pYCord;
        this.f_107663_ = 0.3F;
        this.f_107226_ = 0.7F;
        this.f_107225_ = 60;
        this.m_108339_(pSpriteSet);
        this.f_107227_ = 1F;
        this.f_107228_ = 1F;
        this.f_107229_ = 1F;
    }

    public @NotNull ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    /**
     * Linear fade from 1 at age 0 to 0 at age == lifespan; with lifespan 60 and age 15 it gives
     * (60 - 15) / 60 = 0.75. Ages past lifespan give negative values.
     */
    public float getAlphaFromAge(int age, int lifespan) {
        return (float) (lifespan - age) / lifespan;
    }

    @Override
    public void m_5744_(@NotNull VertexConsumer pBuffer, @NotNull Camera pCamera, float pPartialTicks) {
        // Set before the super call so the inherited method already sees this frame's value; with
        // f_107225_ at 60 and f_107224_ at 30 it is 0.5.
        this.f_107230_ = getAlphaFromAge(f_107224_, f_107225_);
        super.m_5744_(pBuffer, pCamera, pPartialTicks);
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSpriteSet) {
            this.sprites = pSpriteSet;
        }

        @Override
        public Particle m_6966_(@NotNull SimpleParticleType pParticleType, @NotNull ClientLevel pLevel, double pX, double pY, double pZ, double pDX, double pDY, double pDZ) {
                // Each call builds a fresh particle that shares the single SpriteSet held by this
                // provider.
                return new TumbleweedParticle(pLevel, pX, pY, pZ, this.sprites, pDX, pDY, pDZ);
        }
    }
}
