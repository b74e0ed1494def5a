package org.dalsatec.cursedwastes.client.util;

import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.CursedWastes;

/**
 * Builds the mod's resource locations. Only ResourceLocation is touched here, so the common code
 * may use it on a dedicated server too.
 */
public class ResourceUtil {
    public static final ResourceLocation particleAtlas = mc("textures/atlas/particles.png");
    public static final ResourceLocation blockAtlas = mc("textures/atlas/blocks.png");

    /**
     * "gazelle" becomes "cursedwastes:gazelle".
     */
    @Contract("_ -> new")
    public static @NotNull ResourceLocation modLoc(String pPath) {
        return new ResourceLocation(CursedWastes.MOD_ID, pPath);
    }

    /**
     * A location in the "minecraft" namespace.
     */
    @Contract("_ -> new")
    public static @NotNull ResourceLocation mc(String pPath) {
        return new ResourceLocation(pPath);
    }

    /**
     * "misc/rope" becomes "cursedwastes:textures/misc/rope.png".
     */
    public static @NotNull ResourceLocation png(String pPath) {
        return modLoc("textures/" + pPath + ".png");
    }

    /**
     * A texture under textures/entity.
     */
    public static @NotNull ResourceLocation entity(String pPath) {
        return png("entity/" + pPath);
    }

    /**
     * Frame textures named by a pattern with one %s for the frame index, from 0 to frames - 1.
     */
    public static class AnimatedTexture {
        private final ResourceLocation[] textures;
        private final float factor;

        public AnimatedTexture(String pPattern, int pFrames, float pFactor) {
            this.textures = new ResourceLocation[pFrames];
            for (int i = 0; i < pFrames; i++) {
                this.textures[i] = png(String.format(pPattern, i));
            }
            this.factor = pFactor;
        }

        /**
         * The factor is the number of steps each frame lasts, and the frames wrap around: with 2
         * frames and factor 2, steps 0 to 4 give frames 0, 0, 1, 1, 0.
         */
        public ResourceLocation selectTexture(int pStep) {
            return textures[Math.floorMod((int) (pStep / factor), textures.length)];
        }
    }
}
