/*
 * Drives the mod's items, blocks, effects and enchantments through the entry points the game
 * itself calls, then checks the outcomes on a shared server level, its server player, and the
 * client's player and level. Most tests first call stand with their own x coordinate between 40000
 * and 40260, so their blocks and spawned entities sit apart. reset runs after every test and
 * clears both players and the entities near that strip, so tests can run in any order. The helpers
 * hold, villager, near, explosionsBy and top build each scene and query it, and Loader.tick
 * advances the world between an action and its checks.
 */
package org.dalsatec.cursedwastes.server.item;

import static org.junit.jupiter.api.Assertions.*;

import host.Loader;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.dalsatec.cursedwastes.TestGame;
import org.dalsatec.cursedwastes.client.CWClientProxy;
import org.dalsatec.cursedwastes.client.util.ResourceUtil;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.core.init.CWCreativeModTabs;
import org.dalsatec.cursedwastes.core.init.CWCriteriaTriggers;
import org.dalsatec.cursedwastes.core.init.CWEnchantments;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.core.init.CWMobEffects;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.core.init.CWSoundEvents;
import org.dalsatec.cursedwastes.server.block.PowderthornBlock;
import org.dalsatec.cursedwastes.server.block.WhiskeyBlock;
import org.dalsatec.cursedwastes.server.entity.base.AbstractDemon;
import org.dalsatec.cursedwastes.server.entity.base.AbstractDemonHead;
import org.dalsatec.cursedwastes.server.entity.mob.ShadowEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.MolotowEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.ShadowCutEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.ThornEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.TntStickEntity;
import org.dalsatec.cursedwastes.util.misc.Intoxicable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/** Items and effects run from the call the game makes, around x = 40000. */
class ItemsTest {
    /**
     * A villager type built straight from its constructor with a 0.6 by 1.95 hitbox; villager()
     * spawns from it on either the server or the client level.
     */
    private static final EntityType<Villager> VILLAGER = new EntityType<>(Villager::new, 0.6F, 1.95F);
    private final ServerLevel level = TestGame.level();
    /**
     * The same player object on every test, so any state a test leaves on it must be undone in
     * reset.
     */
    private final ServerPlayer player = Loader.player;
    private final Minecraft mc = Minecraft.m_91087_();

    /**
     * Applies the same cleanup to the server player and the client player: it ends any item use,
     * empties every inventory compartment, clears effects, restores full health, zeroes
     * intoxication, stops sneaking and zeroes motion.
     */
    @AfterEach
    void reset() {
        for (Player p : new Player[] {player, mc.f_91074_}) {
            p.m_5810_();
            p.m_150109_().compartments().forEach(slots -> slots.replaceAll(stack -> ItemStack.f_41583_));
            p.m_21219_();
            p.setHealth(p.getMaxHealth());
            ((Intoxicable) p).setIntoxicationLevel(0);
            p.setShiftKeyDown(false);
            p.m_20256_(Vec3.f_82478_);
        }
        for (Level l : new Level[] {level, mc.f_91073_})
            l.getEntities().stream().filter(e -> !(e instanceof Player) && Math.abs(e.m_20185_() - 40150) < 500).forEach(Entity::m_146870_);
        // The client targeting field is static, so a target found in one test would otherwise
        // still be set in the next.
        CWClientProxy.targetedEntity = null;
    }

    /** Stands the player at (x, 100, 0) on stone, looking along +z. */
    private BlockPos stand(int x) {
        BlockPos pos = new BlockPos(x, 100, 0);
        for (int dx = -3; dx <= 3; dx++)
            for (int dz = -3; dz <= 6; dz++) level.m_46597_(pos.m_7918_(dx, -1, dz), Blocks.f_50069_.m_49966_());
        player.m_6034_(x + 0.5, 100, 0.5);
        player.m_146922_(0);
        player.m_146926_(0);
        return pos;
    }

