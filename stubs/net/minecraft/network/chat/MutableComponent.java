// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.network.chat;

import java.util.Objects;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }
    @Override
    public String m_6111_() {
        return key != null ? key : text;
    }
    @Override
    public boolean equals(Object o) {
        return o instanceof MutableComponent c && Objects.equals(c.text, text) && Objects.equals(c.key, key);
    }
    @Override
    public int hashCode() {
        return Objects.hash(text, key);
    }
    @Override
    public String toString() {
        // Bare text or key; Minecraft's also names the content kind.
        return m_6111_();
    }
}
