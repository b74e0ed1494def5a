// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, float pitch, RandomSource random, double x, double y, double z, boolean relative) {
        super(sound, source, random);
        this.f_119573_ = volume;
        this.f_119574_ = pitch;
        this.f_119575_ = x;
        this.f_119576_ = y;
        this.f_119577_ = z;
        this.relative = relative;
    }

    public static SimpleSoundInstance m_119766_(SoundEvent sound, float volume, float pitch) {
        return new SimpleSoundInstance(sound, SoundSource.AMBIENT, volume, pitch, SoundInstance.m_235150_(), 0D, 0D, 0D, true);
    }
}
