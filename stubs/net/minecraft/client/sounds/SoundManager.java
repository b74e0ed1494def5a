// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public final List<SoundInstance> played = new ArrayList<>();
    public final List<SoundInstance> stopped = new ArrayList<>();
    public final List<SoundInstance> playing = new ArrayList<>();

    /**
     * Only records the sound in both lists and plays no audio, unlike Minecraft's sound manager.
     */
    public void m_120367_(SoundInstance sound) {
        played.add(sound);
        playing.add(sound);
    }

    public void m_120399_(SoundInstance sound) {
        stopped.add(sound);
        playing.remove(sound);
    }

    public void m_120389_() {
        for (SoundInstance sound : List.copyOf(playing)) {
            if (!(sound instanceof AbstractTickableSoundInstance tickable)) playing.remove(sound);
            else {
                tickable.m_7788_();
                if (tickable.m_7801_()) m_120399_(sound);
            }
        }
    }
}
