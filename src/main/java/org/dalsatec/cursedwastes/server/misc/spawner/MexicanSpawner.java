/*
 * Spawns iron golems near a player for one server level. tick must be called once per tick: it
 * counts down from 200, then runs spawnMexican if the GameRules.f_46124_ check and
 * RandomUtils.withChance(random, 0.4f) both pass. spawnMexican takes the player from m_8890_,
 * requires CWUtils.isInBadlands, asks generatePos for a spot and adds the golem there. The counter
 * goes back to 200 whether or not anything spawns.
 */
package org.dalsatec.cursedwastes.server.misc.spawner;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.util.CWUtils;
import org.dalsatec.cursedwastes.util.math.random.RandomUtils;

public class MexicanSpawner {
    private final ServerLevel serverLevel;
    private final RandomSource random;
    /**
     * Ticks left before the next spawn attempt; starting at 200 means the first attempt happens on
     * the 201st tick call.
     */
    private int tickCounter;
    private static final double MIN_DISTANCE = 50.0;

    public MexicanSpawner(ServerLevel serverLevel) {
        this.serverLevel = serverLevel;
        this.random = RandomSource.m_216327_();
        this.tickCounter = 200;
    }

    public void tick() {
        if (tickCounter > 0) {
            tickCounter--;
        } else {
            if (serverLevel.m_46469_().m_46207_(GameRules.f_46124_) && RandomUtils.withChance(random, 0.4f)) {
                spawnMexican();
            }
            tickCounter = 200;
        }
    }

    private void spawnMexican() {
        ServerPlayer serverPlayer = serverLevel.m_8890_();

        // Without a qualifying player nothing spawns, and the 200-tick wait still restarts.
        if (serverPlayer != null && CWUtils.isInBadlands(serverPlayer)) {
            BlockPos randomPos = generatePos(serverPlayer.m_20182_());

            if (randomPos != null) {
                IronGolem ironGolem = new IronGolem(EntityType.f_20460_, serverLevel);

                ironGolem.m_6518_(serverLevel, serverLevel.m_6436_(randomPos), MobSpawnType.SPAWNER, null, null);
                ironGolem.m_146884_(randomPos.m_252807_());

                serverLevel.m_7967_(ironGolem);
            }
        }
    }

    /**
     * Makes up to 5 tries. x and z come from RandomUtils.generateRandomOffset with a spread of 75
     * around startPos, and y from the WORLD_SURFACE_WG heightmap at that column. A spot is
     * accepted only if its biome has the BiomeTags.f_207607_ tag and its m_82554_ from startPos is
     * at least MIN_DISTANCE (50); otherwise the result is null.
     */
    @Nullable
    private BlockPos generatePos(@NotNull Vec3 startPos) {
        BlockPos generatedPos = null;

        for (int attempt = 0; attempt < 5; attempt++) {
            int xPos = RandomUtils.generateRandomOffset(startPos.f_82479_, 75, random);
            int zPos = RandomUtils.generateRandomOffset(startPos.f_82481_, 75, random);

            int yPos = serverLevel.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, xPos, zPos);

            BlockPos pos = new BlockPos(xPos, yPos, zPos);

            if (serverLevel.m_204166_(pos).m_203656_(BiomeTags.f_207607_) && startPos.m_82554_(new Vec3(xPos, yPos, zPos)) >= MIN_DISTANCE) {
                generatedPos = pos;
                break;
            }
        }

        return generatedPos;
    }
}
