// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    /**
     * It starts with no registries and gains them only through registryOrCreate, whereas the
     * game's server gets its registry access already filled with the loaded registries.
     */
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();
    private Commands commands;
    private int tickCount;
    public void addLevel(ResourceKey<Level> key, ServerLevel level) {
        levels.put(key, level);
    }
    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }
    public Iterable<ServerLevel> m_129785_() {
        return levels.values();
    }
    public RegistryAccess m_206579_() {
        return registryAccess;
    }
    public Commands m_129892_() {
        if (commands == null) commands = new Commands();
        return commands;
    }
    public StructureTemplateManager m_236738_() {
        return structureManager;
    }
}
