// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client;

public class MouseHandler {
    private double xpos;

    public void onMove(long window, double x, double y) {
        xpos = x;
    }

    public double m_91589_() {
        return xpos;
    }
}
