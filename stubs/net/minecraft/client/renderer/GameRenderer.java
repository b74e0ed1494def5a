// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;

public class GameRenderer {
    private final Camera mainCamera = new Camera();
    private final float renderDistance = 12 * 16F;

    public Camera m_109153_() {
        return mainCamera;
    }

    public float m_109152_() {
        return renderDistance;
    }
}
