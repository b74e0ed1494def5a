// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.gui.screens;

import java.util.Set;
import net.minecraft.client.Minecraft;
import org.lwjgl.glfw.GLFW;

public abstract class Screen {
    public static boolean m_96637_() {
        Set<Integer> pressed = Minecraft.m_91087_().f_91068_.pressed;
        return pressed.contains(GLFW.GLFW_KEY_LEFT_CONTROL) || pressed.contains(GLFW.GLFW_KEY_RIGHT_CONTROL);
    }
}
