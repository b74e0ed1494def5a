package org.dalsatec.cursedwastes;

import host.Loader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;

/** The game booted once through the stand-in loader, shared by the tests. */
public final class TestGame {
    public static final Biome BADLANDS = new Biome(2.0F, false);

    private TestGame() {}

    public static ServerLevel level() {
        Loader.boot();
        BiomeTags.f_207607_.members().add(BADLANDS);
        return Loader.level;
    }

    /** Makes the column at the position badlands. */
    public static void badlands(BlockPos pos) {
        level().setBiome(pos, Holder.m_205709_(BADLANDS));
    }
}
