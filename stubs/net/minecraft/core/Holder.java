// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.core;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface Holder<T> extends Supplier<T> {
    T m_203334_();
    default T get() {
        return m_203334_();
    }
    default boolean m_203656_(TagKey<T> tag) {
        return tag.contains(m_203334_());
    }
    /**
     * The returned holder answers tag checks through the tag itself, whereas Minecraft's direct
     * holder is never in any tag.
     */
    static <T> Holder<T> m_205709_(T value) {
        return () -> value;
    }
    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;
        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }
        public ResourceKey<T> m_205785_() {
            return key;
        }
        @Override
        public T m_203334_() {
            return value;
        }
        @Override
        public String toString() {
            return "Reference{" + key + "=" + value + "}";
        }
    }
}
