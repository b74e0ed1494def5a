/*
 * Declares every entity type of the cursedwastes namespace on one DeferredRegister, then supplies
 * attribute sets for the living ones. Each public field calls regEntity during static
 * initialisation. That call builds the Builder chain at once but puts the final m_20712_ call in a
 * supplier, which runs only when the register fires. The nested subscriber reads six of these
 * registry objects with get() when EntityAttributeCreationEvent arrives on the mod bus, so it
 * relies on the types already being registered by then.
 */
package org.dalsatec.cursedwastes.core.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityType.Builder;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.entity.misc.TumbleweedEntity;
import org.dalsatec.cursedwastes.server.entity.mob.BullHeadEntity;
import org.dalsatec.cursedwastes.server.entity.mob.GazelleEntity;
import org.dalsatec.cursedwastes.server.entity.mob.LizardHeadEntity;
import org.dalsatec.cursedwastes.server.entity.mob.ShadowEntity;
import org.dalsatec.cursedwastes.server.entity.mob.VultureHeadEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.MolotowEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.ShadowCutEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.ThornEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.TntStickEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.ToxicSalivaEntity;

public class CWEntityTypes {

    /**
     * Every field below registers here, and each RegistryObject in this class stays empty until
     * this register has been fired.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(
            ForgeRegistries.ENTITY_TYPES, "cursedwastes"
    );

    // Register general entity
    private static <T extends Entity> RegistryObject<EntityType<T>> regEntity(String pName, Builder<T> pEntityBuilder) {
        // The Builder is captured by the lambda, so each builder instance belongs to exactly one
        // registration. The same pName serves as the registry path and as the argument to
        // m_20712_: for example, "thorn" becomes cursedwastes:thorn.
        return ENTITY_TYPES.register(pName, () -> pEntityBuilder.m_20712_(pName));
    }

    /**
     * SHADOW_CUT, TNT_STICK, THORN, MOLOTOW and TOXIC_SALIVA use MobCategory.MISC and receive no
     * attributes below. TUMBLEWEED is also MISC but does get an attribute set.
     */
    public static final RegistryObject<EntityType<ShadowCutEntity>> SHADOW_CUT = regEntity("shadow_cut",
            Builder.m_20704_(ShadowCutEntity::new, MobCategory.MISC).m_20699_(0.7f, 0.5f));
    public static final RegistryObject<EntityType<TntStickEntity>> TNT_STICK = regEntity("tnt_stick",
            Builder.m_20704_(TntStickEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f));
    public static final RegistryObject<EntityType<ThornEntity>> THORN = regEntity("thorn",
            Builder.m_20704_(ThornEntity::new, MobCategory.MISC).m_20699_(0.5f, 0.3f));
    public static final RegistryObject<EntityType<TumbleweedEntity>> TUMBLEWEED = regEntity("tumbleweed",
            Builder.m_20704_(TumbleweedEntity::new, MobCategory.MISC).m_20699_(1f, 1f));
    public static final RegistryObject<EntityType<MolotowEntity>> MOLOTOW = regEntity("molotow",
            Builder.m_20704_(MolotowEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f));

    /**
     * GAZELLE is the only CREATURE type and the only chain that adds m_20698_() after m_20699_.
     * The three head mobs and SHADOW use MONSTER.
     */
    public static final RegistryObject<EntityType<GazelleEntity>> GAZELLE = regEntity("gazelle",
            Builder.m_20704_(GazelleEntity::new, MobCategory.CREATURE).m_20699_(1f, 1.4f).m_20698_());
    public static final RegistryObject<EntityType<BullHeadEntity>> BULL_HEAD = regEntity("bull_head",
            Builder.m_20704_(BullHeadEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 0.6f));
    public static final RegistryObject<EntityType<VultureHeadEntity>> VULTURE_HEAD = regEntity("vulture_head",
            Builder.m_20704_(VultureHeadEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 0.6f));
    public static final RegistryObject<EntityType<LizardHeadEntity>> LIZARD_HEAD = regEntity("lizard_head",
            Builder.m_20704_(LizardHeadEntity::new, MobCategory.MONSTER).m_20699_(0.6f, 0.6f));
    public static final RegistryObject<EntityType<ToxicSalivaEntity>> TOXIC_SALIVA = regEntity("toxic_saliva",
            Builder.m_20704_(ToxicSalivaEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f));
    public static final RegistryObject<EntityType<ShadowEntity>> SHADOW = regEntity("shadow",
            Builder.m_20704_(ShadowEntity::new, MobCategory.MONSTER).m_20699_(0.7F, 1.1F));

    /**
     * The annotation registers this class on the mod bus automatically, so it needs no manual
     * listener wiring.
     */
    @Mod.EventBusSubscriber(modid = "cursedwastes", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class CWAttributesRegister {

        @SubscribeEvent
        public static void onRegisterAttributes(@NotNull EntityAttributeCreationEvent pEvent) {
            // Each put pairs a registered type with the result of m_22265_ on that entity class's
            // createAttributes(). A new type whose class defines createAttributes has to be added
            // here too, while the five MISC projectile types are left out.
            pEvent.put(TUMBLEWEED.get(), TumbleweedEntity.createAttributes().m_22265_());
            pEvent.put(GAZELLE.get(), GazelleEntity.createAttributes().m_22265_());
            pEvent.put(BULL_HEAD.get(), BullHeadEntity.createAttributes().m_22265_());
            pEvent.put(VULTURE_HEAD.get(), VultureHeadEntity.createAttributes().m_22265_());
            pEvent.put(LIZARD_HEAD.get(), LizardHeadEntity.createAttributes().m_22265_());
            pEvent.put(SHADOW.get(), ShadowEntity.createAttributes().m_22265_());
        }
    }
}
