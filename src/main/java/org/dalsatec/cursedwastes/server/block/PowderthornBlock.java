/*
 * Defines a flower with an AGE from 0 to 2 that can grow one stage in m_213898_ and bursts once it
 * reaches MAX_AGE. A burst at MAX_AGE happens in m_6240_ when the tool is not tagged as shears, or
 * in m_7892_ when a LivingEntity touches it. A burst runs makeExplode (a small explosion and eight
 * ThornEntity projectiles fired in a ring) and then explodeNearbyBlocks, which runs makeExplode on
 * each POWDERTHORN block in a box around it. The class also reports a DESERT plant type and high
 * flammability values.
 */
package org.dalsatec.cursedwastes.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;
import net.minecraftforge.common.Tags;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.core.init.CWEntityTypes;
import org.dalsatec.cursedwastes.server.entity.projectile.ThornEntity;

public class PowderthornBlock extends FlowerBlock implements IPlantable {
    /**
     * AGE runs 0..2. MAX_AGE must stay in step with this upper bound.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, 2);
    private static final int MAX_AGE = 2;

    public PowderthornBlock(MobEffect pEffect, int pEffectDuration, BlockBehaviour.Properties pProperties) {
        super(pEffect, pEffectDuration, pProperties);
        // The default state is already MAX_AGE, so a plant in that state is at its final stage and
        // m_213898_ leaves it unchanged.
        m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, MAX_AGE));
    }

    @Override
    protected boolean m_6266_(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos) {
        // Accepts whatever the FlowerBlock check accepts, plus any state in BlockTags.f_198156_.
        return super.m_6266_(pState, pLevel, pPos) || pState.m_204336_(BlockTags.f_198156_);
    }

    @Override
    public PlantType getPlantType(BlockGetter level, BlockPos pos) {
        return PlantType.DESERT;
    }

    public boolean m_6724_(@NotNull BlockState pBlockState) {
        return pBlockState.m_61143_(AGE) < 3;
    }

    public boolean isMaxAge(@NotNull BlockState pState) {
        // Because AGE is bounded at 2, only age 2 passes this check.
        return pState.m_61143_(AGE) >= MAX_AGE;
    }

    @Override
    public void m_213898_(@NotNull BlockState pState, @NotNull ServerLevel pServerLevel, @NotNull BlockPos pPos, @NotNull RandomSource pRandom) {
        int age = pState.m_61143_(AGE);
        // Growth needs AGE below MAX_AGE and an m_45524_ value of at least 9 at pPos.m_7494_().
        // For example, age 1 with a value of 9 may grow to 2, while age 2 never changes.
        if (age < MAX_AGE && pServerLevel.m_45524_(pPos.m_7494_(), 0) >= 9) {

            // The default passed to the Forge hook is a 1-in-16 roll. The hook can override it
            // either way, and the post hook runs only when the stage actually advanced.
            if (ForgeHooks.onCropsGrowPre(pServerLevel, pPos, pState, pRandom.m_188503_(16) == 0)) {
                BlockState blockstate = pState.m_61124_(AGE, age + 1);
                // Flag 2 sends the change to clients. The new state is exactly one stage older;
                // for example, 0 becomes 1.
                pServerLevel.m_7731_(pPos, blockstate, 2);
                pServerLevel.m_220407_(GameEvent.f_157792_, pPos, GameEvent.Context.m_223722_(blockstate));
                ForgeHooks.onCropsGrowPost(pServerLevel, pPos, pState);
            }
        }
    }

    @Override
    public void m_6240_(@NotNull Level pLevel, @NotNull Player pPlayer, @NotNull BlockPos pPos, @NotNull BlockState pState, @Nullable BlockEntity pBlockEntity, @NotNull ItemStack pTool) {
        // A tool tagged as shears takes a mature plant without a burst, and plants below MAX_AGE
        // never burst here; the superclass call runs in every case.
        if (isMaxAge(pState) && !pTool.m_204117_(Tags.Items.SHEARS)) {
            makeExplode(pLevel, pPos);
            explodeNearbyBlocks(pLevel, pPos);
        }

        super.m_6240_(pLevel, pPlayer, pPos, pState, pBlockEntity, pTool);
    }

    @Override
    public void m_7892_(@NotNull BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Entity pEntity) {
        // Only a LivingEntity at MAX_AGE sets this off; any other entity touching the plant causes
        // nothing.
        if (isMaxAge(pState) && pEntity instanceof LivingEntity) {
            makeExplode(pLevel, pPos);
            explodeNearbyBlocks(pLevel, pPos);
        }
    }

    public void explodeNearbyBlocks(@NotNull Level pLevel, BlockPos pPos) {
        if (!pLevel.f_46443_) {
            // The single-block box is widened by 6 on x and z and by 4 on y before every position
            // inside it is streamed.
            AABB detectionBox = new AABB(pPos).m_82377_(6, 4, 6);
            // Matches get makeExplode only, not explodeNearbyBlocks, so the chain stops one step
            // out. The filter tests the block type and not AGE, so plants of any age in range go
            // off.
            BlockPos.MutableBlockPos.m_121921_(detectionBox)
                    .filter(pos -> pLevel.m_8055_(pos).m_60713_(CWBlocks.POWDERTHORN.get()) && pos != pPos)
                    .forEach(pos -> makeExplode(pLevel, pos));
        }
    }

    public void makeExplode(@NotNull Level pLevel, BlockPos pPos) {
        if (!pLevel.f_46443_) {
            // The explosion has power 0.5 with ExplosionInteraction.NONE and is centred on the
            // integer coordinates of pPos, while the thorns below are offset by 0.5 from those
            // coordinates.
            pLevel.m_254849_(null, pPos.m_123341_(), pPos.m_123342_(), pPos.m_123343_(), 0.5F, Level.ExplosionInteraction.NONE);
            // Shoot eight thorns outward in 45-degree steps around the block
            for(int i = 0; i < 8; i++) {
                ThornEntity thorn = new ThornEntity(CWEntityTypes.THORN.get(), pLevel);
                // i runs from 0 to 7, giving angles from 0 to 315 degrees. For example, i = 2
                // gives cos 0 and sin 1, so that thorn starts one block toward +z from the block's
                // centre and one block up, and moves at 1.1 along +z.
                double cosValue = Math.cos(Math.toRadians(i * 45));
                double sinValue = Math.sin(Math.toRadians(i * 45));
                thorn.m_6034_(pPos.m_123341_() + 0.5F + cosValue, pPos.m_123342_() + 1.0F, pPos.m_123343_() + 0.5F + sinValue);
                thorn.m_20334_(cosValue * 1.1F, 0.0D, sinValue * 1.1F);
                pLevel.m_7967_(thorn);
            }
            // m_7471_ on pPos comes last, after all eight thorns are spawned.
            pLevel.m_7471_(pPos, false);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.@NotNull Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(AGE);
    }

    @Override
    public int getFlammability(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pFace) {
        // Both fire values ignore the state and the face, so every face of every AGE reports
        // flammability 100 and spread speed 60.
        return 100;
    }

    @Override
    public int getFireSpreadSpeed(BlockState pState, BlockGetter pLevel, BlockPos pPos, Direction pFace) {
        return 60;
    }
}
