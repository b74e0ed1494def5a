/*
 * Checks behaviour the mod adds to vanilla villagers, players and the client. Villagers are placed
 * at x 70000 in the shared server level, and tests that change the shared player restore it at the
 * end. It covers poison resistance, poncho freezing rates, saving of grab, wall-hurt and
 * intoxication data, look control while grabbed, villager prices, the weather sandstorm command,
 * and the client glow and music hooks.
 */
package org.dalsatec.cursedwastes.mixin;

import static org.junit.jupiter.api.Assertions.*;

import host.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import org.dalsatec.cursedwastes.TestGame;
import org.dalsatec.cursedwastes.client.CWClientProxy;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.core.init.CWMobEffects;
import org.dalsatec.cursedwastes.core.init.CWSoundEvents;
import org.dalsatec.cursedwastes.server.entity.IHurtingFromWall;
import org.dalsatec.cursedwastes.server.level.data.CWSavedData;
import org.dalsatec.cursedwastes.server.misc.IGrabable;
import org.dalsatec.cursedwastes.util.misc.Intoxicable;
import org.junit.jupiter.api.Test;

class MixinTest {
    /**
     * A local villager type of size 0.6 by 1.95, used by villager() for every test here.
     */
    private static final EntityType<Villager> VILLAGER = new EntityType<>(Villager::new, 0.6F, 1.95F);

    private static Villager villager(ServerLevel level) {
        Villager villager = VILLAGER.m_20615_(level);
        villager.m_6034_(70000, 64, 0);
        return villager;
    }

    @Test
    void poisonResistanceBlocksPoisonOnly() {
        Villager villager = villager(TestGame.level());
        villager.m_7292_(new MobEffectInstance(CWMobEffects.POISON_RESISTANCE.get(), 200, 0));
        // Under poison resistance, adding f_19614_ is refused and leaves no such effect, while
        // f_19604_ is still accepted.
        assertFalse(villager.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0)));
        assertTrue(villager.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100, 0)));
        assertFalse(villager.m_21023_(MobEffects.f_19614_));
    }

    @Test
    void ponchoSlowsFreezing() {
        ServerLevel level = TestGame.level();
        Villager bare = villager(level), wearer = villager(level);
        wearer.m_8061_(EquipmentSlot.CHEST, new ItemStack(CWItems.PONCHO.get()));
        for (Villager v : new Villager[] {bare, wearer}) {
            v.f_146808_ = true;
            // The tick count is bumped by hand after each step, so a rate tied to the tick count
            // sees six distinct ticks.
            for (int i = 0; i < 6; i++) { v.m_8107_(); v.f_19797_++; }
        }
        assertEquals(6, bare.m_146888_());
        // Six steps give the bare villager 6 and the wearer 2, one for each third tick.
        assertEquals(2, wearer.m_146888_(), "grows every third tick");
        bare.f_146808_ = false;
        // With the flag off, one step lowers the bare villager from 6 to 4.
        bare.m_8107_();
        assertEquals(4, bare.m_146888_(), "thaws by two");
    }

    @Test
    void mixedInDataSurvivesSaveAndLoad() {
        ServerLevel level = TestGame.level();
        Villager villager = villager(level);
        ((IGrabable) villager).set(true);
        ((IHurtingFromWall) villager).setVulnerabilityTime(40);
        Villager loaded = villager(level);
        // The grab flag and vulnerability time must survive a save into a tag and a load into a
        // fresh villager.
        loaded.load(villager.save(new CompoundTag()));
        assertTrue(((IGrabable) loaded).isGrabbed());
        assertEquals(40, ((IHurtingFromWall) loaded).getVulnerabilityTime());

        Intoxicable player = (Intoxicable) Loader.player;
        // Level 2 is saved, cleared to 0, then loaded back to 2. It is reset at the end because
        // the player is shared.
        player.setIntoxicationLevel(2);
        CompoundTag tag = Loader.player.save(new CompoundTag());
        player.setIntoxicationLevel(0);
        Loader.player.load(tag);
        assertEquals(2, player.getIntoxicationLevel());
        player.setIntoxicationLevel(0);
    }

    @Test
    void tiedUpVillagerStopsLooking() {
        Villager villager = villager(TestGame.level());
        ((IGrabable) villager).set(true);
        villager.m_21563_().m_24946_(70010, 64, 0);
        villager.m_21563_().m_8128_();
        // While grabbed, aiming the look control ten blocks along x must leave m_6080_ at 0. Once
        // released, the same call must turn it.
        assertEquals(0.0F, villager.m_6080_());
        ((IGrabable) villager).set(false);
        villager.m_21563_().m_8128_();
        assertNotEquals(0.0F, villager.m_6080_());
    }

    @Test
    void ponchoOrRevolverLowersSpecialPrices() {
        Villager villager = villager(TestGame.level());
        villager.reputation.put(Loader.player.m_20148_(), 100);
        villager.m_35540_(Loader.player);
        // With reputation 100 the difference is -5. Holding a revolver or wearing a poncho must
        // each give -2 instead.
        assertEquals(-5, villager.specialPriceDiff);
        Loader.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CWItems.REVOLVER.get()));
        villager.m_35540_(Loader.player);
        assertEquals(-2, villager.specialPriceDiff);
        Loader.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        Loader.player.m_8061_(EquipmentSlot.CHEST, new ItemStack(CWItems.PONCHO.get()));
        villager.m_35540_(Loader.player);
        assertEquals(-2, villager.specialPriceDiff);
        Loader.player.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
    }

    @Test
    void weatherSandstormStartsTheStorm() {
        ServerLevel level = TestGame.level();
        // A permission 4 source gets 600 back, and the storm is enabled with lifeTicks 600. A
        // permission 0 source gets 0.
        assertEquals(600, Loader.command(4, "weather sandstorm 600"));
        CWSavedData data = CWSavedData.get(level);
        assertTrue(data.enabled);
        assertEquals(600, data.lifeTicks);
        assertEquals(0, Loader.command(0, "weather sandstorm 600"));
        // The storm is switched off before the rain command, which must still run and make the
        // level rain.
        data.enabled = false;
        assertEquals(1, Loader.command(4, "weather rain 1"));
        assertTrue(level.m_46471_());
    }

    @Test
    void glowAndMusicHooks() {
        Minecraft mc = Minecraft.m_91087_();
        Villager target = villager(TestGame.level());
        CWClientProxy.targetedEntity = target;
        // The targeted villager glows only while the client player holds shadow rot, and a
        // different villager does not glow even then.
        assertFalse(mc.m_91314_(target));
        mc.f_91074_.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CWItems.SHADOW_ROT.get()));
        assertTrue(mc.m_91314_(target));
        assertFalse(mc.m_91314_(villager(TestGame.level())));
        mc.f_91074_.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        CWClientProxy.targetedEntity = null;

        assertNull(mc.m_91107_());
        BlockPos pos = mc.f_91074_.m_20183_();
        // Setting the player's column to badlands must switch the music to BADLANDS_MUSIC. The new
        // plain biome set afterward takes the column out of badlands again.
        mc.f_91073_.setBiome(pos, Holder.m_205709_(TestGame.BADLANDS));
        assertEquals(CWSoundEvents.BADLANDS_MUSIC.get(), mc.m_91107_().m_263193_().get());
        mc.f_91073_.setBiome(pos, Holder.m_205709_(new net.minecraft.world.level.biome.Biome(0.8F, true)));
    }
}
