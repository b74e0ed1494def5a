/*
 * Plays the sandstorm sound as a looping weather sound that follows the local player. On each tick
 * the sound moves to the player's position and f_119573_ changes with the storm state. During a
 * sandstorm it rises while the player is in the badlands and falls while the player is outside.
 * Once the storm ends it keeps falling, and the sound is stopped when it reaches zero.
 */
package org.dalsatec.cursedwastes.client.sound_event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundSource;

import org.dalsatec.cursedwastes.client.CWClientProxy;
import org.dalsatec.cursedwastes.core.init.CWSoundEvents;
import org.dalsatec.cursedwastes.util.CWUtils;

public class SoundSandstormLoop extends AbstractTickableSoundInstance {
    public SoundSandstormLoop() {
        super(CWSoundEvents.SANDSTORM.get(), SoundSource.WEATHER, SoundInstance.m_235150_());
        this.f_119578_ = true;
        this.f_119579_ = 0;
        this.f_119573_ = 0.1F;
    }

    private boolean canBeHeard() {
        return f_119573_ > 0.0F;
    }

    @Override
    public void m_7788_() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // With no player there is no position to follow, so the tick does nothing.
        if (player == null) return;

        this.f_119575_ = (float) player.m_20185_();
        this.f_119576_ = (float) player.m_20186_();
        this.f_119577_ = (float) player.m_20189_();

        // Step size is the partial tick divided by 20. Example: a partial tick of 0.5 gives a step
        // of 0.025, so the starting value of 0.1 reaches zero in four steps.
        float speed = Minecraft.m_91087_().getPartialTick() / 20.0F;
        if (CWClientProxy.inSandstorm) {
            if (!CWUtils.isInBadlands(player)) {
                // In a storm but outside the badlands, the value only drops while it is above
                // zero, and this branch never stops the sound.
                if (canBeHeard()) f_119573_ -= speed;
            } else {
                // The value only rises while it is below 1, so it can overshoot 1 by at most one
                // step.
                if (f_119573_ < 1) f_119573_ += speed;
            }
        } else {
            f_119573_ -= speed;
            if (!this.canBeHeard()) {
                this.m_119609_();
            }
        }
    }
}
