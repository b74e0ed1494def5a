/*
 * Exercises the mod's blocks and the items used on them on the shared test level, each test in its
 * own x band between 50000 and 50100 so placements don't touch. Helpers create a ServerPlayer at a
 * block without adding it to the level, put a stack in its main hand and use it on a block's top
 * face. Tests then read states back through at and tick the server with Loader.tick where
 * behaviour runs over time. Villagers come from a local EntityType given default mob attributes in
 * the static block, and drawn renders one into a plain buffer so the rope can be measured by
 * vertex count.
 */
package org.dalsatec.cursedwastes.server.block;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;
import host.Loader;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.VillagerRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.RedstoneSide;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.RegistryObject;
import org.dalsatec.cursedwastes.TestGame;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.core.init.CWItems;
import org.dalsatec.cursedwastes.server.block.block_entity.RitualTableBlockEntity;
import org.dalsatec.cursedwastes.server.entity.misc.TumbleweedEntity;
import org.dalsatec.cursedwastes.server.misc.IGrabable;
import org.junit.jupiter.api.Test;

class BlocksTest {
    /**
     * A villager type built here instead of the registered one; the static block gives it default
     * mob attributes, which the speed reads in the rope test use.
     */
    private static final EntityType<Villager> VILLAGER = new EntityType<>(Villager::new, 0.6F, 1.95F);
    private static final ServerLevel LEVEL = TestGame.level();
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;

    static {
        DefaultAttributes.put(VILLAGER, Mob.m_21183_().m_22265_());
    }

    private static ServerPlayer player(BlockPos at) {
        // A new player named BlockJobs on each call; it stays out of the level unless a test adds
        // it, as the golem and ritual tests do.
        ServerPlayer player = new ServerPlayer(LEVEL, "BlockJobs");
        player.m_6034_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
        return player;
    }

    /** Uses the held stack on the top face of the block at the position. */
    private static InteractionResult use(ServerPlayer player, BlockPos pos, ItemStack held) {
        // The stack goes into the hand first because the use is made with whatever the hand holds;
        // the result is returned for comparison with CONSUME, SUCCESS, PASS or FAIL.
        player.m_21008_(HAND, held);
        return player.useItemOn(HAND, new BlockHitResult(Vec3.m_82512_(pos).m_82520_(0, 0.5, 0), Direction.UP, pos, false));
    }

    private static ItemStack stack(RegistryObject<? extends Block> block) {
        return new ItemStack(block.get().m_5456_());
    }

    private static BlockState at(BlockPos pos) {
        return LEVEL.m_8055_(pos);
    }

    private static Villager villager(double x) {
        Villager villager = VILLAGER.m_20615_(LEVEL);
        villager.m_6034_(x, 65, 0);
        LEVEL.m_7967_(villager);
        return villager;
    }

    /** Vertices drawn when the villager renderer draws the villager. */
    private static int drawn(Villager villager) {
        Minecraft mc = Minecraft.m_91087_();
        // A fresh buffer per call, so the count holds only this villager's vertices.
        BufferBuilder buffer = new BufferBuilder(256);
        MultiBufferSource.BufferSource source = MultiBufferSource.m_109900_(Map.of(), buffer);
        new VillagerRenderer(new EntityRendererProvider.Context(mc.m_91290_(), mc.m_167973_())).m_7392_(villager, 0, 0, new PoseStack(), source, 0xF000F0);
        // The batch is ended before counting so vertices still held by the source are included.
        source.m_109911_();
        return buffer.drawn.size();
    }

