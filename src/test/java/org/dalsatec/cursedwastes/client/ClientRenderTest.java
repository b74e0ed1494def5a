/*
 * Drives the client renderers with the game booted. Every mod entity is spawned in the client
 * level, ticked and rendered both normally and while running. The ritual table renderer, the held
 * revolver, the shadow rot model and each mod particle type are then exercised. Other tests check
 * that buffered particles, shadow cut trails and mirage blocks reach the shared CWBuffers during a
 * frame; that an active guitar poses the arms and a left click plays it; that Ctrl press and
 * release reach InputStateManager; and that insanity brings whispers. render() draws one entity
 * into a fresh BufferBuilder, and callers read its drawn list.
 */
package org.dalsatec.cursedwastes.client;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import host.Loader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.sounds.AbstractSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import org.dalsatec.cursedwastes.TestGame;
import org.dalsatec.cursedwastes.client.input.InputKey;
import org.dalsatec.cursedwastes.client.input.InputStateManager;
import org.dalsatec.cursedwastes.client.input.KeyPressType;
import org.dalsatec.cursedwastes.client.renderer.CWRenderTypes;
import org.dalsatec.cursedwastes.client.renderer.buffer.CWBuffers;
import org.dalsatec.cursedwastes.client.renderer.item.ShadowRotItemModel;
import org.dalsatec.cursedwastes.core.init.*;
import org.dalsatec.cursedwastes.server.block.block_entity.RitualTableBlockEntity;
import org.dalsatec.cursedwastes.server.entity.mob.ShadowEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.MolotowEntity;
import org.dalsatec.cursedwastes.server.item.GuitarItem;
import org.dalsatec.cursedwastes.server.mirage.StructureData;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class ClientRenderTest {
    static final Minecraft MC = Minecraft.m_91087_();
    static final int LIGHT = 15728880;

    static MultiBufferSource.BufferSource buffer(BufferBuilder builder) {
        // Builds a buffer source from an empty map and the given builder, so the caller can read
        // what was drawn from that builder.
        return MultiBufferSource.m_109900_(new HashMap<>(), builder);
    }

    static BufferBuilder render(Entity e) {
        BufferBuilder builder = new BufferBuilder(256);
        MultiBufferSource.BufferSource buffer = buffer(builder);
        MC.m_91290_().m_114382_(e).m_7392_(e, 0F, 0.5F, new PoseStack(), buffer, LIGHT);
        // This runs before the builder is returned, so callers read drawn only after the buffer
        // source has finished.
        buffer.m_109911_();
        return builder;
    }

    static HumanoidModel<?> playerModel() {
        return (HumanoidModel<?>) ((LivingEntityRenderer<?, ?>) MC.m_91290_().m_114382_(MC.f_91074_)).m_7200_();
    }

    static <T extends Entity> T spawn(EntityType<T> type, int x) throws Exception {
        T e = type.m_20615_(MC.f_91073_);
        // Each entity stands at y 70 on z 0 at the given x. Callers step x so entities stand
        // apart.
        e.m_6034_(x, 70, 0);
        MC.f_91073_.m_7967_(e);
        return e;
    }

    @Test
    void everyRendererModelLayerAnimationAndParticleDraws() throws Exception {
        TestGame.level();
        Player player = MC.f_91074_;
        List<Entity> entities = new java.util.ArrayList<>();
        int x = 30000;
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES)
            if (ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("cursedwastes")) entities.add(spawn(type, x += 4));
        ItemStack carried = new ItemStack(Items.f_42398_);
        for (Entity e : entities)
            if (e.m_6095_() == CWEntityTypes.TUMBLEWEED.get()) ((LivingEntity) e).m_8061_(EquipmentSlot.MAINHAND, carried);
        MC.m_91398_();
        for (Entity e : entities) {
            for (Field f : e.getClass().getFields())
                if (f.getType() == AnimationState.class) ((AnimationState) f.get(e)).m_216977_(e.f_19797_ - 10);
            // The player rides the gazelle, so the rider pose check below runs for it.
            if (e.m_6095_() == CWEntityTypes.GAZELLE.get()) player.m_20329_(e);
            List<float[]> drawn = render(e).drawn;
            assertFalse(drawn.isEmpty(), e.m_6095_() + " drew nothing");
            if (e instanceof MolotowEntity) assertEquals(1F, drawn.get(0)[6], "the molotow draws opaque");
            if (player.m_20159_()) assertEquals(Math.toRadians(-60), playerModel().f_102811_.f_104203_, 1E-5, "rider posed by the passenger layer");
            // Each entity is drawn a second time after m_6858_(true), and the shadow gets 5 run
            // ticks, so every renderer's running branch must also draw.
            e.m_6858_(true);
            if (e instanceof ShadowEntity shadow) shadow.setRunTicks(5);
            assertFalse(render(e).drawn.isEmpty(), e.m_6095_() + " drew nothing when running");
            // The player dismounts and the entity is discarded, so neither carries over into the
            // next entity's draw.
            player.m_8127_();
            e.m_146870_();
        }
        assertTrue(MC.m_91291_().rendered.contains(carried));

        // The table stands at z 8, away from the spawned row. Slot 0 holds shadow rot and slot 1
        // dark matter, and its renderer must pass both stacks to the item renderer.
        RitualTableBlockEntity table = new RitualTableBlockEntity(new BlockPos(30000, 70, 8), CWBlocks.RITUAL_TABLE.get().m_49966_());
        table.m_142339_(MC.f_91073_);
        ItemStack rot = new ItemStack(CWItems.SHADOW_ROT.get()), matter = new ItemStack(CWItems.DARK_MATTER.get());
        table.m_6836_(0, rot);
        table.m_6836_(1, matter);
        @SuppressWarnings("unchecked")
        BlockEntityRenderer<RitualTableBlockEntity> tableRenderer = (BlockEntityRenderer<RitualTableBlockEntity>) BlockEntityRenderers.m_173598_(new BlockEntityRendererProvider.Context()).get(CWBlockEntityTypes.RITUAL_TABLE_BE.get());
        tableRenderer.m_6922_(table, 0.5F, new PoseStack(), buffer(new BufferBuilder(256)), LIGHT, 0);
        assertTrue(MC.m_91291_().rendered.containsAll(List.of(rot, matter)));

        BufferBuilder handBuilder = new BufferBuilder(256);
        MultiBufferSource.BufferSource hand = buffer(handBuilder);
        MC.m_91291_().m_269491_(player, new ItemStack(CWItems.REVOLVER.get()), ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, false, new PoseStack(), hand, MC.f_91073_, LIGHT, 0, 0);
        hand.m_109911_();
        // The drawn record must name revolver_empty, and the builder must have received vertices.
        assertTrue(hand.drawn.toString().contains("revolver_empty") && !handBuilder.drawn.isEmpty());
        BakedModel rotModel = MC.m_91291_().models.get(CWItems.SHADOW_ROT.get());
        assertInstanceOf(ShadowRotItemModel.class, rotModel);
        // The shadow rot model must return a different model for the GUI than for the third-person
        // hand.
        assertNotSame(rotModel.applyTransform(ItemDisplayContext.GUI, new PoseStack(), false), rotModel.applyTransform(ItemDisplayContext.THIRD_PERSON_RIGHT_HAND, new PoseStack(), false));

        for (SimpleParticleType type : List.of(CWParticleTypes.SAND.get(), CWParticleTypes.DARK_CLOUD.get(), CWParticleTypes.BLOOD.get(), CWParticleTypes.GUITAR_NOTE.get(),
                CWParticleTypes.TUMBLEWEED.get(), CWParticleTypes.RED_SAND_DUST.get(), CWParticleTypes.SAND_DUST.get(), CWParticleTypes.WHISKEY.get()))
            assertNotNull(MC.f_91061_.m_107370_(type, 30000, 70, 0, 0, 0, 0), type + " made no particle");
    }

    @Test
    void bufferedParticlesTrailAndMiragesReachTheFlush() throws Exception {
        TestGame.level();
        // A dark cloud particle, a shadow cut and one mirage are set up before a full frame at
        // partial tick 0.5. Afterward, the shared translucent buffers must have seen the mod's
        // render types.
        MC.f_91073_.m_7106_(CWParticleTypes.DARK_CLOUD.get(), 30000, 70, 20, 0, 0, 0);
        Entity cut = spawn(CWEntityTypes.SHADOW_CUT.get(), 30000);
        MC.m_91398_();
        render(cut);
        cut.m_146870_();
        StructureData mirage = new StructureData(List.of(new BlockPos(30000, 70, 30)), List.of(CWBlocks.RITUAL_TABLE.get().m_49966_()), 1F, BlockPos.f_121853_);
        CWClientProxy.addStructureData(mirage);
        MC.render(0.5F);
        // The mirage is removed right after the frame, so later frames in other tests do not draw
        // it.
        CWClientProxy.structureList.remove(mirage);
        MultiBufferSource.BufferSource particles = CWBuffers.getInstance().getParticleTranslucentBuffer(), entities = CWBuffers.getInstance().getEntityTranslucentBuffer();
        assertTrue(particles.drawn.contains(CWRenderTypes.BETTER_TRANSLUCENT));
        assertTrue(entities.drawn.containsAll(List.of(CWRenderTypes.SHADOW_CUT_TRAIL, CWRenderTypes.WAVY_BLOCK)));
    }

    @Test
    void activeGuitarPosesArmsAndLeftClickPlaysIt() {
        TestGame.level();
        Player player = MC.f_91074_;
        // The client player holds guitar and the server player holds served. The pose is checked
        // on the client stack and playing on the served one.
        ItemStack guitar = new ItemStack(CWItems.GUITAR.get()), served = new ItemStack(CWItems.GUITAR.get());
        GuitarItem item = (GuitarItem) guitar.m_41720_();
        player.m_21008_(InteractionHand.MAIN_HAND, guitar);
        Loader.player.m_21008_(InteractionHand.MAIN_HAND, served);
        HumanoidModel<?> model = playerModel();
        render(player);
        assertEquals(0F, model.f_102811_.f_104203_);
        // Both stacks are marked active, so the pose and the left click see the same state.
        item.active.set(guitar, true);
        item.active.set(served, true);
        render(player);
        assertEquals(Math.toRadians(-75), model.f_102811_.f_104203_, 1E-5);
        assertEquals(Math.toRadians(-63), model.f_102812_.f_104203_, 1E-5);
        render(new LocalPlayer(MC.f_91073_, "Other"));
        // Rendering another player with empty hands must set the arm back to 0, so the pose comes
        // from each player's own items.
        assertEquals(0F, model.f_102811_.f_104203_, "another player is posed by its own hands");

        // The list length is taken first, so only sounds added by the click are checked. The first
        // new one must be a guitar_sound_ event.
        int sounds = Loader.level.sounds.size();
        MC.f_91067_.onPress(0L, GLFW.GLFW_MOUSE_BUTTON_LEFT, GLFW.GLFW_PRESS, 0);
        assertTrue(item.playerIsPlaying(served));
        assertTrue(ForgeRegistries.SOUND_EVENTS.getKey(Loader.level.sounds.get(sounds).sound()).m_135815_().startsWith("guitar_sound_"));
        // Both hands are emptied, so later tests on the shared players start bare.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        Loader.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);

        MC.f_91068_.m_90893_(0L, GLFW.GLFW_KEY_LEFT_CONTROL, 0, GLFW.GLFW_PRESS, 0);
        // A tick is needed after each key event before InputStateManager reports the change.
        MC.m_91398_();
        assertTrue(InputStateManager.getInstance().isKeyPress(InputKey.CTRL, KeyPressType.HOLD));
        MC.f_91068_.m_90893_(0L, GLFW.GLFW_KEY_LEFT_CONTROL, 0, GLFW.GLFW_RELEASE, 0);
        MC.m_91398_();
        assertFalse(InputStateManager.getInstance().isKeyPress(InputKey.CTRL, KeyPressType.HOLD));
    }

    @Test
    void insanePlayerHearsWhispers() {
        TestGame.level();
        Player player = MC.f_91074_;
        // The effect lasts 41 ticks, one more than the 40 client ticks run below, so it stays on
        // through all of them.
        player.m_7292_(new MobEffectInstance(CWMobEffects.INSANITY.get(), 41, 0));
        int played = MC.m_91106_().played.size();
        for (int i = 0; i < 40; i++) MC.m_91398_();
        assertTrue(MC.m_91106_().played.subList(played, MC.m_91106_().played.size()).stream()
                .anyMatch(s -> ((AbstractSoundInstance) s).getSound() == CWSoundEvents.WHISPER.get()));
    }
}