    /**
     * Replaces the main-hand item and returns that same stack, so tests can read its count, damage
     * and data after the item acts on it.
     */
    private ItemStack hold(Player p, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    private Villager villager(Level l, BlockPos pos) {
        Villager villager = VILLAGER.m_20615_(l);
        villager.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
        l.m_7967_(villager);
        return villager;
    }

    /**
     * Searches only the server level and measures from the block's centre with a strict less-than.
     * For example, a stick that landed 3.0 blocks away would not count with reach 3.
     */
    private <T extends Entity> List<T> near(Class<T> type, BlockPos pos, double reach) {
        return level.getEntities().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.m_20182_().m_82554_(Vec3.m_82512_(pos)) < reach).toList();
    }

    /**
     * Matches explosions by source identity, so each thrown stick's blasts can be counted on their
     * own.
     */
    private List<Explosion> explosionsBy(Entity source) {
        return level.explosions.stream().filter(e -> e.getSource() == source).toList();
    }

    /**
     * Builds a click on the centre of pos's top face, the way the game reports a use on that
     * block; placed blocks therefore end up at the position above.
     */
    private BlockHitResult top(BlockPos pos) {
        return new BlockHitResult(Vec3.m_82512_(pos).m_82520_(0, 0.5, 0), Direction.UP, pos, false);
    }

    @Test
    void ritualDaggerChargesByUseAndSpendsItOnAHit() {
        BlockPos pos = stand(40000);
        Item dagger = CWItems.RITUAL_DAGGER.get();
        ItemStack stack = hold(player, dagger, 1);
        dagger.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The dagger is used for 15 ticks, which should build one charge, cost the player health,
        // add one point of damage and start the cooldown.
        Loader.tick(15);
        assertEquals(1, RitualDaggerItem.chargeLevel.get(stack));
        // Starting from the full health reset gives, one charge leaves the player at 16.5.
        assertEquals(16.5F, player.getHealth());
        assertEquals(1, stack.m_41773_());
        assertTrue(player.m_36335_().m_41519_(dagger));
        // The registered "charge" model property reports the charge level directly, so level 1
        // reads 1.0.
        assertEquals(1F, ItemProperties.m_117829_(stack, ResourceUtil.mc("charge")).m_142187_(stack, null, null, 0));

        // The client-side call on the client player's own dagger, with a count of 1, must spawn
        // exactly four blood particles in the client level.
        dagger.m_5929_(mc.f_91073_, mc.f_91074_, hold(mc.f_91074_, dagger, 1), 1);
        assertEquals(4, mc.f_91073_.particles.stream().filter(p -> p.particle() == CWParticleTypes.BLOOD.get()).count());

        Villager target = villager(level, pos.m_7918_(0, 0, 2));
        // The attack hurts the target first, then the game calls hurtEnemy.
        target.m_6469_(target.m_269291_().m_269333_(player), 4.0F);
        dagger.m_7579_(stack, target, player);
        // Worked example: the villager starts at 20, loses 4 to the plain hurt above, and the one
        // stored charge adds 9, leaving 7.
        assertEquals(20.0F - 4.0F - 9.0F, target.getHealth());
        assertEquals(0, RitualDaggerItem.chargeLevel.get(stack));
    }

    @Test
    void shadowCutFiresAtFullChargeAndHurtsWhatItHits() {
        BlockPos pos = stand(40020);
        Item dagger = CWItems.RITUAL_DAGGER.get();
        ItemStack stack = hold(player, dagger, 1);
        stack.m_41663_(CWEnchantments.SHADOW_CUT.get(), 1);
        // Sets level 4, the full charge at which the shadow cut enchantment fires instead of
        // charging.
        RitualDaggerItem.chargeLevel.set(stack, 4);
        Villager target = villager(level, pos.m_7918_(0, 0, 4));
        dagger.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // After 9 ticks of use, the charge must be spent and exactly one shadow cut projectile
        // must exist near the player.
        Loader.tick(9);
        assertEquals(0, RitualDaggerItem.chargeLevel.get(stack));
        assertEquals(1, near(ShadowCutEntity.class, pos, 10).size());
        Loader.tick(3);
        // Three ticks later the projectile has reached the villager 4 blocks ahead, taking it down
        // to 3 health, and has been removed.
        assertEquals(3.0F, target.getHealth());
        assertTrue(near(ShadowCutEntity.class, pos, 10).isEmpty());
    }

