package org.dalsatec.cursedwastes.server.mirage;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only. Index i of blockPoses pairs with index i of blockStates, and alpha is shared by all
 * blocks. structurePos is the mirage's position, which packet 2 names to remove it.
 */
@OnlyIn(Dist.CLIENT)
public record StructureData(List<BlockPos> blockPoses, List<BlockState> blockStates, float alpha, BlockPos structurePos) { }
