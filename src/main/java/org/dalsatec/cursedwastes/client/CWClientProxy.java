/*
 * Client-side proxy that extends the server proxy with rendering setup. commonInitialize, called
 * from the mod constructor, adds the particle provider listener early. clientInitialize, queued
 * from client setup, registers the game-bus event handler, the shader and model listeners, the
 * ritual dagger item property and all entity and block entity renderers. Public static fields hold
 * client state shared with other code; within this class only structureList is changed, through
 * the add and remove helpers. sendStructureRemovePacket builds and sends a packet carrying one
 * block position.
 */
package org.dalsatec.cursedwastes.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterShadersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.CursedWastes;
import org.dalsatec.cursedwastes.client.event.CWClientEvents;
import org.dalsatec.cursedwastes.client.particle.BloodParticle;
import org.dalsatec.cursedwastes.client.particle.DarkCloudParticle;
import org.dalsatec.cursedwastes.client.particle.DustParticle;
import org.dalsatec.cursedwastes.client.particle.GuitarNoteParticle;
import org.dalsatec.cursedwastes.client.particle.SandParticle;
import org.dalsatec.cursedwastes.client.particle.TumbleweedParticle;
import org.dalsatec.cursedwastes.client.particle.WhiskeyParticle;
import org.dalsatec.cursedwastes.client.renderer.block.RitualTableBlockEntityRenderer;
import org.dalsatec.cursedwastes.client.renderer.entity.BullHeadRenderer;
import org.dalsatec.cursedwastes.client.renderer.entity.GazelleRenderer;
import org.dalsatec.cursedwastes.client.renderer.entity.LizardHeadRenderer;
import org.dalsatec.cursedwastes.client.renderer.entity.MolotowRenderer;
import org.dalsatec.cursedwastes.client.renderer.entity.ShadowCutRenderer;
import org.dalsatec.cursedwastes.client.renderer.entity.ShadowRenderer;
import org.dalsatec.cursedwastes.client.renderer.entity.ThornRenderer;
import org.dalsatec.cursedwastes.client.renderer.entity.TntStickRenderer;
import org.dalsatec.cursedwastes.client.renderer.entity.ToxicSalivaRenderer;
import org.dalsatec.cursedwastes.client.renderer.entity.TumbleweedRenderer;
import org.dalsatec.cursedwastes.client.renderer.entity.VultureHeadRenderer;
import org.dalsatec.cursedwastes.client.renderer.item.ShadowRotItemModel;
import org.dalsatec.cursedwastes.client.shader.CWInternalShaders;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.core.init.CWBlockEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.server.CWServerProxy;
import org.dalsatec.cursedwastes.server.item.RitualDaggerItem;
import org.dalsatec.cursedwastes.server.mirage.StructureData;
import org.dalsatec.cursedwastes.server.network.NetworkHandler;
import org.dalsatec.cursedwastes.server.network.packet_builder.CorePacket;
import org.dalsatec.cursedwastes.server.network.packet_builder.DataType;
import org.dalsatec.cursedwastes.server.network.packet_builder.Side;

public class CWClientProxy extends CWServerProxy {
	public static float prevMirageAlpha;
	public static float mirageAlpha = 0.0F;
	public static boolean inSandstorm;
	public static boolean sandstormLoopStarted;
	public static float currentRoll = 0f;
	public static float targetRoll = 0f;
	/**
	 * Plain ArrayList with no locking; entries are appended without duplicate checks and removed
	 * by structure position.
	 */
	public static final List<StructureData> structureList = new ArrayList<>();
	@Nullable
	public static LivingEntity targetedEntity;

	@Override
	public void commonInitialize() {
		// Keeps the shared setup of the base proxy before adding client-only listeners.
		super.commonInitialize();
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		// Added from the constructor path, so the listener is on the mod bus before any particle
		// provider event can fire.
		modEventBus.addListener(this::onSetupParticles);
	}

	@Override
	public void clientInitialize() {

		MinecraftForge.EVENT_BUS.register(new CWClientEvents());

		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
		modEventBus.addListener(this::onRegisterShaders);
		modEventBus.addListener(this::onRegisterAdditionalModels);
		modEventBus.addListener(this::onModifyBakingResult);

		// Registers a "charge" item property whose value comes from RitualDaggerItem.chargeLevel
		// for the stack; the level, holder and seed arguments are ignored, and item model
		// overrides can switch on this value.
		ItemProperties.register(CWItems.RITUAL_DAGGER.get(), ResourceUtil.mc("charge"), (pItemStack, pClientLevel, pLivingEntity, pSeed) -> RitualDaggerItem.chargeLevel.get(pItemStack));

		// Each call resolves the registry object with get(), which works here because client setup
		// runs after registration has finished.
		regEntityRender(CWEntityTypes.SHADOW_CUT, ShadowCutRenderer::new);
		regEntityRender(CWEntityTypes.TNT_STICK, TntStickRenderer::new);
		regEntityRender(CWEntityTypes.THORN, ThornRenderer::new);
		regEntityRender(CWEntityTypes.TUMBLEWEED, TumbleweedRenderer::new);
		regEntityRender(CWEntityTypes.MOLOTOW, MolotowRenderer::new);
		regEntityRender(CWEntityTypes.GAZELLE, GazelleRenderer::new);
		regEntityRender(CWEntityTypes.BULL_HEAD, BullHeadRenderer::new);
		regEntityRender(CWEntityTypes.VULTURE_HEAD, VultureHeadRenderer::new);
		regEntityRender(CWEntityTypes.LIZARD_HEAD, LizardHeadRenderer::new);
		regEntityRender(CWEntityTypes.TOXIC_SALIVA, ToxicSalivaRenderer::new);
		regEntityRender(CWEntityTypes.SHADOW, ShadowRenderer::new);

		BlockEntityRenderers.m_173590_(CWBlockEntityTypes.RITUAL_TABLE_BE.get(), RitualTableBlockEntityRenderer::new);
	}