    private TntStickEntity throwStick(int x, Block fluid) {
        BlockPos pos = stand(x);
        // Fills pos and the two blocks above it with the given fluid, so the stick lands in it.
        if (fluid != null) for (int y = 0; y < 3; y++) level.m_46597_(pos.m_6630_(y), fluid.m_49966_());
        // A pitch of 90 makes the throw go straight down onto the floor in front of the feet.
        player.m_146926_(90);
        ItemStack sticks = hold(player, CWItems.TNT_STICK.get(), 1);
        CWItems.TNT_STICK.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        // Throwing consumes the single stick, which proves the use path ran on the server.
        assertTrue(sticks.m_41619_());
        return near(TntStickEntity.class, pos, 3).get(0);
    }

    @Test
    void tntStickExplodesAfterItsFuseWithoutBreakingBlocksWaterDefusesLavaIgnites() {
        // The three sticks are thrown at separate x positions, so the dry, water and lava cases
        // cannot affect each other.
        TntStickEntity dry = throwStick(40040, null), wet = throwStick(40060, Blocks.f_49990_), hot = throwStick(40080, Blocks.f_49991_);
        // The thrower steps out of the blasts' reach.
        player.m_6034_(40150.5, 200, 0.5);
        Loader.tick(1);
        // The stick in lava blows up on its first tick, while the dry one is still burning its
        // fuse.
        assertEquals(1, explosionsBy(hot).size());
        assertTrue(explosionsBy(dry).isEmpty());
        Loader.tick(30);
        // The dry stick explodes within the next 30 ticks, and the stone under its blast point is
        // still there, so the blast breaks no blocks.
        assertEquals(1, explosionsBy(dry).size());
        BlockPos at = BlockPos.m_274446_(explosionsBy(dry).get(0).getPosition());
        assertTrue(level.m_8055_(at.m_7495_()).m_60713_(Blocks.f_50069_));
        assertTrue(explosionsBy(wet).isEmpty());
        // The stick in water never explodes, and its fused flag has been cleared.
        assertFalse(TntStickEntity.FUSED.get(wet));
    }

    @Test
    void molotowSetsFireWhereItLands() {
        BlockPos pos = stand(40100);
        player.m_146926_(90);
        // Two are held so the stack is not emptied by the throw.
        hold(player, CWItems.MOLOTOW.get(), 2);
        CWItems.MOLOTOW.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        MolotowEntity molotow = near(MolotowEntity.class, pos, 3).get(0);
        player.m_6034_(40150.5, 200, 0.5);
        Loader.tick(5);
        assertTrue(molotow.m_213877_());
        // After 5 ticks the bottle is gone, and exactly 9 blocks of the 3x3x3 box around pos are
        // on fire, which is one 3x3 layer.
        assertEquals(9, BlockPos.m_121921_(new AABB(pos).m_82400_(1))
                .filter(p -> level.m_8055_(p).m_60713_(Blocks.f_50083_)).count());
    }

    @Test
    void gunpowderCoreGivesSeedsOrGunpowderByChance() {
        ItemStack cores = hold(player, CWItems.GUNPOWDER_CORE.get(), 60);
        // Sixty uses of one stack of 60 empty it, and each use must put either seeds or gunpowder
        // into the inventory.
        for (int i = 0; i < 60; i++) CWItems.GUNPOWDER_CORE.get().m_7203_(level, player, InteractionHand.MAIN_HAND);
        assertTrue(cores.m_41619_());
        int seeds = 0, gunpowder = 0;
        for (ItemStack stack : player.m_150109_().items) {
            if (stack.m_150930_(CWItems.POWDERTHORN_SEEDS.get())) seeds += stack.m_41613_();
            else if (stack.m_150930_(Items.f_42403_)) gunpowder += stack.m_41613_();
            else assertTrue(stack.m_41619_(), stack.toString());
        }
        // The outcome is random, but with 60 rolls the test expects seeds to outnumber gunpowder
        // and at least one gunpowder to appear.
        assertTrue(seeds > gunpowder && gunpowder > 0, seeds + " / " + gunpowder);
    }

