/*
 * Defines a blood particle and its factory. The Provider keeps one sprite set and builds a
 * BloodParticle for each spawn, passing position and velocity through. The constructor then scales
 * the velocity, shrinks the size and sets friction, gravity, a random lifetime and a sprite from
 * the set. The particle draws with a fixed built-in render type.
 */
package org.dalsatec.cursedwastes.client.particle;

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

public class BloodParticle extends TextureSheetParticle {

    public BloodParticle(ClientLevel pLevel, double pXCord, double pYCord, double pZCord, @NotNull SpriteSet pSpriteSet, double pXD, double pYD, double pZD) {
        super(pLevel, pXCord, pYCord, pZCord, pXD, pYD, pZD);

        this.f_172258_ = 0.7F;
        // These literals are the floats 0.9F and 1.3F widened to double. The first and third
        // scaled fields shrink by about 0.9 and the middle one grows by about 1.3, so a spawn
        // value of 0.1 becomes about 0.09 or 0.13.
        this.f_107215_ *= 0.8999999761581421D;
        this.f_107216_ *= 1.2999999523162842D;
        this.f_107217_ *= 0.8999999761581421D;
        this.f_107663_ *= 0.85F;

        this.f_107226_ = 0.9F;
        this.f_107219_ = true;
        // A new RandomSource is made for this call instead of the particle's own random, and the
        // float result is cast to int, which truncates it toward zero.
        this.f_107225_ = (int) Mth.m_216283_(RandomSource.m_216327_(), 55.0F, 40F);
        this.m_108339_(pSpriteSet);

        // With all three channels at 1, the sprite's colours are left unscaled.
        this.f_107227_ = 1.0F; //r
        this.f_107228_ = 1.0F; //g
        this.f_107229_ = 1.0F; //b
    }

    @NotNull
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSpriteSet) {
            this.sprites = pSpriteSet;
        }

        @Override
        public Particle m_6966_(@NotNull SimpleParticleType pParticleType, @NotNull ClientLevel pLevel, double pX, double pY, double pZ, double pDX, double pDY, double pDZ) {
            return new BloodParticle(pLevel, pX, pY, pZ, this.sprites, pDX, pDY, pDZ);
        }
    }
}
