/*
 * Builds mirages on the server side. canSpawnMirage gates by biome, a daily time window and a
 * 1-in-30 tick check, and findPosForMirage searches for a spot around the player.
 * sendStructureToClient then loads the structure template, collects its block positions and states
 * around a centered origin, and sends them to that one player as packet 1. No state is kept
 * between calls; each method reads the player's server and level directly.
 */
package org.dalsatec.cursedwastes.server.mirage;

import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.server.network.NetworkHandler;
import org.dalsatec.cursedwastes.server.network.packet_builder.CorePacket;
import org.dalsatec.cursedwastes.server.network.packet_builder.DataType;
import org.dalsatec.cursedwastes.server.network.packet_builder.Side;
import org.dalsatec.cursedwastes.util.CWUtils;

public class MirageHandler {

    /**
     * Blocks in this set are skipped when gathering template blocks, so the packet never carries
     * them.
     */
    private static final ImmutableSet<Block> UNACCEPTABLE_STRUCTURE_BLOCKS = ImmutableSet.of(Blocks.f_50454_, Blocks.f_50016_, Blocks.f_50678_, Blocks.f_50677_);

    /**
     * Uniform pick over all enum constants, using a fresh Random on each call rather than the
     * player's random source.
     */
    public static MirageStructureType getRandomStructure() {
        MirageStructureType[] structures = MirageStructureType.values();
        return structures[new Random().nextInt(structures.length)];
    }

    /**
     * Walks every registered block outside the excluded set and asks the template for that block's
     * placements at pos with default place settings. All results go into one map keyed by
     * position, so when two infos share a position the one seen later wins. Returns an empty map
     * when server is null or the template path does not resolve.
     */
    @NotNull
    private static Map<BlockPos, BlockState> getStructureInfo(@Nullable MinecraftServer server, BlockPos pos, MirageStructureType structureType) {
        Map<BlockPos, BlockState> structureInfo = new HashMap<>();

        if (server != null) {
            Optional<StructureTemplate> structure = server.m_236738_().m_230407_(new ResourceLocation(structureType.structurePath));

            structure.ifPresent(structureTemplate -> ForgeRegistries.BLOCKS.forEach(block -> {
                if (!UNACCEPTABLE_STRUCTURE_BLOCKS.contains(block)) {
                    List<StructureTemplate.StructureBlockInfo> blockInfos = structureTemplate.m_74603_(pos, new StructurePlaceSettings(), block);
                    for (StructureTemplate.StructureBlockInfo blockInfo : blockInfos) {
                        structureInfo.put(blockInfo.f_74675_(), blockInfo.f_74676_());
                    }
                }
            }));
        }

        return structureInfo;
    }

    /**
     * Does nothing unless player is a ServerPlayer with a non-null m_20194_ and the template
     * loads. Blocks are gathered around the centered origin, while the uncentered structurePos is
     * sent as the mirage's position.
     */
    public static void sendStructureToClient(@javax.annotation.Nullable Player player, MirageStructureType structureType, BlockPos structurePos) {
        if (player instanceof ServerPlayer serverPlayer && player.m_20194_() != null) {
            Optional<StructureTemplate> structure = player.m_20194_().m_236738_().m_230407_(new ResourceLocation(structureType.structurePath));

            if (structure.isPresent()) {
                BlockPos centeredPos = getCenteredPos(structurePos, structure);

                List<BlockPos> blockPositions = new ArrayList<>();
                List<BlockState> blockStates = new ArrayList<>();

                // Both lists are filled in the same map iteration, so index i of each describes
                // the same block, as StructureData expects.
                getStructureInfo(player.m_20194_(), centeredPos, structureType).forEach((blockPos, blockState) -> {
                    blockPositions.add(blockPos);
                    blockStates.add(blockState);
                });

                // Packet id 1 carries the position list first, the state list second and the
                // mirage's position third, in the same order as the DataType array.
                CorePacket packet = new CorePacket(
                    1, Side.CLIENT, new DataType[]{DataType.BLOCK_POS_LIST, DataType.BLOCK_STATE_LIST, DataType.BLOCK_POS}, new Object[]{blockPositions, blockStates, structurePos}
                );

                NetworkHandler.sendMSGToPlayer(serverPlayer, packet);
            }
        }
    }

