package org.dalsatec.cursedwastes.server.entity.ai.ai_system;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.PathfinderMob;

import org.jetbrains.annotations.Nullable;

/**
 * A unit of behaviour run by a TaskManager. The manager sets taskManager and taskType when the
 * task is added.
 */
public abstract class Task {
    protected final PathfinderMob mob;
    /** Higher runs first among MAIN tasks. */
    public final int priority;
    /** Breaks ties between MAIN tasks of equal priority. */
    public final TaskImportance taskImportance;
    /** The task updates on ticks that are a multiple of this; must not be 0. */
    public int updateInterval = 1;
    public final List<TaskObstacle> taskObstacles = new ArrayList<>();
    public final List<Class<? extends Task>> conflictAbleTasks = new ArrayList<>();
    public TaskManager taskManager;
    public TaskType taskType;

    public Task(PathfinderMob pMob, int pPriority, TaskImportance pTaskImportance) {
        this.mob = pMob;
        this.priority = pPriority;
        this.taskImportance = pTaskImportance;
    }

    public abstract void update();

    public boolean isApplicable() {
        return true;
    }

    /**
     * Called when the task becomes current; subclasses call super.
     */
    public void start() {
    }

    /**
     * Called when the task stops, completed or replaced; subclasses call super.
     */
    public void complete() {
    }

    /**
     * Once true, the manager completes the task and queues its sub-tasks.
     */
    public boolean isComplete() {
        return false;
    }

    /**
     * Whether an applicable MAIN task may replace this one while it runs as current.
     */
    public boolean canInterrupt() {
        return false;
    }

    /**
     * Tasks added as SUB when this one completes; null for none.
     */
    @Nullable
    public Task[] createSubTask() {
        return null;
    }

    public enum TaskImportance {
        LOW(0),
        MEDIUM(1),
        HIGH(2);

        private final int importanceLevel;

        TaskImportance(int pImportanceLevel) {
            this.importanceLevel = pImportanceLevel;
        }

        public int getImportanceLevel() {
            return importanceLevel;
        }
    }

    /**
     * Base of tasks meant for the PARALLEL type: they run beside the current task whenever
     * applicable, so priority and importance do not matter.
     */
    public abstract static class Parallel extends Task {
        public Parallel(PathfinderMob pMob) {
            super(pMob, 0, TaskImportance.LOW);
        }
    }
}
