// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block.state.properties;

/**
 * Only the wire sides and power exist here, a small subset of Minecraft's properties.
 */
public class BlockStateProperties {
    public static final EnumProperty<RedstoneSide> f_61382_ = EnumProperty.m_61587_("east", RedstoneSide.class);
    public static final EnumProperty<RedstoneSide> f_61383_ = EnumProperty.m_61587_("north", RedstoneSide.class);
    public static final EnumProperty<RedstoneSide> f_61384_ = EnumProperty.m_61587_("south", RedstoneSide.class);
    public static final EnumProperty<RedstoneSide> f_61385_ = EnumProperty.m_61587_("west", RedstoneSide.class);
    public static final IntegerProperty f_61426_ = IntegerProperty.m_61631_("power", 0, 15);
}
