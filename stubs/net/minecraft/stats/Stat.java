// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.stats;

public class Stat<T> {
    private final StatType<T> type;
    private final T value;
    Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }
    @Override
    public String toString() {
        return type.name + ":" + value;
    }
}
