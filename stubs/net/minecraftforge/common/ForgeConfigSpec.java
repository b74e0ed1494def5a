// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }
    public List<ConfigValue<?>> getValues() {
        return values;
    }
    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        public Builder push(String name) {
            path.add(name);
            return this;
        }
        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }
        public Builder comment(String text) {
            return this;
        }
        public BooleanValue define(String name, boolean defaultValue) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            BooleanValue value = new BooleanValue(List.copyOf(full), defaultValue);
            values.add(value);
            return value;
        }
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, new ForgeConfigSpec(values));
        }
    }
    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private T value;
        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = value = defaultValue;
        }
        public T get() {
            return value;
        }
        public void set(T newValue) {
            value = newValue;
        }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }
    }
}
