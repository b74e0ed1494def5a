// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package host;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;

/**
 * Starts the game with the mod: loads it, logs one player in, runs each argument as a command
 * (several may be joined with ';'), ticks (-Dticks, 200 by default) and prints what happened. The
 * world is one badlands biome.
 */
public final class Start {
    public static void main(String[] args) {
        Loader.boot();
        Biome badlands = new Biome(2.0F, false);
        BiomeTags.f_207607_.members().add(badlands);
        Loader.level.setBiome(Holder.m_205709_(badlands));
        if (Minecraft.m_91087_().f_91073_ != null) Minecraft.m_91087_().f_91073_.setBiome(Holder.m_205709_(badlands));
        Loader.log.forEach(System.out::println);
        for (ForgeRegistry<?> registry : ForgeRegistries.ALL) {
            long count = registry.getValues().stream().filter(v -> registry.getKey(cast(v)).m_135827_().equals("cursedwastes")).count();
            if (count > 0) System.out.println("registered " + count + " " + registry.getRegistryKey());
        }
        for (String arg : args) {
            for (String line : arg.split(";")) {
                if (line.isBlank()) continue;
                CommandSourceStack source = new CommandSourceStack(Loader.player, Loader.level, Loader.server, 4);
                int result = Loader.server.m_129892_().m_230957_(source, line.trim());
                System.out.println("/" + line.trim() + " -> " + result + " " + source.successes + source.failures);
            }
        }
        int ticks = Integer.getInteger("ticks", 200);
        int sounds = Loader.level.sounds.size(), particles = Loader.level.particles.size();
        Loader.tick(ticks);
        System.out.println("ticked " + ticks + " times");
        System.out.println("server sounds played: " + (Loader.level.sounds.size() - sounds) + ", particles: " + (Loader.level.particles.size() - particles));
        Map<String, Integer> entities = new TreeMap<>();
        for (Entity entity : Loader.level.getEntities()) entities.merge(entity.getClass().getSimpleName(), 1, Integer::sum);
        System.out.println("entities: " + entities);
        if (Minecraft.m_91087_().f_91074_ != null)
            System.out.println("client sounds played: " + Minecraft.m_91087_().m_91106_().played.size() + ", particles alive: " + Minecraft.m_91087_().f_91061_.particles.size());
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }
}
