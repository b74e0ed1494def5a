// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.biome;

public class Biome {
    private final float temperature;
    private final boolean hasPrecipitation;
    public Biome(float temperature, boolean hasPrecipitation) {
        this.temperature = temperature;
        this.hasPrecipitation = hasPrecipitation;
    }
    public float m_47554_() {
        return temperature;
    }
    public boolean hasPrecipitation() {
        return hasPrecipitation;
    }
}
