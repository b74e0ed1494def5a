/*
 * Runs the server world loop through the test host and checks what it leaves behind: each test
 * issues commands with Loader.command, advances the server with Loader.tick, then reads
 * CWSavedData, CWClientProxy fields, the client's sound lists or nearby entities. moveIn and
 * moveBack wrap every test, taking the shared player to HOME over a badlands patch and afterwards
 * ending any sandstorm, dropping sandstorm loops still playing and clearing iron golems in AREA.
 * The level, player and client state are shared with other tests, so the mirage test also removes
 * every mirage and block it added in a finally block.
 */
package org.dalsatec.cursedwastes.server;

import static org.junit.jupiter.api.Assertions.*;

import host.Loader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.dalsatec.cursedwastes.TestGame;
import org.dalsatec.cursedwastes.client.CWClientProxy;
import org.dalsatec.cursedwastes.client.sound_event.SoundSandstormLoop;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.server.level.data.CWSavedData;
import org.dalsatec.cursedwastes.server.mirage.MirageStructureType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The server world loop: sandstorm, mirages, saved data and the golem spawner, around x = 10000. */
class WorldLoopTest {
    private static final BlockPos HOME = new BlockPos(10000, 100, 10000);
    /**
     * Built from HOME with 76, 1000 and 76, one more than the 75-block reach of the badlands laid
     * in moveIn; the spawner test and moveBack both look for golems in it.
     */
    private static final AABB AREA = new AABB(HOME).m_82377_(76, 1000, 76);
    private ServerLevel level;
    /**
     * Player position before the test, kept so moveBack can return the player to where it was.
     */
    private Vec3 oldPos;

    @BeforeEach
    void moveIn() {
        level = TestGame.level();
        oldPos = Loader.player.m_20182_();
        Loader.player.m_6034_(HOME.m_123341_() + 0.5, HOME.m_123342_(), HOME.m_123343_() + 0.5);
        Loader.player.m_20256_(Vec3.f_82478_);
        // Gives the player a stone block under HOME to stand on; moveBack sets that block back to
        // air.
        level.m_46597_(HOME.m_7495_(), Blocks.f_50069_.m_49966_());
        // Lays badlands through TestGame on 151 by 151 columns around HOME, so the spawner test
        // finds its player in badlands.
        for (int dx = -75; dx <= 75; dx++)
            for (int dz = -75; dz <= 75; dz++)
                TestGame.badlands(HOME.m_7918_(dx, 0, dz));
    }

    @AfterEach
    void moveBack() {
        // Ends any storm a test left running; the one tick after it lets the end be processed
        // before the sounds are pruned.
        Loader.command(2, "weather sandstorm 0");
        Loader.tick(1);
        level.m_46597_(HOME.m_7495_(), Blocks.f_50016_.m_49966_());
        Loader.player.m_6034_(oldPos.f_82479_, oldPos.f_82480_, oldPos.f_82481_);
        Loader.player.m_20256_(Vec3.f_82478_);
        Minecraft.m_91087_().f_91074_.m_20256_(Vec3.f_82478_);
        // A loop still playing would outlive this test, so it is dropped here.
        Minecraft.m_91087_().m_91106_().playing.removeIf(SoundSandstormLoop.class::isInstance);
        level.m_45976_(IronGolem.class, AREA).forEach(IronGolem::m_146870_);
    }

    private static long loops() {
        // Counts every sandstorm loop ever recorded as played, including those from earlier tests,
        // so callers compare against a count taken at the start rather than against zero.
        return Minecraft.m_91087_().m_91106_().played.stream().filter(SoundSandstormLoop.class::isInstance).count();
    }

