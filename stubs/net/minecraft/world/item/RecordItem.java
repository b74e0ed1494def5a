// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;

public class RecordItem extends Item {
    private final SoundEvent sound;
    private final int lengthInTicks;
    public RecordItem(int analogOutput, SoundEvent sound, Properties properties, int lengthInSeconds) {
        super(properties);
        this.sound = sound;
        this.lengthInTicks = lengthInSeconds * 20;
    }
    public SoundEvent m_43051_() {
        return sound;
    }
}
