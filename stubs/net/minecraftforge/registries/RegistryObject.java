// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.registries;

import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;
    RegistryObject(ResourceLocation id) {
        this.id = id;
    }
    /**
     * Only a call to bind fills the value, whereas Forge fills real ones from their registry.
     */
    void bind(T value) {
        this.value = value;
    }
    public ResourceLocation getId() {
        return id;
    }
    public boolean isPresent() {
        return value != null;
    }
    public Optional<Holder<T>> getHolder() {
        return value == null ? Optional.empty() : Optional.of(Holder.m_205709_(value));
    }
    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry Object not present: " + id);
        return value;
    }
}
