// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client;

import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;

public class MouseHandler {
    private double xpos;

    public void onPress(long window, int button, int action, int modifiers) {
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseButton.Pre(button, action));
    }

    public double m_91589_() {
        return xpos;
    }
}
