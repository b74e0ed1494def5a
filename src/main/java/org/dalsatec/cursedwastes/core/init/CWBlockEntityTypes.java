/*
 * Registers one block entity type, ritual_table_be. It creates RitualTableBlockEntity instances
 * and is tied only to the RITUAL_TABLE block.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.dalsatec.cursedwastes.server.block.block_entity.RitualTableBlockEntity;

public class CWBlockEntityTypes {

    /**
     * Entries here are created when Forge fires registration for block entity types, which comes
     * after blocks. That order matters, because the RITUAL_TABLE_BE supplier calls
     * CWBlocks.RITUAL_TABLE.get(). null is passed as the builder's final argument.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPE =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "cursedwastes");  // BLOCK ENTITIES

    // Ritual Table
    public static final RegistryObject<BlockEntityType<RitualTableBlockEntity>> RITUAL_TABLE_BE =
            BLOCK_ENTITY_TYPE.register("ritual_table_be", () ->
                    BlockEntityType.Builder.m_155273_(RitualTableBlockEntity::new, CWBlocks.RITUAL_TABLE.get()).m_58966_(null));
}
