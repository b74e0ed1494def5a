/*
 * Chooses a target for a PathfinderMob and passes it to that mob and to listed kinds of nearby
 * mobs. isApplicable runs the search and stores the result in target. start then warns the other
 * mobs and calls m_6710_ with target, and complete calls m_6710_ with null. The search walks
 * targetClasses in list order and returns the first hit, using a level lookup for player classes
 * and an area scan for all others. Instances come from build, whose Builder defaults are 48 for
 * both distances, an accept-all condition, shouldSee true and no warned classes.
 */
package org.dalsatec.cursedwastes.server.entity.ai.task;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.pathfinder.Node;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.NotNull;
import org.dalsatec.cursedwastes.server.entity.ai.ai_system.Task;

/**
 * Task to search for a nearby living entity to set as the mob's target.
 */
public class FindTargetTask extends Task.Parallel {
    /**
     * searchRadius inflates the bounding box used for the scan and for warning. followDistance
     * caps m_20270_ inside isValidTarget, so a candidate inside the box can still be rejected.
     */
    public final int searchRadius;
    public final int followDistance;
    public final List<Class<? extends LivingEntity>> targetClasses;
    /**
     * Tested before isValidTarget in both branches of findNearestTarget, so candidates it rejects
     * never get a path request.
     */
    public Predicate<Entity> condition;

    /**
     * Overwritten on every isApplicable call, and set to null when nothing is found.
     */
    @Nullable
    public LivingEntity target;
    public boolean shouldSee;
    /**
     * A null value makes warnOtherEntities do nothing.
     */
    public List<Class<? extends LivingEntity>> warnOthers;

    public FindTargetTask(PathfinderMob mob, int radius, int distance,
                          List<Class<? extends LivingEntity>> targetClassList, Predicate<Entity> targetCondition, boolean mustSee, List<Class<? extends LivingEntity>> warnClasses
    ) {
        super(mob);
        this.searchRadius = radius;
        this.followDistance = distance;
        this.targetClasses = targetClassList;
        this.condition = targetCondition;
        this.shouldSee = mustSee;
        this.warnOthers = warnClasses;
    }

    @Contract("null->false")
    private boolean canReach(@Nullable LivingEntity candidate) {
        if (candidate == null) return false;

        // A path to the candidate is requested with 0 as the second argument, and its m_77395_
        // node is compared with the candidate's block below.
        Path path = this.mob.m_21573_().m_6570_(candidate, 0);
        if (path == null) return false;

        Node node = path.m_77395_();
        if (node == null) return false;

        // Horizontal distance between the path's end node and the candidate's block
        int dx = node.f_77271_ - candidate.m_146903_();
        int dz = node.f_77273_ - candidate.m_146907_();

        // The integer squares are compared with 2.25, so only a sum of 0, 1 or 2 passes. An offset
        // of (1,1) gives 2 and passes, while (2,0) gives 4 and fails. Height is not checked.
        return (dx * dx + dz * dz) <= 2.25;
    }

    @Contract("null->false")
    public boolean isValidTarget(@Nullable LivingEntity candidate) {
        // Rejects null, a candidate whose m_5647_ is non-null and the same reference as the mob's,
        // one beyond followDistance, and one that canReach refuses. Short-circuiting means far
        // candidates skip path building.
        if (candidate == null
                || (candidate.m_5647_() != null && candidate.m_5647_() == this.mob.m_5647_())
                || this.mob.m_20270_(candidate) > followDistance
                || !canReach(candidate)
        ) {
            return false;
        }

        // Sight through m_21574_ is checked last, and only when shouldSee is set.
        if (shouldSee) {
            return this.mob.m_21574_().m_148306_(candidate);
        }

        return true;
    }

