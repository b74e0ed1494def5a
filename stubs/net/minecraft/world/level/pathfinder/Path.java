// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.pathfinder;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;

/**
 * Keeps only the node list and a cursor, with no target position or reached flag as in Minecraft's
 * Path.
 */
public class Path {
    private final List<Node> nodes;
    private int nextNodeIndex;
    public Path(List<Node> pNodes) {
        nodes = pNodes;
    }
    public void m_77374_() {
        ++nextNodeIndex;
    }
    public boolean isDone() {
        return nextNodeIndex >= nodes.size();
    }
    @Nullable
    public Node m_77395_() {
        return nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
    }
    public BlockPos m_77396_(int pIndex) {
        return nodes.get(pIndex).asBlockPos();
    }
    public int m_77398_() {
        return nodes.size();
    }
    public int m_77399_() {
        return nextNodeIndex;
    }
    public BlockPos m_77400_() {
        return m_77396_(nextNodeIndex);
    }
    public Node m_77401_() {
        return nodes.get(nextNodeIndex);
    }
}
