// Stand-in of the host (Minecraft/Forge/Brigadier) for the mod to build and run against.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    public static final List<ForgeRegistry<?>> ALL = new ArrayList<>();
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = create("sound_event");
    public static final ForgeRegistry<MobEffect> MOB_EFFECTS = create("mob_effect");
    public static final ForgeRegistry<Block> BLOCKS = create("block");
    public static final ForgeRegistry<Enchantment> ENCHANTMENTS = create("enchantment");
    public static final ForgeRegistry<EntityType<?>> ENTITY_TYPES = create("entity_type");
    public static final ForgeRegistry<Item> ITEMS = create("item");
    public static final ForgeRegistry<ParticleType<?>> PARTICLE_TYPES = create("particle_type");
    public static final ForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = create("block_entity_type");
    @SuppressWarnings("unchecked")
    public static synchronized <V> ForgeRegistry<V> create(Object key) {
        for (ForgeRegistry<?> registry : ALL) if (registry.getRegistryKey().equals(key)) return (ForgeRegistry<V>) registry;
        ForgeRegistry<V> registry = new ForgeRegistry<>(key);
        ALL.add(registry);
        return registry;
    }
}
