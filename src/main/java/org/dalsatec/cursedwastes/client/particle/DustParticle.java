/*
 * A slow-drifting dust mote with its own tick logic. The constructor sets scale and size, a
 * lifetime of 80 plus a random int, a random sprite, very small gravity and the spawn velocity
 * with a small upward boost. Each tick keeps the previous position, advances age, jitters the
 * first and third velocity fields, subtracts gravity from the middle one and moves. During the
 * last 60 ticks it fades, and it removes itself once age passes the lifetime or alpha reaches 0.
 */
package org.dalsatec.cursedwastes.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.jetbrains.annotations.NotNull;

public class DustParticle extends TextureSheetParticle {

    public DustParticle(ClientLevel pLevel, double pXCord, double pYCord, double pZCord, @NotNull SpriteSet pSpriteSet, double pXD, double pYD, double pZD) {
        super(pLevel, pXCord, pYCord, pZCord, pXD, pYD, pZD);

        this.m_6569_(3);
        this.m_107250_(0.25F, 0.25F);
        this.f_107225_ = this.f_107223_.m_188503_(50) + 80;
        this.m_108337_(pSpriteSet.m_213979_(RandomSource.m_216327_()));

        this.f_107226_ = 0.000003F;
        this.f_107215_ = pXD;
        // A random float divided by 500 adds up to 0.002 of upward lift to the spawn value.
        this.f_107216_ = pYD + (this.f_107223_.m_188501_() / 500.0F);
        this.f_107217_ = pZD;
    }

    public void m_5989_() {
        // The first three fields take the values of the second three before the move, so the
        // pre-move position is kept.
        this.f_107209_ = this.f_107212_;
        this.f_107210_ = this.f_107213_;
        this.f_107211_ = this.f_107214_;
        // The post-increment compares the old age and then bumps it. With a lifetime of 80, the
        // move runs for ages 0 to 79 and removal happens on the next tick. Alpha at or below 0
        // also removes the particle.
        if (this.f_107224_++ < this.f_107225_ && !(this.f_107230_ <= 0.0F)) {
            // A random sign times a magnitude of up to 1/5000 makes this velocity a small random
            // walk.
            this.f_107215_ += (this.f_107223_.m_188501_() / 5000.0F) * (this.f_107223_.m_188499_() ? 1 : -1);
            this.f_107217_ += (this.f_107223_.m_188501_() / 5000F) * (this.f_107223_.m_188499_() ? 1 : -1);
            // The gravity of 0.000003 builds up slowly: after 100 ticks it has removed only
            // 0.0003.
            this.f_107216_ -= this.f_107226_;
            this.m_6257_(this.f_107215_, this.f_107216_, this.f_107217_);

            // The fade starts at lifetime minus 60. Sixty steps of 0.015 remove 0.9 in total, and
            // the 0.01 guard stops further subtraction near zero.
            if (this.f_107224_ >= this.f_107225_ - 60 && this.f_107230_ > 0.01F) {
                this.f_107230_ -= 0.015F;
            }
        } else {
            this.m_107274_();
        }
    }

    @NotNull
    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    @OnlyIn(Dist.CLIENT)
    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSpriteSet) {
            this.sprites = pSpriteSet;
        }

        @Override
        public Particle m_6966_(@NotNull SimpleParticleType pParticleType, @NotNull ClientLevel pLevel, double pX, double pY, double pZ, double pDX, double pDY, double pDZ) {
            return new DustParticle(pLevel, pX, pY, pZ, this.sprites, pDX, pDY, pDZ);
        }
    }
}