    @Test
    void sandstormSignalsPushesAndEnds() {
        CWSavedData data = CWSavedData.get(level);
        // The item sits at HOME's x + 4.5 and the zombie at x − 3.5; since both x values must grow
        // later, the push goes toward higher x on either side of the player.
        ItemEntity item = new ItemEntity(level, HOME.m_123341_() + 4.5, 100, HOME.m_123343_() + 0.5, new ItemStack(Items.f_42403_));
        item.m_20242_(true);
        level.m_7967_(item);
        Zombie zombie = EntityType.ZOMBIE.m_20615_(level);
        zombie.m_6034_(HOME.m_123341_() - 3.5, 100, HOME.m_123343_() + 0.5);
        zombie.m_20242_(true);
        level.m_7967_(zombie);
        long loops = loops();

        // The command's result is the storm length. For a 200-tick storm the test walks this
        // schedule: the client flag is set by tick 99, the loop starts at tick 100, pushing begins
        // at tick 170 and the storm ends at tick 200.
        assertEquals(200, Loader.command(2, "weather sandstorm 200"));
        Loader.tick(99);
        assertTrue(CWClientProxy.inSandstorm, "packet 3 told the client");
        assertEquals(loops, loops(), "no packet 4 before tick 100");
        Loader.tick(1);
        assertEquals(loops + 1, loops(), "packet 4 starts the loop for a player already in the storm");
        // Positions read at tick 100 are the baseline for the push check 70 ticks on.
        double x = item.m_20185_(), zombieX = zombie.m_20185_(), playerX = Loader.player.m_20185_();
        Loader.tick(69);
        assertEquals(x, item.m_20185_(), "not pushed before tick 170");
        Loader.tick(1);
        assertTrue(item.m_20185_() > x && zombie.m_20185_() > zombieX, "pushed from tick 170");
        assertEquals(playerX, Loader.player.m_20185_(), "the server player is pushed on its client only");
        Loader.tick(29);
        assertTrue(data.enabled);
        Loader.tick(1);
        assertFalse(data.enabled, "the storm ends at 200");
        // Ending the storm also resets the tick counter to 0, not just enabled.
        assertEquals(0L, data.ticks);
        assertFalse(CWClientProxy.inSandstorm);

        // A second storm shows the first one's end left nothing that blocks a new loop: the count
        // rises once more at its tick 100. moveBack ends this storm.
        Loader.command(2, "weather sandstorm 200");
        Loader.tick(100);
        assertEquals(loops + 2, loops(), "a later storm starts the loop again");
        item.m_146870_();
        zombie.m_146870_();
    }

    @Test
    void savedDataSurvivesSaveAndLoad() {
        // Five ticks into a 300-tick storm, so the reloaded data must show ticks 5 and lifeTicks
        // 300.
        Loader.command(2, "weather sandstorm 300");
        Loader.tick(5);
        CWSavedData data = CWSavedData.get(level);
        // Mirage 200 blocks from HOME in z and 10 below it, with duration 50.
        BlockPos pos = HOME.m_7918_(0, -10, 200);
        data.addMirage(pos, 50, MirageStructureType.SKULL);
        level.m_8895_().m_78151_();
        // Removing the mirage from the live data after the save means the loaded copy can only
        // have it from disk; it also keeps the mirage out of later tests.
        data.getMirages().remove(pos);

        // A new DimensionDataStorage over the level's files reads the data under
        // cursedwastes_world_data, bypassing the instance CWSavedData.get returns; assertNotSame
        // confirms that.
        CWSavedData loaded = new DimensionDataStorage(level.m_8895_().getFiles())
                .m_164861_(CWSavedData::load, CWSavedData::new, "cursedwastes_world_data");
        assertNotSame(data, loaded);
        assertTrue(loaded.enabled);
        assertEquals(5L, loaded.ticks);
        assertEquals(300L, loaded.lifeTicks);
        assertEquals(data.particleCount, loaded.particleCount);
        assertEquals(new CWSavedData.MirageData(50, MirageStructureType.SKULL), loaded.getMirages().get(pos));
    }