    /**
     * Shifts the origin back by half the template's x and z size so that structurePos lands near
     * the middle. Integer division truncates: a size of 7 by 5 gives offsets -3 and -2, and a
     * width of 1 gives 0. Y is unchanged, and null is returned only when the template is absent.
     */
    @javax.annotation.Nullable
    private static BlockPos getCenteredPos(@NotNull BlockPos structurePos, @NotNull Optional<StructureTemplate> structure) {
        if (structure.isPresent()) {
            Vec3i size = structure.get().m_163801_();

            int offsetX = -(size.m_123341_() / 2);
            int offsetZ = -(size.m_123343_() / 2);

            return structurePos.m_7918_(offsetX, 0, offsetZ);
        } else {
            return null;
        }
    }

    /**
     * Makes up to 25 attempts, each choosing a random x/z offset around the player and scanning
     * basePos upward from 10 below to 10 above; the first candidate passing every check is
     * returned. Returns null when nothing passes, or when player is not a ServerPlayer, in which
     * case the attempts run without doing anything.
     */
    @javax.annotation.Nullable
    public static BlockPos findPosForMirage(@javax.annotation.Nullable Player player, MirageStructureType structureType) {
        for (int attempts = 0; attempts < 25; attempts++) {
            if (player instanceof ServerPlayer serverPlayer) {
                RandomSource random = serverPlayer.m_217043_();

                int offsetX = random.m_188503_(201) - 100;
                int offsetZ = random.m_188503_(201) - 100;

                BlockPos startPos = serverPlayer.m_20183_().m_7918_(offsetX, 0, offsetZ);

                for (int offsetY = -10; offsetY <= 10; offsetY++) {
                    BlockPos basePos = startPos.m_6630_(offsetY);

                    BlockState stateBelow = serverPlayer.m_9236_().m_8055_(basePos.m_7495_());

                    // This is read for each candidate; while it is 10 chunks or less no candidate
                    // is accepted, so the method ends with null.
                    int renderDistance = CWUtils.getRenderDistanceInChunks();

                    if (renderDistance > 10) {
                        double distanceSq = basePos.m_123331_(serverPlayer.m_20183_());

                        // At least 80 blocks away from the player
                        if (distanceSq >= 6400.0 && isAreaValidForStructure(serverPlayer, basePos, structureType)) {
                            if (stateBelow.m_60804_(serverPlayer.m_9236_(), basePos.m_7495_())) {
                                return basePos;
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

    private static boolean isAreaValidForStructure(@NotNull Player player, BlockPos startPos, MirageStructureType structureType) {
        return true;
    }

    /**
     * Null players never qualify. Otherwise the biome at the player's position must carry the
     * BiomeTags.f_207607_ tag and have an m_47554_ of at least 2.0 before the time checks run.
     * Example: m_46468_ of 25500 gives dayTime 1500, the lower edge of the window.
     */
    @Contract("null->false")
    public static boolean canSpawnMirage(@javax.annotation.Nullable Player player) {
        if (player == null) {
            return false;
        } else {
            Level level = player.m_9236_();
            Holder<Biome> biomeHolder = level.m_204166_(player.m_20183_());

            if (biomeHolder.m_203656_(BiomeTags.f_207607_) && biomeHolder.get().m_47554_() >= 2.0F) {
                long dayTime = level.m_46468_() % 24000L;

                // The time of the current day; both bounds are inclusive. The modulo check passes on only one tick in
                // every 30 of m_46467_.
                return (dayTime >= 1500L && dayTime <= 16000L) &&
                       (level.m_46467_() % 30L) == 0L;
            }

            return false;
        }
    }

}
