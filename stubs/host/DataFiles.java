// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Reads the data pack on the class path at server start: damage types from data/<ns>/damage_type/ and
 * tags from data/<ns>/tags/<registry>/. A tag entry names a registered object; names that nothing
 * registers are skipped.
 */
public final class DataFiles {
    private DataFiles() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void load(RegistryAccess access) {
        // The vanilla entries register as their classes load: the server's damage sources, items,
        // entity types and blocks.
        new DamageSources(access);
        List.of(Items.f_41852_, EntityType.f_20529_, Blocks.f_50016_);
        Registry<DamageType> damageTypes = access.registryOrCreate(Registries.f_268580_);
        Map<String, ResourceKey> keys = Map.of("blocks", Registries.f_256747_, "items", Registries.f_256913_,
                "entity_types", Registries.f_256939_, "damage_type", Registries.f_268580_);
        Map<String, Function<ResourceLocation, ?>> lookups = Map.of("blocks", ForgeRegistries.BLOCKS::getValue,
                "items", ForgeRegistries.ITEMS::getValue, "entity_types", ForgeRegistries.ENTITY_TYPES::getValue,
                "damage_type", damageTypes::m_7745_);
        Path root = root();
        List<Path> files = files(root);
        for (Path file : files) {
            String[] p = name(file);
            if (p.length == 3 && p[1].equals("damage_type")) {
                damageTypes.register(new ResourceLocation(p[0], p[2]), new DamageType(read(root.resolve(file)).get("message_id").getAsString()));
            }
        }
        for (Path file : files) {
            String[] p = name(file);
            if (p.length != 4 || !p[1].equals("tags") || !keys.containsKey(p[2])) continue;
            TagKey tag = TagKey.m_203882_(keys.get(p[2]), new ResourceLocation(p[0], p[3]));
            for (JsonElement value : read(root.resolve(file)).getAsJsonArray("values")) {
                String id = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                Object entry = lookups.get(p[2]).apply(new ResourceLocation(id));
                if (entry != null) tag.members().add(entry);
            }
        }
    }

    /** Splits <ns>/<kind>/<name> (<ns>/tags/<registry>/<name> for a tag) of a relative path. */
    private static String[] name(Path file) {
        String s = file.toString().replace('\\', '/').replaceAll("\\.json$", "");
        return s.split("/", s.matches("[^/]+/tags/.*") ? 4 : 3);
    }

    private static Path root() {
        try {
            return Path.of(DataFiles.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent().resolve("data");
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The JSON files under the root, as paths relative to it. */
    private static List<Path> files(Path root) {
        if (!Files.isDirectory(root)) return List.of();
        try (Stream<Path> walk = Files.walk(root)) {
            return walk.filter(f -> f.toString().endsWith(".json")).map(root::relativize).sorted().toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static JsonObject read(Path file) {
        try (Reader in = Files.newBufferedReader(file)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
