// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    public static final ShaderStateShard f_234323_ = new ShaderStateShard(() -> null);
    public static final LightmapStateShard f_110154_ = new LightmapStateShard(true);
    public static final CullStateShard f_110110_ = new CullStateShard(false);
    public static final CullStateShard f_110158_ = new CullStateShard(true);
    public static final WriteMaskStateShard f_110114_ = new WriteMaskStateShard(true, false);
    protected final String f_110133_;
    private final Runnable setupState;
    private final Runnable clearState;

    public RenderStateShard(String name, Runnable setupState, Runnable clearState) {
        this.f_110133_ = name;
        this.setupState = setupState;
        this.clearState = clearState;
    }

    public void m_110185_() {
        setupState.run();
    }

    public void m_110188_() {
        clearState.run();
    }

    @Override
    public String toString() {
        return f_110133_;
    }

    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(Supplier<ShaderInstance> shader) {
            super("shader", () -> RenderSystem.setShader(shader), () -> {});
        }
    }

    public static class TextureStateShard extends RenderStateShard {
        /**
         * Blur and mipmap are ignored, though the game applies them as texture filtering.
         */
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super("texture[" + texture + "]", () -> RenderSystem.setShaderTexture(0, texture), () -> {});
        }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name, Runnable setupState, Runnable clearState) {
            super(name, setupState, clearState);
        }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        /**
         * WriteColor is ignored, though the game also turns the colour mask off when it is false.
         */
        public WriteMaskStateShard(boolean writeColor, boolean writeDepth) {
            super("write_mask[" + writeColor + "," + writeDepth + "]", () -> RenderSystem.depthMask(writeDepth), () -> RenderSystem.depthMask(true));
        }
    }

    public static class LightmapStateShard extends RenderStateShard {
        /**
         * Setup and clear do nothing, though the game turns the lightmap on or off.
         */
        public LightmapStateShard(boolean lightmap) {
            super("lightmap[" + lightmap + "]", () -> {}, () -> {});
        }
    }

    public static class CullStateShard extends RenderStateShard {
        /**
         * Does nothing, though the game enables or disables face culling.
         */
        public CullStateShard(boolean cull) {
            super("cull[" + cull + "]", () -> {}, () -> {});
        }
    }
}
