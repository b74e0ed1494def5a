// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.network.chat;

public interface Component {
    String m_6111_();
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }
    static MutableComponent m_237119_() {
        return m_237113_("");
    }
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }
}