    @Test
    void whiskeyIsDrunkHitWithPlacedAndPickedUp() {
        BlockPos pos = stand(40140);
        // Keeps this counter far from 1000 during the 100 ticks below. The intoxication test shows
        // that intoxication drops when the counter passes 1000.
        player.f_19797_ = 1;
        Item whiskey = CWItems.WHISKEY.get();
        ItemStack bottles = hold(player, whiskey, 3);
        for (int drink = 0; drink < 2; drink++) {
            whiskey.m_7203_(level, player, InteractionHand.MAIN_HAND);
            // Each drink is given 50 ticks to finish, so two drinks take 2 of the 3 bottles.
            Loader.tick(50);
        }
        assertEquals(1, bottles.m_41613_());
        assertEquals(2, ((Intoxicable) player).getIntoxicationLevel());
        assertTrue(player.m_21023_(MobEffects.f_19604_));
        // Two drinks give intoxication 2 and loss of coordination at amplifier 1, that is, level
        // 2.
        assertEquals(1, player.m_21124_(CWMobEffects.LOSS_OF_COORDINATION.get()).m_19564_());

        Villager target = villager(level, pos.m_7918_(0, 0, 2));
        // Hitting with the last bottle leaves the villager at 10 health, credits the player as the
        // last attacker, passes on loss of coordination and uses up the bottle.
        whiskey.m_7579_(bottles, target, player);
        assertEquals(10.0F, target.getHealth());
        assertSame(player, target.m_21225_().m_7640_(), "the drinker hit it");
        assertTrue(target.m_21023_(CWMobEffects.LOSS_OF_COORDINATION.get()));
        assertTrue(bottles.m_41619_());

        hold(player, whiskey, 1);
        // Using a bottle on the floor top places a whiskey block at pos facing north, back toward
        // the player who looks along +z, and empties the hand.
        player.useItemOn(InteractionHand.MAIN_HAND, top(pos.m_7495_()));
        BlockState placed = level.m_8055_(pos);
        assertTrue(placed.m_60713_(CWBlocks.WHISKEY.get()));
        assertEquals(Direction.NORTH, placed.m_61143_(WhiskeyBlock.FACING));
        assertTrue(player.m_21205_().m_41619_());

        // Using an empty hand on the placed block removes it and returns the bottle to the
        // inventory.
        player.useItemOn(InteractionHand.MAIN_HAND, top(pos));
        assertTrue(level.m_46859_(pos));
        assertTrue(player.m_150109_().items.stream().anyMatch(s -> s.m_150930_(whiskey)));

        hold(player, whiskey, 1);
        player.useItemOn(InteractionHand.MAIN_HAND, top(pos.m_7495_()));
        // Fills every main inventory slot with a full stack of 64, so the picked-up bottle has
        // nowhere to go.
        player.m_150109_().items.replaceAll(s -> new ItemStack(Items.f_42398_, 64));
        player.useItemOn(InteractionHand.MAIN_HAND, top(pos));
        // With no room in the inventory, picking the block up must drop the bottle as an item
        // entity instead.
        assertTrue(near(ItemEntity.class, pos, 3).stream().anyMatch(e -> e.m_32055_().m_150930_(whiskey)), "dropped from a full inventory");
    }

    @Test
    void intoxicationDropsByOneEachThousandTicksAndAboveThreeKills() {
        stand(40160);
        Intoxicable drunk = (Intoxicable) player;
        drunk.setIntoxicationLevel(3);
        // With the counter at 999, two ticks carry it past 1000, which must lower intoxication
        // from 3 to 2.
        player.f_19797_ = 999;
        Loader.tick(2);
        assertEquals(2, drunk.getIntoxicationLevel());

        int fired = CWCriteriaTriggers.DIE_FROM_WHISKY.triggered.size();
        drunk.setIntoxicationLevel(4);
        // Intoxication 4 is above the limit of 3, so one tick must kill the player.
        Loader.tick(1);
        assertTrue(player.m_21224_());
        // The death must come from the "intoxication" damage type and must fire the
        // die-from-whisky criterion at least once more.
        assertEquals("intoxication", player.m_21225_().type().m_203334_().msgId());
        assertTrue(CWCriteriaTriggers.DIE_FROM_WHISKY.triggered.size() > fired);
    }

