/*
 * Lets a GazelleEntity walk to tumbleweed items on the ground and eat them one at a time. Each
 * query rescans a box of 10 around the gazelle for the nearest live item whose stack matches
 * CWBlocks.TUMBLEWEED. m_8036_ plans the path that m_8056_ then starts. Each tick the gazelle
 * looks at the nearest tumbleweed, and in reach, with EAT_TICKS at zero or below, takes one from
 * it. Eating adds to RIDE_TICKS, sets EAT_TICKS, sends event byte 2 and may record a player
 * thrower. The EAT_TICKS value then stops the goal at its next continue check.
 */
package org.dalsatec.cursedwastes.server.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.dalsatec.cursedwastes.core.init.CWBlocks;
import org.dalsatec.cursedwastes.server.entity.mob.GazelleEntity;

public class GazelleEatTumbleweedGoal extends Goal {
    private final GazelleEntity gazelle;
    /**
     * Planned in m_8036_ and handed to navigation in m_8056_, so the two must run in that order.
     */
    private Path currentPath;

    public GazelleEatTumbleweedGoal(GazelleEntity pEntity) {
        gazelle = pEntity;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    private boolean isTumbleweed(@NotNull ItemEntity pItemEntity) {
        return pItemEntity.m_6084_() && pItemEntity.m_32055_().m_150930_(CWBlocks.TUMBLEWEED.get().m_5456_());
    }

    @NotNull
    private AABB getSearchArea() {
        // The +0.5 shift and inflation by 10 give a 20-block cube around that point.
        Vec3 center = gazelle.m_20182_().m_82520_(0.5, 0.5, 0.5);
        return new AABB(center, center).m_82400_(10D);
    }

    @Nullable
    private ItemEntity nearestTumbleweed() {
        List<ItemEntity> itemList = gazelle.m_9236_().m_6443_(ItemEntity.class, getSearchArea(), EntitySelector.f_20402_);
        // Gives null when no live tumbleweed is in range. Ties go to whichever the stream meets
        // first.
        return itemList.stream().filter(this::isTumbleweed).min(Comparator.comparingDouble(item -> item.m_20270_(gazelle))).orElse(null);
    }

    @Override
    public boolean m_8036_() {
        ItemEntity item = nearestTumbleweed();
        if (item != null && item.m_6084_()) {
            // Fails when no path can be planned or m_20142_ is true.
            return updatePathTo(item) && !gazelle.m_20142_();
        }
        return false;
    }

    private boolean updatePathTo(@Nullable ItemEntity pItemEntity) {
        if (pItemEntity == null) {
            return false;
        } else {
            // Plans to the item itself with the last argument 0.
            currentPath = gazelle.m_21573_().m_6570_(pItemEntity, 0);
            return currentPath != null;
        }
    }

    @Override
    public void m_8056_() {
        super.m_8056_();
        gazelle.m_21573_().m_26536_(currentPath, 0.6f);
    }

    @Override
    public boolean m_183429_() {
        // Returning true from m_183429_ asks for m_8037_ on every tick.
        return true;
    }

    @Override
    public void m_8037_() {
        // Rescans each tick, so it may look at and eat a nearer item than the one the path was
        // planned to.
        ItemEntity item = nearestTumbleweed();
        if (item != null) {
            gazelle.m_7618_(EntityAnchorArgument.Anchor.EYES, item.m_20182_());
            // Reach is the sum of both widths plus 0.3, so widths 0.25 and 0.9 give 1.45.
            if (gazelle.m_20270_(item) < item.m_20205_() + gazelle.m_20205_() + 0.3f) {
                if (GazelleEntity.EAT_TICKS.get(gazelle) <= 0) {
                    // m_41774_(1) is called on the matched stack, one per meal.
                    item.m_32055_().m_41774_(1);
                    gazelle.m_9236_().m_6263_(null, gazelle.m_20185_(), gazelle.m_20186_(), gazelle.m_20189_(), SoundEvents.f_11912_, SoundSource.NEUTRAL, 1.0F, 1.2F);
                    // 1500 is added, not set, so meals stack up RIDE_TICKS.
                    GazelleEntity.RIDE_TICKS.set(gazelle, GazelleEntity.RIDE_TICKS.get(gazelle) + 1500);
                    // 88 blocks further meals and ends this goal at its next m_8045_ check.
                    GazelleEntity.EAT_TICKS.set(gazelle, 88);
                    gazelle.m_9236_().m_7605_(gazelle, (byte) 2);
                    // Only the first player thrower is kept, while getFoodThrower is null.
                    if (item.m_19749_() instanceof Player player && gazelle.getFoodThrower() == null) gazelle.setFoodThrower(player.m_20148_());
                }
            }
        }
        super.m_8037_();
    }

    @Override
    public boolean m_8045_() {
        ItemEntity item = nearestTumbleweed();
        if (item != null && item.m_6084_()) {
            // Ends when navigation reports m_26571_ or after a meal sets EAT_TICKS.
            return !gazelle.m_21573_().m_26571_() && GazelleEntity.EAT_TICKS.get(gazelle) <= 0;
        }
        return false;
    }

    @Override
    public void m_8041_() {
        super.m_8041_();
        gazelle.m_21573_().m_26573_();
    }
}