    @Test
    void ropeTiesAVillagerAndShearsUntieIt() {
        // The player stands 1.5 blocks from the villager in x.
        Villager villager = villager(50000.5);
        ServerPlayer player = player(new BlockPos(50002, 65, 0));
        double speed = villager.m_21133_(Attributes.f_22279_);
        player.m_21008_(HAND, new ItemStack(CWItems.ROPE.get(), 2));
        // Tying uses up one rope, so the stack of 2 becomes 1.
        assertEquals(InteractionResult.CONSUME, player.interactOn(villager, HAND));
        assertTrue(((IGrabable) villager).isGrabbed());
        assertEquals(1, player.m_21205_().m_41613_());

        // Both reads after the tick are repeated once the villager is untied: while tied the speed
        // is below the stored value and m_6080_ reads 0.0, untied the speed is back and m_6080_ is
        // not 0.
        villager.m_21563_().m_24946_(50010, 65, 0);
        Loader.tick(1);
        assertTrue(villager.m_21133_(Attributes.f_22279_) < speed);
        assertEquals(0.0F, villager.m_6080_());
        // Vertex count while tied; the untied villager must draw fewer, so the rope adds geometry.
        int tiedVertices = drawn(villager);

        player.m_21008_(HAND, new ItemStack(Items.f_42416_));
        // Holding Items.f_42416_, the interact event comes back cancelled, since post returns
        // true; the shears then untie.
        assertTrue(MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, HAND, villager)));
        player.m_21008_(HAND, new ItemStack(Items.f_42574_));
        player.interactOn(villager, HAND);
        assertFalse(((IGrabable) villager).isGrabbed());
        villager.m_21563_().m_24946_(50010, 65, 0);
        Loader.tick(1);
        assertEquals(speed, villager.m_21133_(Attributes.f_22279_));
        assertNotEquals(0.0F, villager.m_6080_());
        assertTrue(drawn(villager) < tiedVertices);
        villager.m_146870_();
    }

    @Test
    void ironGolemsTargetPonchoWearersAndRevolverHolders() {
        // The golem stands 2 blocks from bare and 5 from outlaw, so choosing outlaw shows the
        // poncho decides the target, not distance.
        IronGolem golem = EntityType.f_20460_.m_20615_(LEVEL);
        golem.m_6034_(50010.5, 65, 0);
        LEVEL.m_7967_(golem);
        Villager bare = villager(50012.5), outlaw = villager(50015.5);
        outlaw.m_8061_(EquipmentSlot.CHEST, new ItemStack(CWItems.PONCHO.get()));
        // Two ticks let the golem pick a target.
        Loader.tick(2);
        assertSame(outlaw, golem.m_5448_());

        // Without the poncho no villager is targeted; a revolver in hand then brings the targeting
        // back.
        outlaw.m_8061_(EquipmentSlot.CHEST, ItemStack.f_41583_);
        Loader.tick(2);
        assertNull(golem.m_5448_());
        outlaw.m_21008_(HAND, new ItemStack(CWItems.REVOLVER.get()));
        Loader.tick(2);
        assertSame(outlaw, golem.m_5448_());
        // outlaw goes before a poncho-wearing player is added at its x, leaving the player as the
        // only marked candidate.
        outlaw.m_146870_();
        ServerPlayer rider = player(new BlockPos(50015, 65, 0));
        rider.m_8061_(EquipmentSlot.CHEST, new ItemStack(CWItems.PONCHO.get()));
        LEVEL.m_7967_(rider);
        Loader.tick(2);
        assertSame(rider, golem.m_5448_(), "a player in a poncho too");
        rider.m_146870_();
        golem.m_146870_();
        bare.m_146870_();
        outlaw.m_146870_();
    }

    @Test
    void deadDirtTurnsToDirtWithAWaterPotion() {
        BlockPos pos = new BlockPos(50020, 64, 0);
        LEVEL.m_46597_(pos, CWBlocks.DEAD_DIRT.get().m_49966_());
        ServerPlayer player = player(pos.m_7494_());
        // The first potion is refused with PASS and the dead dirt stays; the second turns it into
        // Blocks.f_50493_ and leaves Items.f_42590_ in the hand.
        assertEquals(InteractionResult.PASS, use(player, pos, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43598_)));
        assertTrue(at(pos).m_60713_(CWBlocks.DEAD_DIRT.get()));
        assertEquals(InteractionResult.SUCCESS, use(player, pos, PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_)));
        assertTrue(at(pos).m_60713_(Blocks.f_50493_));
        assertTrue(player.m_21205_().m_150930_(Items.f_42590_));
    }

    @Test
    void limestoneRockPlacesFacingTheUserTurnsAndIsPickedUp() {
        // The player stands 2 blocks lower in x than the rock and is turned to yaw −90; once
        // placed, the rock faces WEST.
        BlockPos ground = new BlockPos(50030, 64, 0), rock = ground.m_7494_();
        LEVEL.m_46597_(ground, Blocks.f_50069_.m_49966_());
        ServerPlayer player = player(rock.m_7918_(-2, 0, 0));
        player.m_146922_(-90.0F);
        assertEquals(InteractionResult.CONSUME, use(player, ground, stack(CWBlocks.LIMESTONE_ROCK)));
        BlockState state = at(rock);
        assertEquals(Direction.WEST, state.m_61143_(LimestoneRockBlock.FACING));
        // Rotating clockwise by 90 takes WEST to NORTH, and mirroring FRONT_BACK takes WEST to
        // EAST.
        assertEquals(Direction.NORTH, state.m_60717_(Rotation.CLOCKWISE_90).m_61143_(LimestoneRockBlock.FACING));
        assertEquals(Direction.EAST, state.m_60715_(Mirror.FRONT_BACK).m_61143_(LimestoneRockBlock.FACING));

        // Using an empty hand on the rock picks it up: the block becomes air and the hand holds
        // the rock's item.
        assertEquals(InteractionResult.SUCCESS, use(player, rock, ItemStack.f_41583_));
        assertTrue(at(rock).m_60795_());
        assertTrue(player.m_21205_().m_150930_(CWBlocks.LIMESTONE_ROCK.get().m_5456_()));

        // Putting the rock back and then taking its ground away leaves air, so the rock cannot
        // stand without support.
        LEVEL.m_46597_(rock, state);
        LEVEL.m_46597_(ground, Blocks.f_50016_.m_49966_());
        assertTrue(at(rock).m_60795_());
    }

    @Test
    void tumbleweedCropGrowsOnSandThenRollsAway() {
        // Sand and dirt two blocks apart; the crop goes on the block above the sand.
        BlockPos sand = new BlockPos(50040, 64, 0), dirt = sand.m_7918_(2, 0, 0), crop = sand.m_7494_();
        LEVEL.m_46597_(sand, Blocks.f_49992_.m_49966_());
        LEVEL.m_46597_(dirt, Blocks.f_50493_.m_49966_());
        ServerPlayer player = player(crop);
        // The tumbleweed is refused on dirt with FAIL and planted on sand with CONSUME.
        assertEquals(InteractionResult.FAIL, use(player, dirt, stack(CWBlocks.TUMBLEWEED)));
        assertEquals(InteractionResult.CONSUME, use(player, sand, stack(CWBlocks.TUMBLEWEED)));
        int oldest = 0;
        // Calls the block's m_213898_ with the level's random source until the crop is gone,
        // capped at 5000 calls, keeping the highest AGE seen; it must reach 3, then the crop
        // leaves air and one TumbleweedEntity within a block.
        for (int i = 0; i < 5000 && at(crop).m_60713_(CWBlocks.TUMBLEWEED.get()); i++) {
            BlockState state = at(crop);
            oldest = Math.max(oldest, state.m_61143_(TumbleweedCropBlock.AGE));
            state.m_60734_().m_213898_(state, LEVEL, crop, LEVEL.m_213780_());
        }
        assertEquals(3, oldest);
        assertTrue(at(crop).m_60795_());
        var rolling = LEVEL.m_45976_(TumbleweedEntity.class, new AABB(crop).m_82400_(1));
        assertEquals(1, rolling.size());
        rolling.get(0).m_146870_();
    }

    @Test
    void tallBushPlacesTwoHalvesOnSandOnlyAndFallsWithItsGround() {
        BlockPos sand = new BlockPos(50050, 64, 0), dirt = sand.m_7918_(2, 0, 0);
        LEVEL.m_46597_(sand, Blocks.f_49992_.m_49966_());
        LEVEL.m_46597_(dirt, Blocks.f_50493_.m_49966_());
        ServerPlayer player = player(sand.m_7918_(0, 1, 2));
        // TALL_DEAD_BUSH on dirt fails and places nothing; TALL_BUSH on sand puts LOWER one block
        // above the sand and UPPER two above.
        assertEquals(InteractionResult.FAIL, use(player, dirt, stack(CWBlocks.TALL_DEAD_BUSH)));
        assertTrue(at(dirt.m_7494_()).m_60795_());
        assertEquals(InteractionResult.CONSUME, use(player, sand, stack(CWBlocks.TALL_BUSH)));
        assertEquals(DoubleBlockHalf.LOWER, at(sand.m_7494_()).m_61143_(TallDeadBushBlock.f_52858_));
        assertEquals(DoubleBlockHalf.UPPER, at(sand.m_6630_(2)).m_61143_(TallDeadBushBlock.f_52858_));
        // Removing the sand removes both halves.
        LEVEL.m_46597_(sand, Blocks.f_50016_.m_49966_());
        assertTrue(at(sand.m_7494_()).m_60795_() && at(sand.m_6630_(2)).m_60795_());
    }

    @Test
    void gunpowderLinePlacesConnectsBurnsAlongAndHurts() {
        // Rain level saved and set to 0, since rain puts out a lit line (checked below); restored
        // at the end.
        float rain = LEVEL.m_46722_(1.0F);
        LEVEL.m_46734_(0.0F);
        BlockPos[] line = new BlockPos[4];
        ServerPlayer player = player(new BlockPos(50060, 65, 2));
        player.m_21008_(HAND, new ItemStack(Items.f_42403_, 8));
        for (int i = 0; i < 4; i++) {
            // Three dots in a row at z 0 from x 50060 to 50062, and a fourth at x 50063, z 3,
            // apart from them.
            BlockPos ground = new BlockPos(50060 + i, 64, i == 3 ? 3 : 0);
            line[i] = ground.m_7494_();
            LEVEL.m_46597_(ground, Blocks.f_50069_.m_49966_());
            // The stack already in the hand is passed again, so every placement draws on the same
            // 8; four placements leave 4.
            use(player, ground, player.m_21205_());
            assertTrue(at(line[i]).m_60713_(CWBlocks.GUNPOWDER_LINE.get()));
        }
        assertEquals(4, player.m_21205_().m_41613_());
        for (int i = 0; i < 3; i++) assertEquals(RedstoneSide.NONE, at(line[i]).m_61143_(GunpowderLine.NORTH));
        assertEquals(RedstoneSide.SIDE, at(line[0]).m_61143_(GunpowderLine.EAST));
        assertEquals(RedstoneSide.SIDE, at(line[3]).m_61143_(GunpowderLine.NORTH));

        ServerPlayer walker = player(line[2].m_7494_());
        // A player one block above line[2] moves down by 1 into it; the unlit line does no damage.
        walker.m_6478_(MoverType.SELF, new Vec3(0, -1, 0));
        assertEquals(walker.getMaxHealth(), walker.getHealth(), "an unlit line does not burn");

        // Lighting line[0] spreads to line[1] and line[2] within 6 ticks but not to line[3], which
        // does not touch them.
        assertEquals(InteractionResult.SUCCESS, use(player, line[0], new ItemStack(Items.f_42409_)));
        Loader.tick(6);
        for (int i = 0; i < 3; i++) assertTrue(GunpowderLine.isActive(at(line[i])));
        assertFalse(GunpowderLine.isActive(at(line[3])));
        // A new walker steps into the now lit line[2] and loses health.
        walker = player(line[2].m_7494_());
        walker.m_6478_(MoverType.SELF, new Vec3(0, -1, 0));
        assertTrue(walker.getHealth() < walker.getMaxHealth());
        // Forty ticks later the first lit dot has burnt away to air.
        Loader.tick(40);
        assertTrue(at(line[0]).m_60795_());

        // line[3] is lit, then rain at 1 for 2 ticks leaves it inactive; the saved rain level is
        // put back.
        assertEquals(InteractionResult.SUCCESS, use(player, line[3], new ItemStack(Items.f_42409_)));
        LEVEL.m_46734_(1.0F);
        Loader.tick(2);
        LEVEL.m_46734_(rain);
        assertFalse(GunpowderLine.isActive(at(line[3])));

        // Lighting shows flames; each of ten lone dots is a fresh roll of its chances.
        int flames = LEVEL.particles.size();
        // Ten dots 2 apart at z 8, each on stone and lit; only particles added after the count
        // taken beforehand are searched.
        for (int i = 0; i < 10; i++) {
            BlockPos dot = new BlockPos(50060 + 2 * i, 65, 8);
            LEVEL.m_46597_(dot.m_7495_(), Blocks.f_50069_.m_49966_());
            LEVEL.m_46597_(dot, CWBlocks.GUNPOWDER_LINE.get().m_49966_());
            use(player, dot, new ItemStack(Items.f_42409_));
        }
        assertTrue(LEVEL.particles.stream().skip(flames).anyMatch(p -> p.particle() == ParticleTypes.f_123744_));
    }

    @Test
    void ritualTableRitualRepairsShadowRotWithLitLines() {
        BlockPos table = new BlockPos(50080, 65, 0);
        float rain = LEVEL.m_46722_(1.0F);
        LEVEL.m_46734_(0.0F);
        // A 7 by 7 layout centred on the table: y cells get a gunpowder line, z cells stay bare
        // floor, x is the table's own cell, and every cell gets stone below.
        String[] pattern = {"zyyyyyz", "yyzyzyy", "yzzyzzy", "yyyxyyy", "yzzyzzy", "yyzyzyy", "zyyyyyz"};
        for (int row = 0; row < 7; row++) for (int col = 0; col < 7; col++) {
            BlockPos pos = table.m_7918_(col - 3, 0, row - 3);
            LEVEL.m_46597_(pos.m_7495_(), Blocks.f_50069_.m_49966_());
            if (pattern[row].charAt(col) == 'y') LEVEL.m_46597_(pos, CWBlocks.GUNPOWDER_LINE.get().m_49966_());
        }
        LEVEL.m_46597_(table, CWBlocks.RITUAL_TABLE.get().m_49966_());
        // The player is 5 blocks from the table in z and, unlike most helper players, is added to
        // the level.
        ServerPlayer player = player(table.m_7918_(0, 0, 5));
        LEVEL.m_7967_(player);
        ItemStack rot = new ItemStack(CWItems.SHADOW_ROT.get());
        // Shadow rot at damage 30; after the ritual it must read 20, so the ritual repairs 10.
        rot.m_41721_(30);
        // The first use puts the rot in slot 0 and the second the dark matter in slot 1, as the
        // checks below read them.
        assertEquals(InteractionResult.SUCCESS, use(player, table, rot));
        assertEquals(InteractionResult.SUCCESS, use(player, table, new ItemStack(CWItems.DARK_MATTER.get())));
        RitualTableBlockEntity altar = (RitualTableBlockEntity) LEVEL.m_7702_(table);
        assertTrue(altar.m_8020_(1).m_150930_(CWItems.DARK_MATTER.get()));

        // Lights the cell 2 lower in x and 3 lower in z than the table, row 0 column 1 of the
        // pattern, a y cell on the outer ring.
        use(player, table.m_7918_(-2, 0, -3), new ItemStack(Items.f_42409_));
        // Up to 60 ticks for the fire to make the table ACTIVE; by then the dark matter is used
        // up, the rot repaired and the player given the effect.
        for (int i = 0; i < 60 && !at(table).m_61143_(RitualTableBlock.ACTIVE); i++) Loader.tick(1);
        assertTrue(at(table).m_61143_(RitualTableBlock.ACTIVE));
        assertTrue(altar.m_8020_(1).m_41619_());
        assertEquals(20, altar.m_8020_(0).m_41773_());
        assertTrue(player.m_21023_(MobEffects.f_216964_));
        Loader.tick(4);
        // RITUAL_TIME becomes positive within 4 more ticks.
        assertTrue(at(table).m_61143_(RitualTableBlock.RITUAL_TIME) > 0);
        player.m_146870_();
        // Cleanup removes the player and the table and restores rain; the lines and floor stay.
        LEVEL.m_7471_(table, false);
        LEVEL.m_46734_(rain);
    }

    @Test
    void darkMatterGrassLivesOnDarkMatterOnlyAndDecorativeBlocksPlace() {
        // Dark matter grass is refused on dirt and placed on a dark matter block; replacing that
        // block with dirt removes the grass.
        BlockPos matter = new BlockPos(50100, 64, 0), dirt = matter.m_7918_(2, 0, 0);
        LEVEL.m_46597_(matter, CWBlocks.DARK_MATTER_BLOCK.get().m_49966_());
        LEVEL.m_46597_(dirt, Blocks.f_50493_.m_49966_());
        ServerPlayer player = player(matter.m_7918_(0, 1, 2));
        assertEquals(InteractionResult.FAIL, use(player, dirt, stack(CWBlocks.DARK_MATTER_GRASS)));
        assertEquals(InteractionResult.CONSUME, use(player, matter, stack(CWBlocks.DARK_MATTER_GRASS)));
        assertTrue(at(matter.m_7494_()).m_60713_(CWBlocks.DARK_MATTER_GRASS.get()));
        LEVEL.m_46597_(matter, Blocks.f_50493_.m_49966_());
        assertTrue(at(matter.m_7494_()).m_60795_());

        // Four decorative blocks, each placed from its item onto stone at x offsets 4 to 7 from
        // matter.
        var decorative = List.of(CWBlocks.COMPACT_RED_SAND, CWBlocks.LIMESTONE, CWBlocks.DARK_MATTER_BLOCK, CWBlocks.DARK_MATTER_COVER);
        for (int i = 0; i < decorative.size(); i++) {
            BlockPos ground = matter.m_7918_(4 + i, 0, 0);
            LEVEL.m_46597_(ground, Blocks.f_50069_.m_49966_());
            assertEquals(InteractionResult.CONSUME, use(player, ground, stack(decorative.get(i))));
            assertTrue(at(ground.m_7494_()).m_60713_(decorative.get(i).get()));
        }
    }
}
