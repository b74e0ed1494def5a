/*
 * Client-side particle configured entirely in its constructor, built like the tumbleweed particle.
 * Its Provider stores one SpriteSet and hands it to every particle it makes, passing spawn
 * position and velocity straight through. X and Z velocity get the same 1.4F factor. The other
 * constants differ: 0.0F instead of 0.8F, 0.2F instead of 0.3F, and 10 instead of 60. It also
 * returns the f_107430_ render type rather than f_107431_, skips the pYCord assignment and has no
 * alpha override.
 */
package org.dalsatec.cursedwastes.client.particle;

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

public class WhiskeyParticle extends TextureSheetParticle {
    public WhiskeyParticle(ClientLevel pLevel, double pXCord, double pYCord, double pZCord, @NotNull SpriteSet pSpriteSet, double pXD, double pYD, double pZD) {
        super(pLevel, pXCord, pYCord, pZCord, pXD, pYD, pZD);
        this.f_107219_ = true;
        this.f_172258_ = 0.0F;
        this.f_107215_ = pXD * 1.4F;
        this.f_107217_ = pZD * 1.4F;
        this.f_107663_ = 0.2F;
        this.f_107226_ = 0.7F;
        this.f_107225_ = 10;
        this.m_108339_(pSpriteSet);
        this.f_107227_ = 1F;
        this.f_107228_ = 1F;
        this.f_107229_ = 1F;
    }

    public @NotNull ParticleRenderType m_7556_() {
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
            return new WhiskeyParticle(pLevel, pX, pY, pZ, this.sprites, pDX, pDY, pDZ);
        }
    }
}
