// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package com.mojang.blaze3d.platform;

public final class Window {
    private final int width;

    public Window(int width, int height) {
        this.width = width;
    }

    public int m_85443_() {
        return width;
    }
}