    @Test
    void guitarTogglesStepsPitchOnSpaceAndPlaysOnThePlayPacket() {
        stand(40180);
        GuitarItem guitar = (GuitarItem) CWItems.GUITAR.get();
        ItemStack stack = hold(player, guitar, 1);
        hold(mc.f_91074_, guitar, 1);
        guitar.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // The guitar is switched on both in the server level and in the client level, because the
        // key handling below reads the client player's guitar.
        guitar.m_7203_(mc.f_91073_, mc.f_91074_, InteractionHand.MAIN_HAND);
        assertTrue(guitar.active.get(stack));

        // Sends raw space-key events through the client keyboard handler. This press, press,
        // release, press, release sequence must leave the pitch at 50.
        for (int action : new int[] {GLFW.GLFW_PRESS, GLFW.GLFW_PRESS, GLFW.GLFW_RELEASE, GLFW.GLFW_PRESS, GLFW.GLFW_RELEASE})
            mc.f_91068_.m_90893_(0L, GLFW.GLFW_KEY_SPACE, 0, action, 0);
        assertEquals(50.0F, guitar.pitch.get(stack));

        // Playing with argument 1.0 and sound 2 must record the second guitar sound at pitch 1.2
        // as the level's latest sound.
        GuitarItem.sendPlayPacket(1.0F, 2);
        Level.PlayedSound sound = level.sounds.get(level.sounds.size() - 1);
        assertEquals(CWSoundEvents.GUITAR_SOUND_2.get(), sound.sound());
        assertEquals(1.2F, sound.pitch(), 1.0E-5F);
        player.f_19797_ = 9;
        Loader.tick(1);
        // Setting the counter to 9 before one tick puts the player on a tick where the playing
        // counter and note particles are updated. The counter must read 14, and a note must appear
        // 0.9 to the player's -x side.
        assertEquals(14, guitar.playingTicks.get(stack));
        assertTrue(level.particles.stream().anyMatch(p -> p.particle() == CWParticleTypes.GUITAR_NOTE.get() && p.x() == player.m_20185_() - 0.9F));

        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.m_21008_(InteractionHand.OFF_HAND, stack);
        GuitarItem.sendPlayPacket(1.0F, 2);
        Loader.tick(1);
        // The same play packet must also reach a guitar held in the off hand.
        assertEquals(14, guitar.playingTicks.get(stack), "played in the off hand");
    }

