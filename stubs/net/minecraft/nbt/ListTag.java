// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> list = new ArrayList<>();
    @Override
    public byte m_7060_() {
        return 9;
    }
    @Override
    public ListTag m_6426_() {
        ListTag copy = new ListTag();
        list.forEach(t -> copy.list.add(t.m_6426_()));
        return copy;
    }
    public byte elementType() {
        return list.isEmpty() ? 0 : list.get(0).m_7060_();
    }
    public CompoundTag m_128728_(int index) {
        return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }
    @Override
    public Tag get(int index) {
        return list.get(index);
    }
    @Override
    public Tag set(int index, Tag tag) {
        // Replaces the element with no type check here; Minecraft's ListTag throws when the new
        // tag's type differs from the list's.
        return list.set(index, tag);
    }
    @Override
    public void add(int index, Tag tag) {
        if (!list.isEmpty() && tag.m_7060_() != elementType()) throw new UnsupportedOperationException("Trying to add tag of type " + tag.m_7060_() + " to list of " + elementType());
        list.add(index, tag);
    }
    @Override
    public Tag remove(int index) {
        return list.remove(index);
    }
    @Override
    public int size() {
        return list.size();
    }
}
