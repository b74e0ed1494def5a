// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements Iterable<V> {
    private final Object key;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new HashMap<>();
    ForgeRegistry(Object key) {
        this.key = key;
    }
    public Object getRegistryKey() {
        return key;
    }
    /**
     * An unknown id gives null here, unlike Forge, whose defaulted registries return their default
     * value.
     */
    public void register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key);
        byId.put(id, value);
        byValue.put(value, id);
    }
    public ResourceLocation getKey(V value) {
        return byValue.get(value);
    }
    public V getValue(ResourceLocation id) {
        return byId.get(id);
    }
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(byId.values());
    }
    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }
}