    @Test
    void miragesComeFromTheCommandAndTheCycleAndExpire() {
        CWSavedData data = CWSavedData.get(level);
        // Original day time, restored in the finally block.
        long dayTime = level.m_46468_();
        level.m_8615_(20000L);
        // Every structure type is limestone and stone at two corners, with air at its base centre.
        BlockPos src = HOME.m_7918_(0, 100, 0);
        level.m_46597_(src, CWBlocks.LIMESTONE.get().m_49966_());
        level.m_46597_(src.m_7918_(2, 0, 2), Blocks.f_50069_.m_49966_());
        for (MirageStructureType type : MirageStructureType.values())
            Loader.server.m_236738_().getOrCreate(new ResourceLocation(type.structurePath)).fillFromWorld(level, src, new Vec3i(3, 1, 3), null);
        // Clearing the source blocks means any stone seen at a mirage position on the client came
        // from a mirage packet.
        level.m_46597_(src, Blocks.f_50016_.m_49966_());
        level.m_46597_(src.m_7918_(2, 0, 2), Blocks.f_50016_.m_49966_());
        // A floor 80 blocks and more away, where a mirage may stand.
        for (int dx = -100; dx <= 100; dx++)
            for (int dz = -100; dz <= 100; dz++)
                if (dx * dx + dz * dz >= 6300) level.m_7731_(HOME.m_7918_(dx, -1, dz), Blocks.f_50069_.m_49966_(), 16);
        // Every mirage this test adds, so the finally block removes exactly those from saved data
        // and from the client.
        Set<BlockPos> mine = new HashSet<>();
        try {
            // Permission level 0 makes the command return 0.
            assertEquals(0, Loader.command(0, "mirage add 20"), "a non-op is refused");
            Set<BlockPos> before = Set.copyOf(data.getMirages().keySet());
            // The 40-tick mirage is added first and named second, because it is the one still
            // present after the 20-tick mirage expires.
            assertEquals(1, Loader.command(2, "mirage add 40"));
            BlockPos second = added(data, before, mine);
            before = Set.copyOf(data.getMirages().keySet());
            Loader.command(2, "mirage add 20");
            BlockPos first = added(data, before, mine);
            assertEquals(MirageStructureType.PILLAGER_OUTPOST, data.getMirages().get(first).structureType());
            // The stored position is at least 80 blocks from HOME, inside the floor ring laid
            // above (6300 is about 79.4 squared).
            assertTrue(Math.sqrt(first.m_123331_(HOME)) >= 80);
            // Mirages are not put into the server world: both positions still read as air.
            assertTrue(level.m_8055_(first).m_60795_() && level.m_8055_(second).m_60795_(), "the world is left as it was");
            assertTrue(onClient(first) && onClient(second), "packet 1 sent the blocks");

            // After 19 ticks the 20-tick mirage is still there and the 20th tick removes it, so
            // expiry happens exactly at its duration.
            Loader.tick(19);
            assertTrue(data.getMirages().containsKey(first));
            Loader.tick(1);
            assertFalse(data.getMirages().containsKey(first), "expired after 20 ticks");
            assertFalse(onClient(first), "packet 2 removed it");
            assertTrue(onClient(second), "and only it");

            // Morning of the second day.
            level.m_8615_(26000L);
            // Setting day time to 26000 and ticking 30 lets the day cycle add a mirage by itself;
            // added then requires exactly one new key.
            before = Set.copyOf(data.getMirages().keySet());
            Loader.tick(30);
            level.m_8615_(20000L);
            BlockPos cycled = added(data, before, mine);
            assertTrue(data.getMirages().get(cycled).duration() <= 30);
            assertTrue(onClient(cycled), "the cycle sends its mirage");
        } finally {
            // Runs even when an assertion fails, so leftover mirages and the floor ring cannot
            // reach later tests.
            data.getMirages().keySet().removeAll(mine);
            CWClientProxy.structureList.removeIf(s -> mine.contains(s.structurePos()));
            for (int dx = -100; dx <= 100; dx++)
                for (int dz = -100; dz <= 100; dz++)
                    level.m_7731_(HOME.m_7918_(dx, -1, dz), Blocks.f_50016_.m_49966_(), 16);
            level.m_8615_(dayTime);
        }
    }

    /**
     * Returns the one key present now but not in before and records it in mine; fails when no
     * mirage or more than one appeared, since the difference must have size 1.
     */
    private static BlockPos added(CWSavedData data, Set<BlockPos> before, Set<BlockPos> mine) {
        Set<BlockPos> now = new HashSet<>(data.getMirages().keySet());
        now.removeAll(before);
        assertEquals(1, now.size(), "one mirage stored");
        BlockPos pos = now.iterator().next();
        mine.add(pos);
        return pos;
    }

    /**
     * A mirage counts as sent only if the client list has an entry at pos whose block states
     * include stone, which every template built in the mirage test contains.
     */
    private static boolean onClient(BlockPos pos) {
        return CWClientProxy.structureList.stream().anyMatch(s -> s.structurePos().equals(pos) && s.blockStates().contains(Blocks.f_50069_.m_49966_()));
    }

    @Test
    void spawnerPutsGolemNearBadlandsPlayer() {
        // A golem already in AREA ends the loop before any tick.
        List<IronGolem> golems = level.m_45976_(IronGolem.class, AREA);
        // A roll comes every 201 ticks and passes with 0.4, so 30 rolls leave a chance of 0.6^30.
        for (int roll = 0; roll < 30 && golems.isEmpty(); roll++) {
            Loader.tick(201);
            golems = level.m_45976_(IronGolem.class, AREA);
        }
        assertEquals(1, golems.size());
        assertTrue(golems.get(0).m_20182_().m_82554_(Loader.player.m_20182_()) >= 50);
    }
}
