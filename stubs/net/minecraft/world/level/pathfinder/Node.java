// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.pathfinder;

import net.minecraft.core.BlockPos;

public class Node {
    public final int f_77271_, f_77272_, f_77273_;
    public BlockPathTypes f_77282_ = BlockPathTypes.OPEN;
    public Node(int pX, int pY, int pZ) {
        f_77271_ = pX;
        f_77272_ = pY;
        f_77273_ = pZ;
    }
    public BlockPos asBlockPos() {
        return new BlockPos(f_77271_, f_77272_, f_77273_);
    }
}
