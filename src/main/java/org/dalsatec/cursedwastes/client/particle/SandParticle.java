/*
 * Sand particles pushed along one axis that are drawn only while the viewing player is in the
 * badlands. The constructor takes a lifetime from the level's random with bounds 75 and 85 and
 * picks a sprite. Each tick runs the parent update and then applies the same three velocity
 * values. Each draw sets alpha from getAlphaFromAge and then skips drawing when the camera entity
 * is a LocalPlayer that CWUtils reports as outside the badlands.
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
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.util.CWUtils;

public class SandParticle extends TextureSheetParticle {

    protected SandParticle(ClientLevel pLevel, double pXCord, double pYCord, double pZCord, SpriteSet pSpriteSet, double pXD, double pYD, double pZD) {
        super(pLevel, pXCord, pYCord, pZCord, pXD, pYD, pZD);
        this.f_107663_ = 0.5F;
        this.f_172258_ = 0.0F;
        this.f_107226_ = 0.2F;

        this.f_107219_ = true;
        this.f_107225_ = pLevel.m_213780_().m_216332_(75, 85);
        this.m_108339_(pSpriteSet);

        this.f_107227_ = 1.0F; //r
        this.f_107228_ = 1.0F; //g
        this.f_107229_ = 1.0F; //b
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        // This runs after the parent update, with the same values on every tick.
        this.m_172260_(1.0D, -0.13F, 0.0D);
    }

    public float getAlphaFromAge(int pAge, int pLifetime) {
        // At age 78 of 85, 78 is past 75, so the fade-out is (85 - 78) / 10 = 0.7 and the fade-in
        // is min(20, 78) / 20 = 1, giving 0.7. At age 10 the result is 0.5.
        float alphaFadeOut = pAge > pLifetime - 10.0F ? (pLifetime - pAge) / 10.0F : 1.0F;
        return Math.min(20.0F, pAge) / 20.0F * alphaFadeOut;
    }

    @Override
    public void m_5744_(@NotNull VertexConsumer pBuffer, @NotNull Camera pCamera, float pPartialTicks) {
        this.f_107230_ = getAlphaFromAge(this.f_107224_, this.f_107225_);

        Entity entity = pCamera.m_90592_();
        // Camera entities other than a LocalPlayer skip this check and always draw.
        if (entity instanceof LocalPlayer player) {
            // Returning before super draws nothing this frame, but ticking and movement still go
            // on, so the particle can appear again if the player enters the badlands.
            if(!CWUtils.isInBadlands(player))
                return;
        }
        super.m_5744_(pBuffer, pCamera, pPartialTicks);
    }

    @Override
    public @NotNull ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107431_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet pSpriteSet) {
            this.sprites = pSpriteSet;
        }

        @Override
        public Particle m_6966_(@NotNull SimpleParticleType pParticleType, @NotNull ClientLevel pLevel, double pX, double pY, double pZ, double pDX, double pDY, double pDZ) {
            return new SandParticle(pLevel, pX, pY, pZ, this.sprites, pDX, pDY, pDZ);
        }
    }

}