	public void onSetupParticles(@NotNull RegisterParticleProvidersEvent pEvent) {
		// Each particle type is paired with a provider constructor that receives the sprite set;
		// RED_SAND_DUST and SAND_DUST share DustParticle.Provider.
		pEvent.registerSpriteSet(CWParticleTypes.DARK_CLOUD.get(), DarkCloudParticle.Provider::new);
		pEvent.registerSpriteSet(CWParticleTypes.SAND.get(), SandParticle.Provider::new);
		pEvent.registerSpriteSet(CWParticleTypes.BLOOD.get(), BloodParticle.Provider::new);
		pEvent.registerSpriteSet(CWParticleTypes.RED_SAND_DUST.get(), DustParticle.Provider::new);
		pEvent.registerSpriteSet(CWParticleTypes.SAND_DUST.get(), DustParticle.Provider::new);
		pEvent.registerSpriteSet(CWParticleTypes.GUITAR_NOTE.get(), GuitarNoteParticle.Provider::new);
		pEvent.registerSpriteSet(CWParticleTypes.WHISKEY.get(), WhiskeyParticle.Provider::new);
		pEvent.registerSpriteSet(CWParticleTypes.TUMBLEWEED.get(), TumbleweedParticle.Provider::new);
	}

	private void onRegisterShaders(RegisterShadersEvent pEvent) {
		// Shader files are looked up under the mod namespace as "shader_" plus the given path,
		// e.g. shader_wavy_block; the callback receives the loaded ShaderInstance.
		regShader(pEvent, "wavy_block", DefaultVertexFormat.f_85811_, CWInternalShaders::setShaderWavyBlock);
		regShader(pEvent, "sprite_particle", DefaultVertexFormat.f_85813_, CWInternalShaders::setSpriteParticleShader);
	}

	private void onRegisterAdditionalModels(ModelEvent.RegisterAdditional pEvent) {
		// Registering this extra model makes it baked even though no item points at it, so
		// onModifyBakingResult can look it up.
		pEvent.register(ResourceUtil.modLoc("item/shadow_rot_in_hand"));
	}

	private void onModifyBakingResult(ModelEvent.ModifyBakingResult pEvent) {
		// Shadow Rot keeps its own model in the inventory and shows the in-hand model in hands.
		ModelResourceLocation location = new ModelResourceLocation(CWItems.SHADOW_ROT.getId(), "inventory");
		// The existing inventory model is replaced in the baked map, under the same key, by a
		// wrapper holding both models; if the in-hand model were not registered above, the second
		// get would return null.
		pEvent.getModels().put(location, new ShadowRotItemModel(pEvent.getModels().get(location), pEvent.getModels().get(ResourceUtil.modLoc("item/shadow_rot_in_hand"))));
	}

	private void regShader(@NotNull RegisterShadersEvent pEvent, String pPath, VertexFormat pVertexFormat, Consumer<ShaderInstance> onLoaded) {
		try {
			// Building the ShaderInstance reads the shader resources and can throw IOException;
			// that shader is then not registered and its onLoaded callback never runs, while
			// loading continues.
			pEvent.registerShader(new ShaderInstance(pEvent.getResourceProvider(), new ResourceLocation(CursedWastes.MOD_ID, "shader_" + pPath), pVertexFormat), onLoaded);
		}
		catch (IOException exception) {
			exception.printStackTrace();
		}
	}

	/**
	 * The type parameter ties the renderer provider to the same entity class as the registered
	 * type.
	 */
	private <T extends Entity> void regEntityRender(@NotNull RegistryObject<EntityType<T>> pEntityType, EntityRendererProvider<T> pRenderer) {
		EntityRenderers.m_174036_(pEntityType.get(), pRenderer);
	}

	public static void addStructureData(StructureData pStructureData) {
		structureList.add(pStructureData);
	}

	public static void removeStructureData(BlockPos pStructurePos) {
		// Removes every entry whose structurePos equals the given position, so duplicates added
		// earlier all go; an unknown position changes nothing.
		structureList.removeIf(structureData -> structureData.structurePos().equals(pStructurePos));
	}

	public static void sendStructureRemovePacket(BlockPos pMiragePos, Player pPlayer) {
		// The DataType array and the value array are parallel, with one BLOCK_POS entry matched to
		// pMiragePos; the packet is marked for the client side.
		var packet = new CorePacket(2, Side.CLIENT, new DataType[]{DataType.BLOCK_POS}, new Object[]{pMiragePos});
		NetworkHandler.sendMSGToPlayer(pPlayer, packet);
	}
}
