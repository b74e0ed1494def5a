// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    @Override
    public byte m_7060_() {
        return 10;
    }
    @Override
    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
        return copy;
    }
    public boolean m_128441_(String key) {
        return tags.containsKey(key);
    }
    public Tag m_128423_(String key) {
        return tags.get(key);
    }
    public Tag m_128365_(String key, Tag value) {
        return tags.put(key, value);
    }
    private Object value(String key) {
        return tags.get(key) instanceof Tag.Value v ? v.value() : null;
    }
    private Number number(String key) {
        return value(key) instanceof Number n ? n : 0;
    }
    public void m_128405_(String key, int value) {
        tags.put(key, new Tag.Value((byte) 3, value));
    }
    public void m_128356_(String key, long value) {
        tags.put(key, new Tag.Value((byte) 4, value));
    }
    public void m_128350_(String key, float value) {
        tags.put(key, new Tag.Value((byte) 5, value));
    }
    public void m_128379_(String key, boolean value) {
        tags.put(key, new Tag.Value((byte) 1, (byte) (value ? 1 : 0)));
    }
    public void m_128359_(String key, String value) {
        tags.put(key, new Tag.Value((byte) 8, value));
    }
    public void m_128362_(String key, UUID value) {
        long most = value.getMostSignificantBits(), least = value.getLeastSignificantBits();
        tags.put(key, new Tag.Value((byte) 11, new int[]{(int) (most >> 32), (int) most, (int) (least >> 32), (int) least}));
    }
    public int m_128451_(String key) {
        return number(key).intValue();
    }
    public long m_128454_(String key) {
        return number(key).longValue();
    }
    public float m_128457_(String key) {
        return number(key).floatValue();
    }
    public boolean m_128471_(String key) {
        return number(key).byteValue() != 0;
    }
    public String m_128461_(String key) {
        return value(key) instanceof String s ? s : "";
    }
    public boolean m_128403_(String key) {
        return value(key) instanceof int[] a && a.length == 4;
    }
    public UUID m_128342_(String key) {
        if (!(value(key) instanceof int[] a) || a.length != 4) throw new IllegalArgumentException("Expected UUID-Tag to be of length 4");
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    public CompoundTag m_128469_(String key) {
        return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }
    public ListTag m_128437_(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.elementType() == type) ? l : new ListTag();
    }
    @Override
    public boolean equals(Object o) {
        // Int-array values compare by reference here, so compounds holding equal UUIDs are unequal
        // and may hash differently; Minecraft's int-array tags compare their contents.
        return o instanceof CompoundTag c && c.tags.equals(tags);
    }
    @Override
    public int hashCode() {
        return tags.hashCode();
    }
    @Override
    public String toString() {
        return tags.toString();
    }
}
