/*
 * Declares the mod's blocks on a deferred block register. Through regBlock, it also puts a
 * matching BlockItem on the item register in CWItems. Each block is built lazily by its supplier,
 * mostly from properties derived from a vanilla block passed to m_60926_, then adjusted for things
 * such as sound, map colour or push reaction. Suppliers that read another entry, such as
 * DARK_MATTER_BLOCK or POWDERTHORN, only refer to entries declared earlier in the file.
 * POTTED_POWDERTHORN is the one block registered without an item.
 */
package org.dalsatec.cursedwastes.core.init;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.GlowLichenBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.block.DeadDirtBlock;
import org.dalsatec.cursedwastes.server.block.GunpowderLine;
import org.dalsatec.cursedwastes.server.block.LimestoneRockBlock;
import org.dalsatec.cursedwastes.server.block.PowderthornBlock;
import org.dalsatec.cursedwastes.server.block.RitualTableBlock;
import org.dalsatec.cursedwastes.server.block.TallDeadBushBlock;
import org.dalsatec.cursedwastes.server.block.TumbleweedCropBlock;
import org.dalsatec.cursedwastes.server.block.WhiskeyBlock;

public class CWBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "cursedwastes");  // BLOCKS

    /**
     * Registers the block, then an item under the same name. For example, "limestone" yields both
     * a block and an item with the id cursedwastes:limestone.
     */
    private static <T extends Block> RegistryObject<T> regBlock(String name, Supplier<T> block) {
        RegistryObject<T> toReturn = BLOCKS.register(name, block);
        regBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block> void regBlockItem(String name, RegistryObject<T> block) {
        // block.get() runs inside the item supplier, which is only called during item
        // registration. By then the block already exists. Calling get() before block registration
        // would fail.
        CWItems.ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }

    public static final RegistryObject<Block> COMPACT_RED_SAND = regBlock("compact_red_sand",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_49993_)));

    // WORLD BLOCKS
    public static final RegistryObject<Block> WHISKEY = regBlock("whiskey_block",
            () -> new WhiskeyBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_).m_60918_(SoundType.f_56744_).m_60966_().m_222994_()));

    public static final RegistryObject<Block> TUMBLEWEED = regBlock("tumbleweed",
            () -> new TumbleweedCropBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50685_).m_60977_().m_284180_(MapColor.f_283784_)));

    /**
     * TALL_BUSH and TALL_DEAD_BUSH use the same class and the same properties, and differ only in
     * their registry names.
     */
    public static final RegistryObject<Block> TALL_BUSH = regBlock("tall_bush",
            () -> new TallDeadBushBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_)));

    public static final RegistryObject<Block> TALL_DEAD_BUSH = regBlock("tall_dead_bush",
            () -> new TallDeadBushBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50036_)));

    /**
     * The sound type comes from CWSoundTypes instead of the copied vanilla one.
     */
    public static final RegistryObject<Block> DEAD_DIRT = regBlock("dead_dirt",
            () -> new DeadDirtBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50493_).m_60918_(CWSoundTypes.DEAD_DIRT_SOUNDS)));

    public static final RegistryObject<Block> LIMESTONE = regBlock("limestone",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60918_(CWSoundTypes.LIMESTONE_SOUNDS).m_60978_(0.5F).m_60999_()));

    public static final RegistryObject<Block> LIMESTONE_ROCK = regBlock("limestone_rock",
            () -> new LimestoneRockBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50069_).m_60913_(0.3F, 6.0F)));

    public static final RegistryObject<Block> DARK_MATTER_BLOCK = regBlock("dark_matter_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60918_(CWSoundTypes.DARK_MATTER_BLOCK_SOUNDS).m_284180_(MapColor.f_283927_).m_60978_(0.6F)));

    /**
     * An anonymous BushBlock subclass that overrides its shape and its placement check. The
     * supplier reads DARK_MATTER_BLOCK.get(), which works because that block is declared, and so
     * registered, before this one. Its properties also set the XZ offset type and
     * PushReaction.DESTROY.
     */
    public static final RegistryObject<Block> DARK_MATTER_GRASS = regBlock("dark_matter_grass",
            () -> new BushBlock(BlockBehaviour.Properties.m_60926_(DARK_MATTER_BLOCK.get()).m_60910_().m_60966_().m_222979_(BlockBehaviour.OffsetType.XZ).m_278166_(PushReaction.DESTROY)) {
                // The box spans 2 to 14 on X and Z, and 0 to 13 on Y.
                private static final VoxelShape BOX = Block.m_49796_(2.0D, 0.0D, 2.0D, 14.0D, 13.0D, 14.0D);

                public @NotNull VoxelShape m_5940_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
                    // The same shape is returned for every state and position.
                    return BOX;
                }

                // Only survives on dark matter blocks
                protected boolean m_6266_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
                    // This replaces the inherited check completely, so a block other than
                    // DARK_MATTER_BLOCK never qualifies.
                    return pState.m_60713_(DARK_MATTER_BLOCK.get());
                }
            });

    /**
     * A GlowLichenBlock whose properties are derived from DARK_MATTER_BLOCK. That block is
     * declared earlier, so its get() call is valid here.
     */
    public static final RegistryObject<Block> DARK_MATTER_COVER = regBlock("dark_matter_cover",
            () -> new GlowLichenBlock(BlockBehaviour.Properties.m_60926_(DARK_MATTER_BLOCK.get()).m_60910_().m_60978_(0.2F).m_278166_(PushReaction.DESTROY)));

    public static final RegistryObject<Block> POWDERTHORN = regBlock("powderthorn",
            () -> new PowderthornBlock(MobEffects.f_19619_, 100, BlockBehaviour.Properties.m_284310_().m_60977_().m_284180_(MapColor.f_283825_).m_60910_().m_60966_()
                    .m_60918_(SoundType.f_56740_).m_278183_().m_278166_(PushReaction.DESTROY)));

    /**
     * Registered directly on BLOCKS, so no item is created for it. The vanilla block is cast to
     * FlowerPotBlock, and the cast throws ClassCastException if it is any other type. The
     * POWDERTHORN registry object is passed as the pot's content.
     */
    public static final RegistryObject<Block> POTTED_POWDERTHORN = BLOCKS.register("potted_powderthorn",
            () -> new FlowerPotBlock(() -> (FlowerPotBlock)Blocks.f_50276_, POWDERTHORN, BlockBehaviour.Properties.m_60926_(Blocks.f_50355_)));

    public static final RegistryObject<Block> GUNPOWDER_LINE = regBlock("gunpowder_line",
            () -> new GunpowderLine(BlockBehaviour.Properties.m_284310_().m_60910_().m_60966_()));

    /**
     * CWBlockEntityTypes ties the ritual table block entity type to this block.
     */
    public static final RegistryObject<Block> RITUAL_TABLE = regBlock("ritual_table",
            () -> new RitualTableBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60978_(0.4F).m_155956_(0.4F)));

}
