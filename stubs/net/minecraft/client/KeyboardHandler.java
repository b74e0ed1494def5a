// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client;

import java.util.HashSet;
import java.util.Set;
import org.lwjgl.glfw.GLFW;

public class KeyboardHandler {
    public final Set<Integer> pressed = new HashSet<>();

    public void m_90893_(long window, int key, int scanCode, int action, int modifiers) {
        if (action == GLFW.GLFW_RELEASE) pressed.remove(key);
        else pressed.add(key);
    }
}
