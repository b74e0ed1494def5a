// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.Tesselator;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.ForgeRegistries;

public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public void register(ParticleType<?> type, Function<SpriteSet, ? extends ParticleProvider<?>> registration) {
        // Each provider gets one sprite named after its type and spanning the whole atlas, while
        // Minecraft loads sprite sets from particle description files.
        providers.put(type, registration.apply(new MutableSpriteSet(new TextureAtlasSprite(ForgeRegistries.PARTICLE_TYPES.getKey(type), 0F, 1F, 0F, 1F))));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle m_107370_(T options, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        Particle particle = provider == null ? null : provider.m_6966_(options, Minecraft.m_91087_().f_91073_, x, y, z, xSpeed, ySpeed, zSpeed);
        if (particle != null) m_107344_(particle);
        return particle;
    }

    public void m_107344_(Particle particle) {
        // Adds at once with no cap, unlike Minecraft, which queues new particles until the next
        // tick and limits each render type.
        particles.add(particle);
    }

    public void m_107388_() {
        List.copyOf(particles).forEach(Particle::m_5989_);
        particles.removeIf(particle -> !particle.isAlive());
    }

    public void render(Camera camera, float partialTicks) {
        Map<ParticleRenderType, List<Particle>> byType = new LinkedHashMap<>();
        particles.forEach(particle -> byType.computeIfAbsent(particle.m_7556_(), type -> new ArrayList<>()).add(particle));
        Tesselator tesselator = Tesselator.m_85913_();
        byType.forEach((type, list) -> {
            type.m_6505_(tesselator.m_85915_(), Minecraft.m_91087_().f_90987_);
            list.forEach(particle -> particle.m_5744_(tesselator.m_85915_(), camera, partialTicks));
            type.m_6294_(tesselator);
        });
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> extends Function<SpriteSet, ParticleProvider<T>> {
    }

    static class MutableSpriteSet implements SpriteSet {
        private final List<TextureAtlasSprite> sprites;

        MutableSpriteSet(TextureAtlasSprite... sprites) {
            this.sprites = List.of(sprites);
        }

        public TextureAtlasSprite m_5819_(int age, int lifetime) {
            return sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime));
        }

        public TextureAtlasSprite m_213979_(RandomSource random) {
            return sprites.get(random.m_188503_(sprites.size()));
        }
    }
}
