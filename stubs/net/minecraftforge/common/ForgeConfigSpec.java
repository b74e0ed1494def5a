// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.core.io.WritingMode;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import org.apache.commons.lang3.tuple.Pair;

/** Values are keyed by their path in one toml config: two defines of one path share its entry. */
public class ForgeConfigSpec {
    private final CommentedConfig config;
    private final List<List<String>> paths;
    private ForgeConfigSpec(CommentedConfig config, List<List<String>> paths) {
        this.config = config;
        this.paths = paths;
    }
    /** Reads the values from the toml file, writing it first with the defaults and comments when absent. */
    public void load(Path file) {
        if (Files.notExists(file)) TomlFormat.instance().createWriter().write(config, file, WritingMode.REPLACE);
        CommentedConfig read = TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR);
        // Copies read values with no type or range checks and never rewrites the file, while Forge
        // corrects invalid entries and saves them back.
        paths.stream().filter(read::contains).forEach(path -> config.set(path, read.<Object>get(path)));
    }
    public static class Builder {
        private final CommentedConfig config = TomlFormat.newConfig();
        private final List<String> path = new ArrayList<>();
        private final List<List<String>> paths = new ArrayList<>();
        private String comment;
        public Builder push(String name) {
            // A pending comment stays for the next define, while Forge's push attaches it to the
            // section.
            path.add(name);
            return this;
        }
        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }
        public Builder comment(String text) {
            comment = text;
            return this;
        }
        public BooleanValue define(String name, boolean defaultValue) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            config.set(full, defaultValue);
            paths.add(full);
            if (comment != null) config.setComment(full, comment);
            comment = null;
            return new BooleanValue(config, full);
        }
        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, new ForgeConfigSpec(config, paths));
        }
    }
    public static class ConfigValue<T> {
        private final CommentedConfig config;
        private final List<String> path;
        ConfigValue(CommentedConfig config, List<String> path) {
            this.config = config;
            this.path = path;
        }
        public T get() {
            // Gives the default before load runs, while Forge throws if the config is not loaded
            // yet.
            return config.get(path);
        }
    }
    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(CommentedConfig config, List<String> path) {
            super(config, path);
        }
    }
}
