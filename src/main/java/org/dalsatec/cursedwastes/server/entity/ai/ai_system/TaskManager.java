/*
 * Runs a mob's AI once per call to update(): it refreshes sensors, picks the best applicable MAIN
 * task and switches to it when allowed, then runs the current task, the applicable PARALLEL tasks
 * and every SUB task. Tasks are kept in lists keyed by TaskType, and addTask links each one back
 * to this manager. A task's update only runs on ticks that are a multiple of its updateInterval.
 * When the current task completes, the sub tasks it creates join the SUB list and keep running
 * until each one completes.
 */
package org.dalsatec.cursedwastes.server.entity.ai.ai_system;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.PathfinderMob;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TaskManager {
    private final PathfinderMob mob;
    public Task currentTask;
    private final Map<TaskType, List<Task>> tasks;
    public final SensorManager sensorManager;
    /**
     * A sentinel that selectNextTask returns when no MAIN task applies; update never switches to
     * it, so the current task keeps running.
     */
    public static final Task EMPTY_TASK = new Task(null, -1, Task.TaskImportance.LOW) {
        @Override
        public void update() {
            // Do nothing
        }
    };

    public TaskManager(PathfinderMob pMob) {
        this.tasks = new HashMap<>();
        this.mob = pMob;
        this.sensorManager = new SensorManager<>();
    }

    public Map<TaskType, List<Task>> getTasks() {
        return tasks;
    }

    /**
     * Overwrites the task's manager and type. Adding the same task twice puts it in the list
     * twice. Returns this so calls can be chained.
     */
    public TaskManager addTask(TaskType pTaskType, @NotNull Task pTask) {
        pTask.taskManager = this;
        pTask.taskType = pTaskType;
        tasks.computeIfAbsent(pTaskType, k -> new ArrayList<>()).add(pTask);
        return this;
    }

    /**
     * Returns the sensor manager rather than this, so a chain continues on SensorManager.
     */
    public SensorManager addSensor(SensorType pSensorType, ISensor pSensor) {
        this.sensorManager.addSensor(pSensorType, pSensor);
        return this.sensorManager;
    }

    /**
     * True if any registered task of any type lists the given obstacle; enum values can be
     * compared by identity.
     */
    public boolean actionCanConflictWithTasks(TaskObstacle pTaskObstacle) {
        for (List<Task> allTask : tasks.values()) {
            for (Task task : allTask) {
                for (TaskObstacle taskObstacle : task.taskObstacles) {
                    if (taskObstacle == pTaskObstacle) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first registered task that is an instance of the class, subclasses included.
     * Lists are visited in HashMap order, so which match wins across types is not fixed; returns
     * null if none match.
     */
    public Task findTask(Class<? extends Task> pTaskClass) {
        for (List<Task> allTask : tasks.values()) {
            for (Task task : allTask) {
                if (pTaskClass.isInstance(task)) {
                    return task;
                }
            }
        }
        return null;
    }

    /**
     * True if any registered task declares a conflictable class that is the same as pTask's class
     * or a supertype of it.
     */
    public boolean taskCanBeConflictedWithOther(Task pTask) {
        for (List<Task> allTask : tasks.values()) {
            for (Task task : allTask) {
                for (Class<? extends Task> conflictableTask : task.conflictAbleTasks) {
                    if (conflictableTask.isAssignableFrom(pTask.getClass())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    private void updateTask(@NotNull Task pTask) {
        // For example, with updateInterval 20 the task updates at ticks 0, 20 and 40 of f_19797_.
        // The interval must not be zero, because the modulo would throw.
        if (this.mob.f_19797_ % pTask.updateInterval == 0) {
            pTask.update();
        }
    }

    /**
     * isComplete is checked every call, even on ticks where the interval skipped update. Sub tasks
     * are queued before complete() runs, and clearing currentTask lets the next call pick a new
     * main task.
     */
    private void updateCurrentTask() {
        if (currentTask != null) {
            updateTask(currentTask);

            if (currentTask.isComplete()) {
                Task[] subTasks = currentTask.createSubTask();
                if (subTasks != null) {
                    for(Task task : subTasks) {
                        addTask(TaskType.SUB, task);
                    }
                }
                currentTask.complete();
                currentTask = null;
            }
        }
    }

    public void update() {
        // When m_21525_ is true, nothing runs this tick, not even the sensors.
        if (this.mob.m_21525_()) return;
        this.sensorManager.updateSensors();
        //First, check the current task and the next task
        Task nextTask = selectNextTask();
        // selectNextTask never returns null, so the null test always passes. If currentTask is
        // null the first branch is true and canInterrupt is never called on null. Otherwise the
        // running task is replaced only if it allows interruption.
        if (nextTask != EMPTY_TASK && nextTask != currentTask && ((nextTask != null && currentTask == null) || (currentTask.canInterrupt()))) {
            switchToNextTask(nextTask);
        }
        updateCurrentTask();

        //Handling parallel tasks
        tasks.getOrDefault(TaskType.PARALLEL, Collections.emptyList()).forEach(task -> {
            if (task.isApplicable()) updateTask(task);
        });

        //Handling sub-tasks
        Iterator<Task> subTaskIterator = tasks.getOrDefault(TaskType.SUB, Collections.emptyList()).iterator();
        while (subTaskIterator.hasNext()) {
            Task task = subTaskIterator.next();
            updateTask(task);
            if (task.isComplete()) {
                task.complete();
                subTaskIterator.remove();
            }
        }
    }

    /**
     * The previous task gets complete() before the new one gets start(). An interrupted task is
     * completed without createSubTask, so it spawns no sub tasks.
     */
    private void switchToNextTask(@Nullable Task pNextTask) {
        if (pNextTask != null) {
            if (currentTask != null) {
                currentTask.complete();
            }
            currentTask = pNextTask;
            currentTask.start();
        }
    }

    private Task selectNextTask() {
        // Sorting changes the order of the live list that getTasks exposes. For example, a task
        // with priority 5 comes before one with priority 3. When two tasks share priority 4, the
        // one with the higher importance level comes first.
        List<Task> mainTasks = tasks.getOrDefault(TaskType.MAIN, Collections.emptyList());
        if (!mainTasks.isEmpty()) {
            //Sorting tasks by priority and importance. When priorities are equal, the one with the greater importance
            //will come first. A higher priority number and higher importance make the task more prioritized.
            mainTasks.sort((task1, task2) -> {
                int priorityComparison = Integer.compare(task2.priority, task1.priority);
                if (priorityComparison == 0) {
                    return Integer.compare(task2.taskImportance.getImportanceLevel(), task1.taskImportance.getImportanceLevel());
                }
                return priorityComparison;
            });

            // The first applicable task in sorted order wins, even if lower-ranked tasks also
            // apply.
            for (Task task : mainTasks) {
                if (task.isApplicable()) return task;
            }
        }
        return EMPTY_TASK;
    }
}
