// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

public class GameRules {
    private static final Map<Key<?>, Type<?>> TYPES = new ConcurrentHashMap<>();
    /**
     * Only this rule is registered here; Minecraft registers its full set of game rules.
     */
    public static final Key<BooleanValue> f_46124_ = m_46189_("doMobSpawning", Category.SPAWNING, BooleanValue.m_46250_(true));
    private final Map<Key<?>, Object> rules = new HashMap<>();
    public static <T> Key<T> m_46189_(String name, Category category, Type<T> type) {
        Key<T> key = new Key<>(name, category);
        if (TYPES.putIfAbsent(key, type) != null) throw new IllegalStateException("Duplicate game rule registration for " + name);
        return key;
    }
    /** The registered boolean rules, for the gamerule command. */
    @SuppressWarnings("unchecked")
    public static List<Key<BooleanValue>> booleanRules() {
        return TYPES.entrySet().stream().filter(e -> e.getValue().factory.get() instanceof BooleanValue).map(e -> (Key<BooleanValue>) e.getKey()).toList();
    }
    @SuppressWarnings("unchecked")
    public <T> T m_46170_(Key<T> key) {
        return (T) rules.computeIfAbsent(key, k -> TYPES.get(k).factory.get());
    }
    public boolean m_46207_(Key<BooleanValue> key) {
        return m_46170_(key).m_46223_();
    }
    public enum Category {
        PLAYER, SPAWNING, UPDATES, MISC
    }
    public static final class Key<T> {
        private final String id;
        Key(String id, Category category) {
            this.id = id;
        }
        @Override
        public boolean equals(Object o) {
            return o instanceof Key<?> k && k.id.equals(id);
        }
        @Override
        public int hashCode() {
            return id.hashCode();
        }
        @Override
        public String toString() {
            return id;
        }
    }
    public static class Type<T> {
        private final Supplier<T> factory;
        Type(Supplier<T> factory) {
            this.factory = factory;
        }
    }
    public static class BooleanValue {
        private boolean value;
        BooleanValue(boolean value) {
            this.value = value;
        }
        public static Type<BooleanValue> m_46250_(boolean defaultValue) {
            return new Type<>(() -> new BooleanValue(defaultValue));
        }
        public boolean m_46223_() {
            return value;
        }
        /**
         * Only stores the value; Minecraft's setter also takes the server and runs the rule's
         * change callback.
         */
        public void set(boolean value) {
            this.value = value;
        }
    }
}
