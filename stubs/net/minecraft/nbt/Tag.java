// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
    Tag m_6426_();
    record Value(byte id, Object value) implements Tag {
        @Override
        public byte m_7060_() {
            return id;
        }
        @Override
        public Tag m_6426_() {
            return value instanceof int[] a ? new Value(id, a.clone()) : this;
        }
        @Override
        public String toString() {
            return value instanceof int[] a ? java.util.Arrays.toString(a) : String.valueOf(value);
        }
    }
}
