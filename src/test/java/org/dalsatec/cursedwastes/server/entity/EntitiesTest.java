/*
 * Tests the mod's creatures on the shared server level and, for riding and wall hits, on the
 * client level with the local player. Entities created through add are recorded in spawned so
 * restore removes them after each test, and most steps drive a single entity with the static tick
 * helper, which calls its tick directly rather than advancing the whole server. The fields read
 * the shared Loader player's position, health and held stack when JUnit builds the instance for a
 * test. restore writes them back along with riding, sneaking, forward input, wall vulnerability
 * time and the CTRL key state, since the tests change all of these.
 */
package org.dalsatec.cursedwastes.server.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import host.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ItemParticleOption;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import org.dalsatec.cursedwastes.TestGame;
import org.dalsatec.cursedwastes.client.input.InputKey;
import org.dalsatec.cursedwastes.client.input.InputStateManager;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.core.init.CWParticleTypes;
import org.dalsatec.cursedwastes.core.init.CWTags;
import org.dalsatec.cursedwastes.server.entity.ai.goal.BullHeadFlyAroundMob;
import org.dalsatec.cursedwastes.server.entity.ai.goal.HeadFollowOwnerGoal;
import org.dalsatec.cursedwastes.server.entity.base.AbstractDemon;
import org.dalsatec.cursedwastes.server.entity.misc.TumbleweedEntity;
import org.dalsatec.cursedwastes.server.entity.mob.BullHeadEntity;
import org.dalsatec.cursedwastes.server.entity.mob.GazelleEntity;
import org.dalsatec.cursedwastes.server.entity.mob.LizardHeadEntity;
import org.dalsatec.cursedwastes.server.entity.mob.ShadowEntity;
import org.dalsatec.cursedwastes.server.entity.mob.VultureHeadEntity;
import org.dalsatec.cursedwastes.server.entity.projectile.ToxicSalivaEntity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class EntitiesTest {
    /**
     * Every entity made by add; tests also append others they find, such as the gazelle babies, so
     * restore removes them too.
     */
    private final List<Entity> spawned = new ArrayList<>();
    private final ServerLevel level = TestGame.level();
    private final ServerPlayer player = Loader.player;
    /**
     * Read when JUnit creates the instance for a test method, so these hold the player's state
     * just before that test.
     */
    private final Vec3 home = player.m_20182_();
    private final float health = player.getHealth();
    private final ItemStack hand = player.m_21205_();

    /**
     * Creates the entity, places it and adds it to the level, then records it for restore.
     */
    private <T extends Entity> T add(EntityType<T> type, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        spawned.add(entity);
        return entity;
    }

    /** Red sand under y 64 around (x, 0). */
    private void floor(int x0, int r) {
        floor(level, x0, r, Blocks.f_49993_);
    }

    /**
     * The level and block are parameters so the gazelle test can lay red sand on the client level
     * and later clear it with air.
     */
    private static void floor(Level l, int x0, int r, Block block) {
        for (int x = -r; x <= r; x++) for (int z = -r; z <= r; z++) l.m_7731_(new BlockPos(x0 + x, 63, z), block.m_49966_(), 2);
    }

    /**
     * Calls the entity's tick up to n times and stops as soon as it is removed, so tests can tick
     * past an entity's end and then check that it is gone.
     */
    private static void tick(Entity entity, int n) {
        for (int i = 0; i < n && !entity.m_213877_(); i++) entity.m_8119_();
    }

    /**
     * First goal entry whose goal is an instance of goal; orElseThrow fails the test with
     * NoSuchElementException if the mob has none.
     */
    private static GoalSelector.Entry entry(Mob mob, Class<?> goal) {
        return mob.f_21345_.entries.stream().filter(e -> goal.isInstance(e.goal)).findFirst().orElseThrow();
    }

    /**
     * Horizontal distance between the two, ignoring height.
     */
    private static double flat(Entity a, Entity b) {
        return Math.hypot(a.m_20185_() - b.m_20185_(), a.m_20189_() - b.m_20189_());
    }

    /**
     * Places the player at y 64, on a floor laid by floor, with motion cleared so a leftover push
     * does not move it.
     */
    private void movePlayer(double x, double z) {
        player.m_6034_(x, 64, z);
        player.m_20256_(Vec3.f_82478_);
    }

    @AfterEach
    void restore() {
        spawned.forEach(Entity::m_146870_);
        player.m_8127_();
        player.setShiftKeyDown(false);
        player.f_20902_ = 0;
        player.m_21008_(InteractionHand.MAIN_HAND, hand);
        ((IHurtingFromWall) player).setVulnerabilityTime(0);
        player.setHealth(health);
        player.m_146884_(home);
        player.m_20256_(Vec3.f_82478_);
        InputStateManager.getInstance().updateKeyState(InputKey.CTRL, false);
    }

    @Test
    void gazelleFleesEatsThrownTumbleweedCarriesItsThrowerSprintsAndBreeds() {
        floor(60000, 20);
        GazelleEntity gazelle = add(CWEntityTypes.GAZELLE.get(), 60000.5, 64, 0.5);
        // The player stands 3 blocks away in x; more than 8 apart after 20 gazelle ticks means the
        // gazelle ran.
        movePlayer(60003.5, 0.5);
        tick(gazelle, 20);
        assertTrue(flat(gazelle, player) > 8, "runs from the player");

        // A sneaking player does not scare it; it walks to the thrown tumbleweed and eats it.
        gazelle.m_6034_(60000.5, 64, 0.5);
        player.setShiftKeyDown(true);
        // The tumbleweed item is thrown while sneaking, ticked until it lands (up to 40 ticks),
        // then item and gazelle are ticked together until RIDE_TICKS is set, up to 200 times.
        ItemEntity thrown = player.m_36176_(new ItemStack(CWBlocks.TUMBLEWEED.get().m_5456_()), true);
        for (int i = 0; i < 40 && !thrown.m_20096_(); i++) thrown.m_8119_();
        for (int i = 0; i < 200 && GazelleEntity.RIDE_TICKS.get(gazelle) == 0; i++) {
            thrown.m_8119_();
            gazelle.m_8119_();
        }
        // Eating empties the thrown stack, sets RIDE_TICKS to 1500 and EAT_TICKS to 88 and records
        // the thrower; a save-and-load copy keeps the ride time and the thrower.
        assertTrue(thrown.m_32055_().m_41619_());
        assertEquals(1500, GazelleEntity.RIDE_TICKS.get(gazelle));
        assertEquals(88, GazelleEntity.EAT_TICKS.get(gazelle));
        assertSame(player, gazelle.getFoodThrower());
        GazelleEntity copy = CWEntityTypes.GAZELLE.get().m_20615_(level);
        copy.load(gazelle.save(new CompoundTag()));
        assertEquals(1500, GazelleEntity.RIDE_TICKS.get(copy));
        assertSame(player, copy.getFoodThrower());

        Vec3 at = Vec3.f_82478_;
        // While eating, the thrower is refused; after 88 ticks another player is still refused and
        // only the thrower mounts.
        assertEquals(InteractionResult.FAIL, gazelle.m_7111_(player, at, InteractionHand.MAIN_HAND), "not while eating");
        tick(gazelle, 88);
        assertEquals(InteractionResult.FAIL, gazelle.m_7111_(new ServerPlayer(level, "Other"), at, InteractionHand.MAIN_HAND));
        assertEquals(InteractionResult.SUCCESS, gazelle.m_7111_(player, at, InteractionHand.MAIN_HAND));
        assertSame(player, gazelle.m_6688_());

        // CTRL held (as the client input listener records it) is the client's own key: the server
        // does not read it.
        player.f_20902_ = 1.0F;
        InputStateManager.getInstance().updateKeyState(InputKey.CTRL, true);
        tick(gazelle, 10);
        assertFalse(gazelle.m_20142_(), "the server reads no keys");
        InputStateManager.getInstance().updateKeyState(InputKey.CTRL, false);
        // RIDE_TICKS at 1 runs out on the next tick and the rider is put off.
        GazelleEntity.RIDE_TICKS.set(gazelle, 1);
        tick(gazelle, 1);
        assertFalse(player.m_20159_(), "the ride time is up");

        // On the client, ridden forward by its own player it walks, and with CTRL held it sprints.
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        floor(client, 60000, 20, Blocks.f_49993_);
        GazelleEntity mount = CWEntityTypes.GAZELLE.get().m_20615_(client);
        mount.m_6034_(60000.5, 64, 0.5);
        client.m_7967_(mount);
        GazelleEntity.RIDE_TICKS.set(mount, 100);
        // The local player mounts a client gazelle given 100 ride ticks, with forward input 1.
        local.m_20329_(mount);
        local.f_20902_ = 1.0F;
        try {
            // Each distance is measured over the second 10 of 20 ticks, starting from the position
            // after the first 10; sprinting must cover more than 1.5 times the walking distance.
            tick(mount, 10);
            Vec3 walked = mount.m_20182_();
            tick(mount, 10);
            double walk = mount.m_20182_().m_82554_(walked);
            assertFalse(mount.m_20142_());
            InputStateManager.getInstance().updateKeyState(InputKey.CTRL, true);
            tick(mount, 10);
            Vec3 sprinted = mount.m_20182_();
            // Particle count before the last sprint ticks, so only dust made while sprinting is
            // searched.
            int dust = client.particles.size();
            tick(mount, 10);
            assertTrue(mount.m_20142_());
            assertTrue(mount.m_20182_().m_82554_(sprinted) > 1.5 * walk, "sprints faster");
            assertTrue(client.particles.subList(dust, client.particles.size()).stream().anyMatch(p -> p.particle() == CWParticleTypes.RED_SAND_DUST.get()));
        } finally {
            // Runs even when an assertion fails, so the client floor and mount never outlive the
            // test.
            local.m_8127_();
            local.f_20902_ = 0;
            mount.m_146870_();
            floor(client, 60000, 20, Blocks.f_50016_);
        }

        // Fed wheat, the two fall in love and make a baby.
        GazelleEntity mate = add(CWEntityTypes.GAZELLE.get(), gazelle.m_20185_() + 1, 64, gazelle.m_20189_());
        // Two wheat, one per gazelle; the hand is empty after both interactions.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42405_, 2));
        assertEquals(InteractionResult.SUCCESS, player.interactOn(gazelle, InteractionHand.MAIN_HAND));
        player.interactOn(mate, InteractionHand.MAIN_HAND);
        assertTrue(player.m_21205_().m_41619_());
        // The breed goal is run by hand: m_8036_ must hold, then 30 calls of m_8037_ make exactly
        // one baby within 2 blocks.
        BreedGoal breed = (BreedGoal) entry(gazelle, BreedGoal.class).goal;
        assertTrue(breed.m_8036_());
        for (int i = 0; i < 30; i++) breed.m_8037_();
        List<GazelleEntity> babies = level.m_6443_(GazelleEntity.class, gazelle.m_20191_().m_82400_(2), GazelleEntity::m_6162_);
        spawned.addAll(babies);
        assertEquals(1, babies.size());

        int crumbs = level.particles.size();
        // A 100-point hit from the player kills the mate, and no item particles follow because it
        // was not eating.
        mate.m_6469_(player.m_269291_().m_269333_(player), 100.0F);
        assertTrue(level.particles.subList(crumbs, level.particles.size()).stream().noneMatch(p -> p.particle() instanceof ItemParticleOption), "dies without eating");
    }

    @Test
    void tumbleweedRollsAndDropsItsRandomLootWhenUsed() {
        floor(60100, 6);
        Set<Item> loot = Set.of(Items.f_42398_, Items.f_42401_, Items.f_42583_, Items.f_42500_, Items.f_42587_, Items.f_42749_, Items.f_42416_);
        Set<Item> held = new HashSet<>();
        // 1000 fresh tumbleweeds, never added to the level, must hold between them every item of
        // loot and nothing else.
        for (int i = 0; i < 1000; i++) held.add(CWEntityTypes.TUMBLEWEED.get().m_20615_(level).m_21205_().m_41720_());
        assertEquals(loot, held);

        // Starts at x 60098.5; being past 60099.5 after 10 ticks means it rolled more than a block
        // toward higher x.
        TumbleweedEntity tumbleweed = add(CWEntityTypes.TUMBLEWEED.get(), 60098.5, 64, 0.5);
        Item item = tumbleweed.m_21205_().m_41720_();
        tick(tumbleweed, 10);
        assertTrue(tumbleweed.m_20185_() > 60099.5, "rolls");
        // Using it removes it and drops exactly one item entity of its held item inside its box.
        assertEquals(InteractionResult.SUCCESS, tumbleweed.m_7111_(player, Vec3.f_82478_, InteractionHand.MAIN_HAND));
        assertTrue(tumbleweed.m_213877_());
        assertEquals(1, level.m_6443_(ItemEntity.class, tumbleweed.m_20191_(), e -> e.m_32055_().m_150930_(item)).size());

        // An old tumbleweed (as saved) goes when it is in water.
        TumbleweedEntity old = add(CWEntityTypes.TUMBLEWEED.get(), 60101.5, 64, 3.5);
        // Loading a tag with LifeTime 1200 makes the tumbleweed old without ticking it that long.
        CompoundTag tag = old.save(new CompoundTag());
        tag.m_128405_("LifeTime", 1200);
        old.load(tag);
        BlockPos water = old.m_20183_();
        // Water is placed at its block for one tick and removed straight after; the tumbleweed
        // must then be gone, with exactly six TUMBLEWEED particles.
        level.m_7731_(water, Blocks.f_49990_.m_49966_(), 2);
        int puffs = level.particles.size();
        tick(old, 1);
        level.m_7731_(water, Blocks.f_50016_.m_49966_(), 2);
        assertTrue(old.m_213877_());
        assertEquals(6, level.particles.subList(puffs, level.particles.size()).stream().filter(p -> p.particle() == CWParticleTypes.TUMBLEWEED.get()).count(), "with its puff");
    }

    @Test
    void shadowHitsAndRoarsSoAWallHitHurtsThroughPacket7() {
        floor(60200, 8);
        ShadowEntity shadow = add(CWEntityTypes.SHADOW.get(), 60200.5, 64, 0.5);
        // The prey stands 0.8 blocks from the shadow in x, close enough for the melee hit four
        // ticks after the roar.
        GazelleEntity prey = add(CWEntityTypes.GAZELLE.get(), 60201.3, 64, 0.5);
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        ClientLevel client = Minecraft.m_91087_().f_91073_;
        Vec3 localHome = local.m_20182_();
        BlockState stone = Blocks.f_50069_.m_49966_();
        // The stone wall at x 60204 to 60206 exists only on the client level, so only the client's
        // movement meets it.
        for (int x = 60204; x <= 60206; x++) client.m_7731_(new BlockPos(x, 64, 0), stone, 2);
        IHurtingFromWall wall = (IHurtingFromWall) player;
        try {
            movePlayer(60203.5, 0.5);
            // Motion 1.5 in x drives the local player into the wall before any roar, and the
            // server player's health stays unchanged.
            slam(local, new Vec3(1.5, 0, 0));
            assertEquals(health, player.getHealth(), "a wall does not hurt before the roar");

            // Targeting the prey makes the shadow roar on its next tick, which sets the player's
            // vulnerability time to 80 and gives it x motion above 1.
            shadow.m_6710_(prey);
            tick(shadow, 1);
            assertTrue(shadow.isRoar());
            assertEquals(80, wall.getVulnerabilityTime());
            assertTrue(player.m_20184_().f_82479_ > 1, "the roar pushes the player away");
            // Four more ticks bring the prey down to 5 health.
            tick(shadow, 4);
            assertEquals(5.0F, prey.getHealth(), "melee hit");
            assertTrue(ShadowEntity.ATTACKING.get(shadow));

            // The client moves the player by the pushed motion into the wall; its tick sends packet 7.
            slam(local, player.m_20184_());
            // The wall hit costs 5 health and uses up the vulnerability time, leaving 0.
            assertEquals(health - 5.0F, player.getHealth());
            assertEquals(0, wall.getVulnerabilityTime());
        } finally {
            // Runs even when an assertion fails, removing the client wall and putting the local
            // player back.
            for (int x = 60204; x <= 60206; x++) client.m_7731_(new BlockPos(x, 64, 0), Blocks.f_50016_.m_49966_(), 2);
            local.m_146884_(localHome);
            local.m_20256_(Vec3.f_82478_);
        }

        ShadowEntity soul = add(CWEntityTypes.SHADOW.get(), 60200.5, 64, 6.5);
        // IS_SOUL is set before the m_6518_ call, and one tick later the soul's maximum health is
        // 3.
        AbstractDemon.IS_SOUL.set(soul, true);
        soul.m_6518_(level, level.m_6436_(soul.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
        tick(soul, 1);
        assertEquals(3.0F, soul.getMaxHealth());
        soul.setHealth(3.0F);
        // A hit of 5 takes only 1 from 3, leaving 2.
        soul.m_6469_(soul.m_269291_().m_269333_(prey), 5.0F);
        assertEquals(2.0F, soul.getHealth(), "a soul takes 1 from any hit");
        ShadowEntity copy = CWEntityTypes.SHADOW.get().m_20615_(level);
        // A save-and-load copy keeps IS_SOUL and the roar cooldown.
        copy.load(soul.save(new CompoundTag()));
        assertTrue(AbstractDemon.IS_SOUL.get(copy));
        assertEquals(soul.getRoarCooldown(), copy.getRoarCooldown());
    }

    /**
     * Starts the local player 0.5 below the wall's x each time, so any x motion beyond 0.5 reaches
     * it; two client ticks run the move and the report of the hit.
     */
    private static void slam(LocalPlayer local, Vec3 motion) {
        local.m_6034_(60203.5, 64, 0.5);
        local.m_20256_(motion);
        local.m_8119_();
        local.m_8119_();
    }

    @Test
    void demonHeadsFollowDefendTheirOwnerAttackAndExpire() {
        movePlayer(60300.5, 0.5);
        // The bull is 6 blocks from the player in x, the vulture 11.5 and the lizard 4 in z; after
        // 20 ticks the bull is within 5.5.
        BullHeadEntity bull = add(CWEntityTypes.BULL_HEAD.get(), 60306.5, 64, 0.5);
        VultureHeadEntity vulture = add(CWEntityTypes.VULTURE_HEAD.get(), 60300.5, 64, 12.0);
        LizardHeadEntity lizard = add(CWEntityTypes.LIZARD_HEAD.get(), 60300.5, 64, 4.5);
        for (AbstractDemon head : List.of(bull, vulture, lizard)) head.setOwner(player);
        tick(bull, 20);
        assertTrue(bull.m_20270_(player) < 5.5, "follows its owner");

        ShadowEntity enemy = add(CWEntityTypes.SHADOW.get(), 60300.5, 64, 8.5);
        // The enemy gets 100 maximum and current health so the damage steps below can be read off
        // exactly.
        enemy.m_21051_(Attributes.f_22276_).m_22100_(100.0);
        enemy.setHealth(100.0F);
        // A 1-point hit from the owner makes every head target the enemy; targets are then cleared
        // and health reset, and the enemy hitting the owner makes every head target it again.
        enemy.m_6469_(player.m_269291_().m_269333_(player), 1.0F);
        for (AbstractDemon head : List.of(bull, vulture, lizard)) assertSame(enemy, head.m_5448_(), "joins its owner's attack");
        for (AbstractDemon head : List.of(bull, vulture, lizard)) head.m_6710_(null);
        enemy.setHealth(100.0F);
        enemy.m_7327_(player);
        for (AbstractDemon head : List.of(bull, vulture, lizard)) assertSame(enemy, head.m_5448_(), "defends its owner");

        // The bull is moved 1 block from the enemy in x; within 6 ticks it hits for 9 (100 to 91),
        // drops its follow goal and starts a cooldown above 290, and 40 ticks later it orbits.
        bull.m_6034_(60301.5, 64, 8.5);
        tick(bull, 6);
        assertEquals(91.0F, enemy.getHealth(), "bull melee");
        assertFalse(entry(bull, HeadFollowOwnerGoal.class).running, "stops following its owner for the fight");
        assertTrue(BullHeadEntity.ATTACK_COOLDOWN.get(bull) > 290);
        tick(bull, 40);
        assertTrue(entry(bull, BullHeadFlyAroundMob.class).running, "then orbits");

        // One lizard tick spits saliva within 2 blocks; within 5 saliva ticks it hits and
        // vanishes, poisoning the enemy and taking 6 more (91 to 85).
        tick(lizard, 1);
        ToxicSalivaEntity saliva = level.m_6443_(ToxicSalivaEntity.class, lizard.m_20191_().m_82400_(2), e -> true).get(0);
        tick(saliva, 5);
        assertTrue(saliva.m_213877_());
        assertTrue(enemy.m_21023_(MobEffects.f_19614_), "poisoned");
        assertEquals(85.0F, enemy.getHealth());

        // The player moves 1 block in x and 2 in z from the enemy; adding zombies to the
        // scream-immune tag lets a zombie at the enemy's spot show the immunity.
        movePlayer(60301.5, 10.5);
        CWTags.EntityTypes.TAG_SCREAM_IMMUNE.members().add(EntityType.ZOMBIE);
        Zombie immune = add(EntityType.ZOMBIE, 60300.5, 64, 8.5);
        // Up to 60 vulture ticks until SCREAMING_TICK becomes positive; the scream lands on the
        // following tick.
        for (int i = 0; i < 60 && VultureHeadEntity.SCREAMING_TICK.get(vulture) == 0; i++) tick(vulture, 1);
        assertTrue(VultureHeadEntity.SCREAMING_TICK.get(vulture) > 0, "dives at the target and screams");
        assertTrue(vulture.m_20184_().f_82480_ > 0.3, "rising");
        tick(vulture, 1);
        assertTrue(enemy.getHealth() < 85.0F, "scream damage");
        // Player health is still 5 below the start, the loss from the enemy's earlier hit, so the
        // scream spared the owner.
        assertEquals(health - 5.0F, player.getHealth(), "the owner is spared");
        assertEquals(immune.getMaxHealth(), immune.getHealth(), "scream_immune is spared");

        // Save and load keep the owner and the attack cooldown.
        CompoundTag tag = bull.save(new CompoundTag());
        BullHeadEntity copy = CWEntityTypes.BULL_HEAD.get().m_20615_(level);
        copy.load(tag);
        assertSame(player, copy.m_269323_());
        assertEquals(BullHeadEntity.ATTACK_COOLDOWN.get(bull), BullHeadEntity.ATTACK_COOLDOWN.get(copy));

        // LIMITED_LIFE with LIFE_TIME 1 ends the lizard within 2 ticks, leaving DARK_CLOUD
        // particles.
        AbstractDemon.LIMITED_LIFE.set(lizard, true);
        AbstractDemon.LIFE_TIME.set(lizard, 1);
        int smoke = level.particles.size();
        tick(lizard, 2);
        assertTrue(lizard.m_213877_(), "limited life");
        assertTrue(level.particles.subList(smoke, level.particles.size()).stream().anyMatch(p -> p.particle() == CWParticleTypes.DARK_CLOUD.get()));

        // A soul vulture hit for 1 by its owner holding Items.f_42000_ is removed.
        AbstractDemon.IS_SOUL.set(vulture, true);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42000_));
        vulture.m_6469_(player.m_269291_().m_269333_(player), 1.0F);
        assertTrue(vulture.m_213877_(), "a soul goes at a hit from a soul torch holder");
    }
}
