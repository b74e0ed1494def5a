/*
 * Checks, after the game has booted, that the mod's registries, game rules, trigger, flower pot
 * entry, shaders and item property are in place. It also checks that the server config is read
 * from its TOML file and that the mirage structure list saves to and loads from its own file. Each
 * test calls TestGame.level() first so the game is booted. The server config test changes its file
 * on disk and restores it in a finally block.
 */
package org.dalsatec.cursedwastes;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import host.Loader;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.KilledTrigger;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;
import net.minecraftforge.registries.RegistryObject;
import org.dalsatec.cursedwastes.client.shader.CWInternalShaders;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.core.init.*;
import org.dalsatec.cursedwastes.io.config.CWServerConfig;
import org.dalsatec.cursedwastes.io.config.MirageStructuresConfig;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void loadsEverythingTheModRegisters() {
        TestGame.level();
        assertInstanceOf(CursedWastes.class, Loader.mod);
        // Every deferred register must have at least one entry, and each entry must be present
        // after loading.
        Stream.of(CWItems.ITEMS, CWBlocks.BLOCKS, CWEntityTypes.ENTITY_TYPES, CWParticleTypes.PARTICLE_TYPES, CWSoundEvents.SOUND_EVENTS,
                CWEnchantments.ENCHANTMENTS, CWMobEffects.MOB_EFFECTS, CWBlockEntityTypes.BLOCK_ENTITY_TYPE, CWCreativeModTabs.CREATIVE_MODE_TABS)
                .forEach(register -> assertTrue(!register.getEntries().isEmpty() && register.getEntries().stream().allMatch(RegistryObject::isPresent)));
        // The two booleans must agree: the potted powderthorn must fail the condition and every
        // other block must pass it, so only the potted block lacks a BlockItem.
        for (RegistryObject<Block> block : CWBlocks.BLOCKS.getEntries())
            assertEquals(block != CWBlocks.POTTED_POWDERTHORN, CWBlocks.POTTED_POWDERTHORN.get() != block.get()
                    && block.get().m_5456_() instanceof BlockItem);
        assertEquals(9.0, DefaultAttributes.get(CWEntityTypes.SHADOW.get()).create(Attributes.f_22276_).value(), 1e-9);
        assertEquals(List.of("dieFromWhisky", "bulletBrokeGlass", "miragesCycle"), Stream.of(CWGameRules.RULE_DIE_FROM_WHISKY,
                CWGameRules.RULE_BULLET_BROKE_GLASS, CWGameRules.RULE_MIRAGES_CYCLE).map(Object::toString).toList());
        assertTrue(Loader.level.m_46469_().m_46207_(CWGameRules.RULE_MIRAGES_CYCLE));
        // Registering a second trigger under the id lethal_dose throws, which shows the mod
        // already registered one under that id.
        assertThrows(IllegalArgumentException.class, () -> CriteriaTriggers.m_10595_(new KilledTrigger(ResourceUtil.modLoc("lethal_dose"))));
        // The vanilla flower pot's map of full pots must link the powderthorn id to the mod's
        // potted block.
        assertSame(CWBlocks.POTTED_POWDERTHORN.get(), ((FlowerPotBlock) Blocks.f_50276_).getFullPotsView().get(CWBlocks.POWDERTHORN.getId()).get());
        assertEquals("cursedwastes:shader_wavy_block", CWInternalShaders.getShaderWavyBlock().toString());
        assertEquals("cursedwastes:shader_sprite_particle", CWInternalShaders.getSpriteParticleShader().toString());
        // An item property named charge must be registered for the ritual dagger.
        assertNotNull(ItemProperties.m_117829_(new ItemStack(CWItems.RITUAL_DAGGER.get()), ResourceUtil.mc("charge")));
    }

    @Test
    void serverConfigIsReadFromItsFileWithItsDefaults() throws Exception {
        TestGame.level();
        // The server spec must be registered with the mod's configs, or the file below would not
        // be its file.
        assertTrue(ModLoadingContext.get().getConfigs().stream().anyMatch(c -> c.getSpec() == CWServerConfig.SERVER_SPEC));
        assertTrue(CWServerConfig.SERVER.createSandParticles.get() && CWServerConfig.SERVER.pushEntities.get()
                && CWServerConfig.SERVER.spawnMonstersWithPoncho.get());
        Path file = FMLPaths.CONFIGDIR.get().resolve("cursedwastes-server_config.toml");
        String text = Files.readString(file);
        try {
            // Every entry written as value = true and pushEntities are switched off, while
            // createSandParticles matches neither replacement and must stay true.
            Files.writeString(file, text.replace("value = true", "value = false").replace("pushEntities = true", "pushEntities = false"));
            CWServerConfig.SERVER_SPEC.load(file);
            assertFalse(CWServerConfig.SERVER.spawnMonstersWithPoncho.get() || CWServerConfig.SERVER.pushEntities.get());
            assertTrue(CWServerConfig.SERVER.createSandParticles.get(), "an entry of its own");
        } finally {
            // Writes back the original text and reloads, so later tests see the default values
            // again.
            Files.writeString(file, text);
            CWServerConfig.SERVER_SPEC.load(file);
        }
    }

    @Test
    void mirageConfigIsWrittenThenReadBack() throws Exception {
        TestGame.level();
        assertTrue(Files.exists(MirageStructuresConfig.getConfigFilePath()));
        // The current list is kept so it can be written back after the round trip.
        List<String> saved = MirageStructuresConfig.loadConfig();
        MirageStructuresConfig.saveConfig(List.of("cursedwastes:ruin"));
        assertEquals(List.of("cursedwastes:ruin"), MirageStructuresConfig.loadConfig());
        MirageStructuresConfig.saveConfig(saved);
        // With the file gone, loadConfig must fall back to DEFAULT_PATHS. The second call must
        // give the same result whether or not the first call wrote a file.
        Files.delete(MirageStructuresConfig.getConfigFilePath());
        assertEquals(MirageStructuresConfig.DEFAULT_PATHS, MirageStructuresConfig.loadConfig());
        assertEquals(MirageStructuresConfig.DEFAULT_PATHS, MirageStructuresConfig.loadConfig());
    }
}
