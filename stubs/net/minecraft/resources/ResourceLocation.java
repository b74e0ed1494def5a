// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
    private final String namespace;
    private final String path;
    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }
    public ResourceLocation(String id) {
        // No character check here, and ":x" gets an empty namespace; Minecraft validates and reads
        // it as minecraft:x.
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }
    public String m_135827_() {
        return namespace;
    }
    public String m_135815_() {
        return path;
    }
    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
    }
    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }
    @Override
    public String toString() {
        return namespace + ":" + path;
    }
    @Override
    public int compareTo(ResourceLocation o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
