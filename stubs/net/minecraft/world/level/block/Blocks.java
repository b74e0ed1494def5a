// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block f_50016_ = new Block(Properties.m_284310_().m_60910_());
    public static final Block f_49990_ = new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_60910_().m_60978_(100.0F));
    public static final Block f_49991_ = new LiquidBlock(Fluids.f_76195_, Properties.m_284310_().m_60910_().m_60977_().m_60978_(100.0F));
    public static final Block f_49992_ = new Block(Properties.m_284310_().m_60978_(0.5F));
    public static final Block f_49993_ = new Block(Properties.m_284310_().m_60978_(0.5F));
    public static final Block f_50493_ = new Block(Properties.m_284310_().m_60978_(0.5F));
    public static final Block f_50069_ = new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F));
    public static final Block f_50058_ = new Block(Properties.m_284310_().m_60978_(0.3F));
    public static final Block f_50036_ = new BushBlock(Properties.m_284310_().m_60910_().m_60966_());
    public static final Block f_50685_ = new BushBlock(Properties.m_284310_().m_60910_().m_60977_().m_60966_());
    public static final Block f_50077_ = new Block(Properties.m_284310_().m_60966_());
    public static final Block f_50083_ = new Block(Properties.m_284310_().m_60910_().m_60966_());
    public static final Block f_50089_ = new Block(Properties.m_284310_().m_60978_(3.0F));
    public static final Block f_50332_ = new Block(Properties.m_284310_().m_60913_(3.0F, 4.8F));
    public static final Block f_50455_ = new ObserverBlock(Properties.m_284310_().m_60978_(3.0F));
    public static final Block f_50276_ = new FlowerPotBlock(null, () -> f_50016_, Properties.m_284310_().m_60966_());
    public static final Block f_50355_ = new Block(Properties.m_284310_().m_60966_());
    public static final Block f_50454_ = new Block(Properties.m_284310_().m_60910_().m_60966_());
    public static final Block f_50677_ = new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F));
    public static final Block f_50678_ = new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F));
    static {
        BlockTags.f_13029_.members().addAll(List.of(f_49992_, f_49993_));
        BlockTags.f_144274_.members().add(f_50493_);
    }
}
