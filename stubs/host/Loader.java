// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package host;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Does what Forge does at start: loads the mod named by META-INF/mods.toml, fires the mod-bus events in
 * Forge's order, starts an integrated server with the overworld, logs a player in and ticks.
 */
public final class Loader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    public static Object mod;
    public static MinecraftServer server;
    public static ServerLevel level;
    public static ServerPlayer player;
    public static final List<String> log = new ArrayList<>();

    private Loader() {}

    /** Loads the mod and starts the server once per process; later calls return at once. */
    public static synchronized void boot() {
        if (mod != null) return;
        // The side comes from the cursedwastes.dist system property, CLIENT when unset; Forge
        // takes it from how the game was launched.
        FMLEnvironment.dist = Dist.valueOf(System.getProperty("cursedwastes.dist", "CLIENT"));
        try {
            load();
        } catch (ReflectiveOperationException | IOException | URISyntaxException e) {
            throw new IllegalStateException("The mod failed to load", e);
        }
        startServer();
    }

    private static void load() throws ReflectiveOperationException, IOException, URISyntaxException {
        String text = new String(Loader.class.getClassLoader().getResourceAsStream("META-INF/mods.toml").readAllBytes());
        // Only the first modId in mods.toml is read, so one mod loads, where Forge loads every
        // [[mods]] entry of the file.
        Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(text);
        if (!m.find()) throw new IllegalStateException("mods.toml names no mod");
        String modId = m.group(1);
        Path root = Path.of(Loader.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
        String modClass = null;
        List<String[]> subscribers = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                String[] found = scan(file);
                if (found[0] != null && found[0].equals(modId)) modClass = found[2];
                if (found[1] != null) subscribers.add(new String[] {found[2], found[1], found[3]});
            }
        }
        if (modClass == null) throw new IllegalStateException("No @Mod class for " + modId);
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        mod = Class.forName(modClass).getConstructor().newInstance();
        log.add("constructed " + modClass);
        for (String[] s : subscribers) {
            if (s[2] != null && !s[2].contains(FMLEnvironment.dist.name())) continue;
            (s[1].equals("MOD") ? modBus : MinecraftForge.EVENT_BUS).register(Class.forName(s[0]));
            log.add("subscribed " + s[0] + " on the " + s[1] + " bus");
        }
        for (ForgeRegistry<?> registry : List.copyOf(ForgeRegistries.ALL)) modBus.post(new RegisterEvent(registry));
        EntityAttributeCreationEvent attributes = new EntityAttributeCreationEvent();
        modBus.post(attributes);
        attributes.getAttributes().forEach(DefaultAttributes::put);
        Files.createDirectories(FMLPaths.CONFIGDIR.get());
        // Each registered config, server ones included, is read from the config folder here; Forge
        // reads server configs from the world's serverconfig folder when a world loads.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            Path file = FMLPaths.CONFIGDIR.get().resolve(config.getFileName());
            config.getSpec().load(file);
            log.add("read config " + FMLPaths.GAMEDIR.get().relativize(file));
        }
        FMLCommonSetupEvent common = new FMLCommonSetupEvent();
        modBus.post(common);
        common.runEnqueuedWork();
        if (FMLEnvironment.dist != Dist.CLIENT) return;
        FMLClientSetupEvent client = new FMLClientSetupEvent();
        modBus.post(client);
        client.runEnqueuedWork();
        Minecraft mc = Minecraft.m_91087_();
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        layers.getLayers().forEach((loc, def) -> mc.m_167973_().register(loc, def.get()));
        mc.m_91290_().reload();
        RegisterParticleProvidersEvent particles = new RegisterParticleProvidersEvent();
        modBus.post(particles);
        particles.getProviders().forEach(mc.f_91061_::register);
        modBus.post(new RegisterShadersEvent(location -> {
            InputStream in = Loader.class.getClassLoader().getResourceAsStream("assets/" + location.m_135827_() + "/" + location.m_135815_());
            if (in == null) throw new FileNotFoundException(location.toString());
            return in;
        }));
        new ModelManager().reload(modBus);
    }

    /** Returns the @Mod id, the subscriber's bus, the class name and the subscriber's dists. */
    private static String[] scan(Path file) throws IOException {
        String[] found = new String[4];
        try (InputStream in = Files.newInputStream(file)) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public void visit(int version, int access, String name, String sig, String sup, String[] ifs) {
                    found[2] = name.replace('/', '.');
                }

                @Override
                public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
                    if (desc.equals(SUBSCRIBER)) found[1] = "FORGE";
                    if (!desc.equals(MOD) && !desc.equals(SUBSCRIBER)) return null;
                    return new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public void visit(String name, Object value) {
                            if (desc.equals(MOD) && name.equals("value")) found[0] = (String) value;
                        }

                        @Override
                        public void visitEnum(String name, String d, String value) {
                            if (name.equals("bus")) found[1] = value;
                        }

                        @Override
                        public AnnotationVisitor visitArray(String name) {
                            if (name.equals("value")) found[3] = "";
                            return new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visitEnum(String n, String d, String value) {
                                    found[3] += value + " ";
                                }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return found;
    }

    private static void startServer() {
        server = new MinecraftServer();
        DataFiles.load(server.m_206579_());
        level = new ServerLevel(server, Level.f_46428_, server.m_206579_(), new DimensionDataStorage());
        server.addLevel(Level.f_46428_, level);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
        player = new ServerPlayer(level, "Player");
        level.m_7967_(player);
        SimpleChannel.localServerPlayer = () -> player;
        if (FMLEnvironment.dist == Dist.CLIENT) {
            Minecraft mc = Minecraft.m_91087_();
            mc.f_91073_ = new ClientLevel(Level.f_46428_, server.m_206579_());
            mc.f_91074_ = new LocalPlayer(mc.f_91073_, "Player");
            mc.f_91074_.setId(player.m_19879_());
            mc.f_91073_.m_7967_(mc.f_91074_);
        }
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        log.add("Player logged in");
    }

    /** Runs a command line as the logged-in player with the given permission level (4 is an op). */
    public static int command(int permission, String line) {
        return server.m_129892_().m_230957_(new CommandSourceStack(player, level, server, permission), line);
    }

    /** Ticks the server (each level between its START and END level-tick events) and the client, then draws a frame half a tick on. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            for (ServerLevel l : server.m_129785_()) {
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, l));
                l.m_8793_(() -> true);
                MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, l));
            }
            if (FMLEnvironment.dist != Dist.CLIENT) continue;
            Minecraft.m_91087_().m_91398_();
            Minecraft.m_91087_().render(0.5F);
        }
    }
}
