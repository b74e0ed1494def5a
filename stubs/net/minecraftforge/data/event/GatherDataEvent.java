// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.data.event;

import java.util.concurrent.CompletableFuture;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.eventbus.api.Event;

public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final ExistingFileHelper existingFileHelper;
    private final CompletableFuture<?> lookupProvider;
    private final boolean client;
    public GatherDataEvent(DataGenerator generator, ExistingFileHelper existingFileHelper, CompletableFuture<?> lookupProvider, boolean client) {
        this.generator = generator;
        this.existingFileHelper = existingFileHelper;
        this.lookupProvider = lookupProvider;
        this.client = client;
    }
    public DataGenerator getGenerator() {
        return generator;
    }
    public ExistingFileHelper getExistingFileHelper() {
        return existingFileHelper;
    }
    public CompletableFuture<?> getLookupProvider() {
        return lookupProvider;
    }
    public boolean includeClient() {
        return client;
    }
}
