// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.resources.ResourceLocation;

/** Templates are read from data/<namespace>/structures/<path>.txt on the class path (placeholders in stubs/). */
public class StructureTemplateManager {
    private final Map<ResourceLocation, StructureTemplate> templates = new ConcurrentHashMap<>();
    /**
     * A missing template is not cached here and is looked up again on each call; Minecraft caches
     * the empty result.
     */
    public Optional<StructureTemplate> m_230407_(ResourceLocation id) {
        return Optional.ofNullable(templates.computeIfAbsent(id, StructureTemplateManager::read));
    }
    public StructureTemplate getOrCreate(ResourceLocation id) {
        return m_230407_(id).orElseGet(() -> templates.computeIfAbsent(id, k -> new StructureTemplate()));
    }
    private static StructureTemplate read(ResourceLocation id) {
        String name = "data/" + id.m_135827_() + "/structures/" + id.m_135815_() + ".txt";
        try (InputStream in = StructureTemplateManager.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) return null;
            StructureTemplate template = new StructureTemplate();
            template.read(new String(in.readAllBytes()).lines().toList());
            return template;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
