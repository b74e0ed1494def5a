// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.item.alchemy;

public class Potion {
    private final String name;
    public Potion(String name) {
        this.name = name;
    }
    public String m_43492_() {
        return name;
    }
}
