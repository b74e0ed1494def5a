// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class DataGenerator {
    private final PackOutput packOutput;
    private final List<Object> providers = new ArrayList<>();
    public DataGenerator(Path outputFolder) {
        this.packOutput = new PackOutput(outputFolder);
    }
    public PackOutput getPackOutput() {
        return packOutput;
    }
    public <T> T addProvider(boolean run, T provider) {
        if (run) providers.add(provider);
        return provider;
    }
    public List<Object> getProviders() {
        return providers;
    }
}