    @Nullable
    public LivingEntity findNearestTarget() {
        AABB searchArea = this.mob.m_20191_().m_82400_(searchRadius);

        for (Class<? extends LivingEntity> targetClass : targetClasses) {
            // A player class gets a single player from m_45949_ at the mob's position, without
            // using searchArea. If that player fails the condition or validation, the class is
            // skipped instead of another player being tried.
            if (targetClass == Player.class || targetClass == ServerPlayer.class) {
                Player player = this.mob.m_9236_().m_45949_(
                        TargetingConditions.m_148352_(),
                        this.mob,
                        this.mob.m_20185_(),
                        this.mob.m_20188_(),
                        this.mob.m_20189_()
                );

                if (player != null && condition.test(player) && isValidTarget(player)) {
                    return player;
                }

                continue;
            }

            // For other classes, m_6443_ keeps only entities in searchArea that pass the condition
            // and isValidTarget, so every one of them gets a path request before m_45982_ picks
            // one. Returning on the first hit makes list order the priority.
            LivingEntity nearest = this.mob.m_9236_().m_45982_(
                    this.mob.m_9236_().m_6443_(targetClass, searchArea, entity -> condition.test(entity) && isValidTarget(entity)),
                    TargetingConditions.m_148352_(),
                    this.mob,
                    this.mob.m_20185_(),
                    this.mob.m_20188_(),
                    this.mob.m_20189_()
            );

            if (nearest != null) {
                return nearest;
            }
        }

        return null;
    }

    public void warnOtherEntities() {
        if (warnOthers == null) {
            return;
        }

        for (Class<? extends LivingEntity> warnedEntityClass : warnOthers) {
            // The box is rebuilt for each class from the mob's current bounding box. Every match
            // that is a Mob receives the same target field.
            AABB aabb = this.mob.m_20191_().m_82400_(this.searchRadius);
            this.mob.m_9236_().m_45976_(warnedEntityClass, aabb).forEach((entity) -> {
                if (entity instanceof Mob mobEntity) {
                    mobEntity.m_6710_(this.target);
                }
            });
        }
    }

    @Override
    public boolean isApplicable() {
        // The search runs on every call, and its result is kept for start. start therefore relies
        // on the most recent isApplicable call having returned true.
        target = findNearestTarget();
        return target != null;
    }

    @Override
    public void start() {
        super.start();

        // Warned mobs receive the target before the mob itself does.
        warnOtherEntities();
        mob.m_6710_(target);
    }

    /**
     * Intentionally empty: the target is set once in start and cleared only in complete.
     */
    @Override
    public void update() {
    }

    @Override
    public void complete() {
        // m_6710_ is called with null before super.complete, whatever the mob's target is by then.
        mob.m_6710_(null);
        super.complete();
    }

    @Contract("_, _ -> new")
    public static @NotNull FindTargetTask build(PathfinderMob mob, @NotNull Consumer<Builder> configure) {
        // configure works on a fresh Builder whose fields are read directly. It must call
        // setTargetClasses, because that field has no default and findNearestTarget iterates it.
        Builder builder = new Builder();
        configure.accept(builder);

        return new FindTargetTask(mob, builder.searchRadius, builder.followDistance, builder.targetClasses, builder.condition, builder.shouldSee, builder.warnOthers);
    }

    /**
     * Each setter overwrites its field and returns the same builder, so calls chain and the last
     * value set wins.
     */
    public static class Builder {
        private int searchRadius = 48;
        private int followDistance = 48;
        private List<Class<? extends LivingEntity>> targetClasses;
        private Predicate<Entity> condition = entity -> true;
        private boolean shouldSee = true;
        private List<Class<? extends LivingEntity>> warnOthers = null;

        public Builder setSearchRadius(int radius) {
            this.searchRadius = radius;
            return this;
        }

        public Builder setFollowDistance(int distance) {
            this.followDistance = distance;
            return this;
        }

        public Builder setTargetClasses(List<Class<? extends LivingEntity>> targetClassList) {
            this.targetClasses = targetClassList;
            return this;
        }

        public Builder setCondition(Predicate<Entity> targetCondition) {
            this.condition = targetCondition;
            return this;
        }

        public Builder setShouldSee(boolean mustSee) {
            this.shouldSee = mustSee;
            return this;
        }

        public Builder setWarnOthers(List<Class<? extends LivingEntity>> warnClasses) {
            this.warnOthers = warnClasses;
            return this;
        }
    }
}
