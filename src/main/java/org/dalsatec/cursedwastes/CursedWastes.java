/*
 * Bootstraps the mod. The constructor, which Forge runs once when the mod loads, registers the
 * client and common config specs, hooks the setup callbacks and every deferred registry onto the
 * mod event bus, then lets the side-specific proxy add its own listeners and sets up packet
 * handlers. Later, common setup registers a potted plant and loads the mirage config and
 * networking. Client setup hands control to the proxy's clientInitialize on the main thread.
 */
package org.dalsatec.cursedwastes;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.client.CWClientProxy;
import org.dalsatec.cursedwastes.client.model.CWLayers;
import org.dalsatec.cursedwastes.core.init.CWBlockEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.core.init.CWCreativeModTabs;
import org.dalsatec.cursedwastes.core.init.CWEnchantments;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.core.init.CWMobEffects;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.core.init.CWSoundEvents;
import org.dalsatec.cursedwastes.io.config.CWClientConfig;
import org.dalsatec.cursedwastes.io.config.CWServerConfig;
import org.dalsatec.cursedwastes.io.config.MirageStructuresConfig;
import org.dalsatec.cursedwastes.server.CWServerProxy;
import org.dalsatec.cursedwastes.server.network.NetworkHandler;
import org.dalsatec.cursedwastes.server.network.packet_builder.PacketProcessor;

@Mod(CursedWastes.MOD_ID)
public class CursedWastes {
	public static final String MOD_ID = "cursedwastes";
	public static final Logger LOGGER = LogManager.getLogger(CursedWastes.class);
	/**
	 * runForDist builds a CWClientProxy on a physical client and a plain CWServerProxy on a
	 * dedicated server; the field is typed as the server proxy so both fit.
	 */
	public static CWServerProxy PROXY = DistExecutor.runForDist(() -> CWClientProxy::new, () -> CWServerProxy::new);

	public CursedWastes() {
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

		/* Config */
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, CWServerConfig.SERVER_SPEC, MOD_ID + "-server_config.toml");
		ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, CWClientConfig.CLIENT_SPEC, MOD_ID + "-client_config.toml");

		/* Event Bus */
		MinecraftForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::onCommonSetup);
		modEventBus.addListener(this::onClientSetup);

		/* Registry Initializers */
		modEventBus.addListener(CWLayers::register);
		// Deferred registers must be attached here in the constructor, before the registry events
		// fire, or their entries never get registered.
		CWItems.ITEMS.register(modEventBus);
		CWEntityTypes.ENTITY_TYPES.register(modEventBus);
		CWParticleTypes.PARTICLE_TYPES.register(modEventBus);
		CWCreativeModTabs.CREATIVE_MODE_TABS.register(modEventBus);
		CWSoundEvents.SOUND_EVENTS.register(modEventBus);
		CWEnchantments.ENCHANTMENTS.register(modEventBus);
		CWMobEffects.MOB_EFFECTS.register(modEventBus);
		CWBlocks.BLOCKS.register(modEventBus);
		CWBlockEntityTypes.BLOCK_ENTITY_TYPE.register(modEventBus);


		/* Proxy */
		PROXY.commonInitialize();


		/* Packet handling registry */
		PacketProcessor.registerHandlers();
	}


	private void onCommonSetup(@NotNull FMLCommonSetupEvent pEvent) {
		// enqueueWork defers the flower pot mapping to the main thread after parallel setup;
		// POTTED_POWDERTHORN is passed as a registry supplier, keyed by the plain plant's id.
		pEvent.enqueueWork(() -> {
			FlowerPotBlock flowerPot = (FlowerPotBlock) Blocks.f_50276_;
			flowerPot.addPlant(CWBlocks.POWDERTHORN.getId(), CWBlocks.POTTED_POWDERTHORN);
		});

		MirageStructuresConfig.loadConfig();
		NetworkHandler.register();
	}

	private void onClientSetup(@NotNull FMLClientSetupEvent pEvent) {
		// Client renderer and listener registration runs as queued main-thread work rather than on
		// the parallel setup thread.
		pEvent.enqueueWork(() -> PROXY.clientInitialize());
	}
}
