// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package host;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import org.dalsatec.cursedwastes.client.CWClientProxy;
import org.dalsatec.cursedwastes.server.mirage.StructureData;

/**
 * Starts the game with the mod: loads it, logs one player in, runs each argument as a command
 * (several may be joined with ';'), ticks (-Dticks, 200 by default) and prints what happened. The
 * world is one badlands biome with a red sand ground around the player, at noon.
 */
public final class Start {
    public static void main(String[] args) {
        Loader.boot();
        Biome badlands = new Biome(2.0F, false);
        BiomeTags.f_207607_.members().add(badlands);
        Loader.level.setBiome(Holder.m_205709_(badlands));
        if (Minecraft.m_91087_().f_91073_ != null) Minecraft.m_91087_().f_91073_.setBiome(Holder.m_205709_(badlands));
        // A badlands ground of red sand under the player, 100 blocks each way, and noon: mirages can come.
        BlockPos ground = Loader.player.m_20183_().m_7495_();
        for (int dx = -100; dx <= 100; dx++)
            for (int dz = -100; dz <= 100; dz++)
                Loader.level.m_7731_(ground.m_7918_(dx, 0, dz), Blocks.f_49993_.m_49966_(), 16);
        Loader.level.m_8615_(6000L);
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
        if (Minecraft.m_91087_().f_91074_ == null) return;
        System.out.println("client sounds played: " + Minecraft.m_91087_().m_91106_().played.size() + " (" + Minecraft.m_91087_().m_91106_().playing.size() + " still playing), particles alive: " + Minecraft.m_91087_().f_91061_.particles.size());
        System.out.println("client mirages: " + CWClientProxy.structureList.size());
        for (StructureData mirage : CWClientProxy.structureList) {
            Map<String, Integer> blocks = new TreeMap<>();
            mirage.blockStates().forEach(state -> blocks.merge(String.valueOf(ForgeRegistries.BLOCKS.getKey(state.m_60734_())), 1, Integer::sum));
            System.out.println("  " + mirage.blockPoses().size() + " blocks " + blocks);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }
}