    @Test
    void shadowRotMarksTheTargetTogglesModeAndSummons() {
        BlockPos pos = stand(40200);
        Item rot = CWItems.SHADOW_ROT.get();
        ItemStack stack = hold(player, rot, 1);
        hold(mc.f_91074_, rot, 1);
        Villager target = villager(level, pos.m_7918_(0, 0, 3));
        // The client's copy of the villager, under the server's id.
        villager(mc.f_91073_, pos.m_7918_(0, 0, 3)).setId(target.m_19879_());
        ShadowEntity demon = CWEntityTypes.SHADOW.get().m_20615_(level);
        // The owned shadow stands 20 blocks away along x, outside the summoning area, so the test
        // can check that it is retargeted.
        demon.m_6034_(pos.m_123341_() + 20.5, 100, 0.5);
        demon.setOwner(player);
        level.m_7967_(demon);

        Loader.tick(1);
        // After one tick of looking at the villager 3 blocks ahead, the client's targeted entity
        // is that villager and passes mc.m_91314_. Turning to yaw 180 faces away from it and
        // clears the target.
        assertTrue(mc.m_91314_(CWClientProxy.targetedEntity));
        assertEquals(target.m_19879_(), CWClientProxy.targetedEntity.m_19879_());
        player.m_146922_(180);
        Loader.tick(1);
        assertNull(CWClientProxy.targetedEntity);
        player.m_146922_(0);

        player.setShiftKeyDown(true);
        rot.m_7203_(level, player, InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(false);
        // A use while sneaking switches the item to its second ability.
        assertTrue(ShadowRotItem.secondAbility.get(stack));
        rot.m_7203_(level, player, InteractionHand.MAIN_HAND);
        // Ends the use, as reset does, before the results are read.
        player.m_5810_();
        assertSame(target, demon.m_5448_());
        // The plain use sends the owned shadow after the marked villager, spawns three
        // player-owned demon heads within 2 blocks, costs 5 durability and gives the player
        // insanity.
        assertEquals(3, near(AbstractDemonHead.class, pos, 2).stream().filter(h -> h.m_269323_() == player).count());
        assertEquals(5, stack.m_41773_());
        assertTrue(player.m_21023_(CWMobEffects.INSANITY.get()));

        // Standing in water, the shadows still come around the player.
        for (int dx = -7; dx <= 7; dx++)
            for (int dz = -7; dz <= 7; dz++) level.m_46597_(pos.m_7918_(dx, 0, dz), Blocks.f_49990_.m_49966_());
        player.setShiftKeyDown(true);
        rot.m_7203_(level, player, InteractionHand.MAIN_HAND);
        player.setShiftKeyDown(false);
        rot.m_7203_(level, player, InteractionHand.MAIN_HAND);
        player.m_5810_();
        long shadows = near(ShadowEntity.class, pos, 30).stream().filter(s -> AbstractDemon.IS_SOUL.get(s)).count();
        // The summon spawns a random number of soul shadows, which the test accepts between 4 and
        // 8, and damage rises from 5 to 9.
        assertTrue(shadows >= 4 && shadows <= 8, "shadows " + shadows);
        assertEquals(9, stack.m_41773_());
    }

    @Test
    void scaledChestplateKeepsPoisonResistanceWhichBlocksPoison() {
        stand(40220);
        player.m_8061_(EquipmentSlot.CHEST, new ItemStack(CWItems.SCALED_CHESTPLATE.get()));
        // One tick with the chestplate worn must grant poison resistance. With that effect active,
        // adding poison must be refused.
        Loader.tick(1);
        assertTrue(player.m_21023_(CWMobEffects.POISON_RESISTANCE.get()));
        assertFalse(player.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0)));
    }

    @Test
    void powderthornGrowsFromSeedsAndAMatureOneExplodesWithItsNeighboursUnlessSheared() {
        BlockPos pos = stand(40240), next = pos.m_7918_(3, 0, 0);
        // The seed and its neighbour 3 blocks east each get a soil block under them, so seeds can
        // be planted and plants can stand.
        level.m_46597_(pos.m_7495_(), Blocks.f_50493_.m_49966_());
        level.m_46597_(next.m_7495_(), Blocks.f_50493_.m_49966_());
        hold(player, CWItems.POWDERTHORN_SEEDS.get(), 1);
        player.useItemOn(InteractionHand.MAIN_HAND, top(pos.m_7495_()));
        assertEquals(0, level.m_8055_(pos).m_61143_(PowderthornBlock.AGE));
        PowderthornBlock thorn = (PowderthornBlock) CWBlocks.POWDERTHORN.get();
        // Forces random ticks until the plant reaches max age, giving up after 2000 so a stuck
        // plant fails the check below instead of looping.
        for (int i = 0; i < 2000 && !thorn.isMaxAge(level.m_8055_(pos)); i++) thorn.m_213898_(level.m_8055_(pos), level, pos, level.f_46441_);
        assertTrue(thorn.isMaxAge(level.m_8055_(pos)));

        int explosions = level.explosions.size();
        BlockState grown = level.m_8055_(pos);
        level.m_7471_(pos, false);
        // Breaking the grown plant with the tool stack leaves the explosion count unchanged, while
        // breaking it with an empty hand adds exactly one explosion.
        thorn.m_6240_(level, player, pos, grown, null, new ItemStack(Items.f_42574_));
        assertEquals(explosions, level.explosions.size());
        thorn.m_6240_(level, player, pos, grown, null, ItemStack.f_41583_);
        assertEquals(++explosions, level.explosions.size());
        // Removes the thorn projectiles from that blast, so the count below only sees the ones
        // from the next blasts.
        near(ThornEntity.class, pos, 3).forEach(Entity::m_146870_);

        level.m_46597_(pos, thorn.m_49966_());
        level.m_46597_(next, thorn.m_49966_());
        villager(level, pos);
        Loader.tick(1);
        // With a villager standing in the plant, one tick must set off both the plant and its
        // neighbour 3 blocks away. That makes 2 explosions, clears both blocks and scatters 16
        // thorns within 8 blocks.
        assertEquals(explosions + 2, level.explosions.size());
        assertTrue(level.m_46859_(pos) && level.m_46859_(next));
        assertEquals(16, near(ThornEntity.class, pos, 8).size());

        BlockPos potPos = pos.m_7918_(0, 0, 3);
        level.m_46597_(potPos, Blocks.f_50276_.m_49966_());
        hold(player, CWItems.POWDERTHORN_SEEDS.get(), 1);
        player.useItemOn(InteractionHand.MAIN_HAND, top(potPos));
        // Using seeds on the pot turns it into a potted powderthorn.
        assertTrue(level.m_8055_(potPos).m_60713_(CWBlocks.POTTED_POWDERTHORN.get()));
    }

    @Test
    void creativeTabListsTheModsItemsAndDrawsItsOwnIcon() {
        CreativeModeTab tab = CWCreativeModTabs.CURSED_WASTES.get();
        // Fills the tab's display list before it is read, with the same parameter object the game
        // passes.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        List<Item> shown = tab.m_261235_().stream().map(ItemStack::m_41720_).toList();
        assertTrue(shown.containsAll(List.of(CWItems.RITUAL_DAGGER.get(), CWItems.DISC_ORGETTING_SCOPE.get(), CWItems.GUITAR.get(),
                CWItems.WHISKEY.get(), CWItems.GAZELLE_MEAT.get(), CWBlocks.POWDERTHORN.get().m_5456_())));
        // The music disc listed in the tab must play the badlands music event.
        assertEquals(CWSoundEvents.BADLANDS_MUSIC.get(), ((RecordItem) CWItems.DISC_ORGETTING_SCOPE.get()).m_43051_());

        CreativeModeTab other = CreativeModeTab.builder().m_257737_(() -> new ItemStack(Items.f_42403_)).m_257652_();
        GuiGraphics graphics = new GuiGraphics();
        // Renders a creative screen with a plain tab that uses a vanilla icon alongside the mod
        // tab. Only the plain tab's icon is drawn as an item; the mod tab draws one texture blit
        // from its tab_icon/icon_ path.
        new CreativeModeInventoryScreen(List.of(other, tab), 854, 480).m_88315_(graphics, 0, 0, 0);
        assertEquals(List.of(Items.f_42403_), graphics.items.stream().map(ItemStack::m_41720_).toList());
        assertEquals(1, graphics.blits.size());
        assertTrue(graphics.blits.get(0).m_135815_().contains("tab_icon/icon_"));
    }

    @Test
    void lossOfCoordinationPushesAWalkerSideways() {
        BlockPos pos = stand(40260);
        // The villager starts 2 blocks behind the player on the same x, so any x drift comes from
        // the effect.
        Villager walker = villager(level, pos.m_7918_(0, 0, -2));
        walker.m_7292_(new MobEffectInstance(CWMobEffects.LOSS_OF_COORDINATION.get(), 200, 0));
        for (int i = 0; i < 10; i++) {
            // Each tick the villager is pushed 0.3 along +z with its vertical speed kept. After 10
            // ticks the effect must have pushed it more than 0.1 sideways from the centre x.
            walker.m_20334_(0, walker.m_20184_().f_82480_, 0.3);
            Loader.tick(1);
        }
        assertTrue(Math.abs(walker.m_20185_() - pos.m_123341_() - 0.5) > 0.1);
    }

    @Test
    void enchantmentsApplyOnlyToTheirItems() {
        ItemStack dagger = new ItemStack(CWItems.RITUAL_DAGGER.get()), revolver = new ItemStack(CWItems.REVOLVER.get());
        // Shadow cut must accept the dagger only, and both revolver enchantments must accept the
        // revolver only.
        assertTrue(CWEnchantments.SHADOW_CUT.get().m_6081_(dagger));
        assertFalse(CWEnchantments.SHADOW_CUT.get().m_6081_(revolver));
        for (var enchantment : List.of(CWEnchantments.DOUBLE_REVOLVERS.get(), CWEnchantments.BIGGER_CYLINDER.get())) {
            assertTrue(enchantment.m_6081_(revolver));
            assertFalse(enchantment.m_6081_(dagger));
        }
    }
}
