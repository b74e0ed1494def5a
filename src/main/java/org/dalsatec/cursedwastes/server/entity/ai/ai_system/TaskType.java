package org.dalsatec.cursedwastes.server.entity.ai.ai_system;

/**
 * Key of TaskManager's task map; a type with no tasks has no list.
 */
public enum TaskType {
    /** Tasks from which the current task is selected.*/
    MAIN,
    /** The SUB type is added automatically for the sub tasks a finished task creates; they are updated until they complete.*/
    SUB,
    /** Parallel tasks allow the entity to execute multiple tasks simultaneously. It's perfect for tasks that don't interfere with the main or sub-tasks.*/
    PARALLEL
}
