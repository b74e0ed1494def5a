// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_()));
    public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_60910_().m_60978_(100.0F)));
    public static final Block f_49991_ = register("lava", new LiquidBlock(Fluids.f_76195_, Properties.m_284310_().m_60910_().m_60977_().m_60978_(100.0F)));
    public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_49993_ = register("red_sand", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
    public static final Block f_50058_ = register("glass", new Block(Properties.m_284310_().m_60978_(0.3F)));
    public static final Block f_50036_ = register("dead_bush", new BushBlock(Properties.m_284310_().m_60910_().m_60966_()));
    public static final Block f_50685_ = register("sweet_berry_bush", new BushBlock(Properties.m_284310_().m_60910_().m_60977_().m_60966_()));
    public static final Block f_50077_ = register("tnt", new Block(Properties.m_284310_().m_60966_()));
    public static final Block f_50083_ = register("fire", new Block(Properties.m_284310_().m_60910_().m_60966_()));
    public static final Block f_50332_ = register("hopper", new Block(Properties.m_284310_().m_60913_(3.0F, 4.8F)));
    public static final Block f_50455_ = register("observer", new ObserverBlock(Properties.m_284310_().m_60978_(3.0F)));
    public static final Block f_50276_ = register("flower_pot", new FlowerPotBlock(null, () -> f_50016_, Properties.m_284310_().m_60966_()));
    /**
     * This is a plain block here, whereas in Minecraft potted_cactus is a flower pot holding
     * cactus.
     */
    public static final Block f_50355_ = register("potted_cactus", new Block(Properties.m_284310_().m_60966_()));
    public static final Block f_50454_ = register("structure_void", new Block(Properties.m_284310_().m_60910_().m_60966_()));
    public static final Block f_50677_ = register("structure_block", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    public static final Block f_50678_ = register("jigsaw", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
    static {
        // This stub sets tag members in code, whereas the game fills tags from data packs.
        BlockTags.f_13029_.members().addAll(List.of(f_49992_, f_49993_));
        BlockTags.f_144274_.members().add(f_50493_);
    }
    private static Block register(String id, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(id), block);
        return block;
    }
}
